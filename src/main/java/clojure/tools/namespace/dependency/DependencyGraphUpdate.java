package clojure.tools.namespace.dependency;

/**
 * Update operations on a dependency graph; each hands back its result as a plain Object.
 */
public interface DependencyGraphUpdate {
	public Object remove_node(Object obj);
	public Object remove_all(Object obj);
	public Object remove_edge(Object arg1,Object arg2);
	public Object depend(Object arg1,Object arg2);
}
