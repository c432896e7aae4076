/*
 * Declares four graph-update operations, each taking a node, or a node and a dependency, and
 * returning an Object.
 */
package clojure.tools.namespace.dependency;

public interface DependencyGraphUpdate {
	public Object remove_node(Object node);
	public Object remove_all(Object node);
	public Object remove_edge(Object node,Object dep);
	public Object depend(Object node,Object dep);
}
