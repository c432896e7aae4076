package cucumber.alt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.util.ArrayList;

/**
 * (ns-&gt;glues [ns]): the paths of the namespace's files and the hook files, one glue path each.
 */
public final class utils$ns__GT_glues extends AFunction {
	public static final Var findNamespaceFilesVar = RT.var("cucumber.alt.utils", "find-namespace-files");

	public Object invoke(Object ns) {
		ArrayList<Object> paths = new ArrayList<Object>();
		// Each element must be a File. getPath keeps the path as the File was built and does not
		// make it absolute.
		for (Object file : RT.toArray(((IFn)findNamespaceFilesVar.getRawRoot()).invoke(ns))) {
			paths.add(((File)file).getPath());
		}
		return PersistentList.create(paths);
	}
}
