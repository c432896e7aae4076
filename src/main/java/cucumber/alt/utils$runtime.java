package cucumber.alt;

import clojure.lang.IFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import cucumber.runtime.Runtime;
import cucumber.runtime.RuntimeOptions;
import cucumber.runtime.io.MultiLoader;
import cucumber.runtime.io.ResourceLoader;
import cucumber.runtime.io.ResourceLoaderClassFinder;

/**
 * (runtime [project &amp; args]): a new Cucumber runtime, not yet run, over the thread's context
 * class loader. Cucumber finds the backends itself. A nil project means a run from a test or the
 * REPL.
 */
public final class utils$runtime extends RestFn {
	public static final Var envVar = RT.var("cucumber.alt.utils", "env");
	public static final Var runtimeOptionsVar = RT.var("cucumber.alt.utils", "runtime-options");

	public Object doInvoke(Object project, Object args) {
		// Features and glue are looked up through the context loader, where the calling thread can
		// see them.
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		ResourceLoader resourceLoader = new MultiLoader(classLoader);
		Object options = ((IFn)runtimeOptionsVar.getRawRoot()).invoke(((IFn)envVar.getRawRoot()).invoke(project),
				args == null ? PersistentList.EMPTY : args, project == null ? Boolean.TRUE : Boolean.FALSE);
		return new Runtime(resourceLoader, new ResourceLoaderClassFinder(resourceLoader, classLoader), classLoader,
				(RuntimeOptions)options);
	}

	/**
	 * The project is the one fixed argument, and everything after it is collected into args.
	 */
	public int getRequiredArity() {
		return 1;
	}
}
