/*
 * Walks every directory on the class path, reads the ns declaration of each Clojure source found
 * there, and keeps the files whose declared namespace equals the argument or which hook-file?
 * accepts. The result is a list of the source files in the order the directories and their sources
 * are visited.
 */
package cucumber.alt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;

/**
 * (find-namespace-files [namespace]): the Clojure source files in the class path's directories
 * whose ns declaration names the namespace or a hook namespace.
 */
public final class utils$find_namespace_files extends AFunction {
	public static final Var classpathDirectoriesVar = RT.var("clojure.java.classpath", "classpath-directories");
	public static final Var findSourcesInDirVar = RT.var("clojure.tools.namespace.find", "find-sources-in-dir");
	public static final Var readFileNsDeclVar = RT.var("clojure.tools.namespace.file", "read-file-ns-decl");
	public static final Var nameFromNsDeclVar = RT.var("clojure.tools.namespace.parse", "name-from-ns-decl");
	public static final Var hookFileVar = RT.var("cucumber.alt.utils", "hook-file?");

	public Object invoke(Object namespace) {
		ArrayList<Object> files = new ArrayList<Object>();
		// Each function is looked up through its var's root on every call, so redefining any of
		// these functions takes effect without reloading this class.
		for (ISeq dirs = RT.seq(((IFn)classpathDirectoriesVar.getRawRoot()).invoke()); dirs != null; dirs = dirs.next()) {
			for (ISeq sources = RT.seq(((IFn)findSourcesInDirVar.getRawRoot()).invoke(dirs.first())); sources != null; sources = sources.next()) {
				Object name = ((IFn)nameFromNsDeclVar.getRawRoot()).invoke(((IFn)readFileNsDeclVar.getRawRoot()).invoke(sources.first()));
				// Util.equiv compares by value, so the namespace must be passed as a symbol such
				// as cukes.steps-test; a string of the same name never matches. A hook file is
				// kept whatever namespace is asked for, so every hook file on the class path
				// becomes glue for every feature.
				if (Util.equiv(name, namespace) || RT.booleanCast(((IFn)hookFileVar.getRawRoot()).invoke(name))) {
					files.add(sources.first());
				}
			}
		}
		// No directories or no matching sources give an empty list.
		return PersistentList.create(files);
	}
}
