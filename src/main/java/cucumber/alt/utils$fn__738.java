package cucumber.alt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Adds cucumber.alt.utils to clojure.core/*loaded-libs*, so that a later require does not load the
 * namespace again. It commutes, so it runs inside a transaction.
 */
public final class utils$fn__738 extends AFunction {
	public static final Var commuteVar = RT.var("clojure.core", "commute");
	public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
	public static final Var conjVar = RT.var("clojure.core", "conj");
	public static final Symbol utilsNsSymbol = Symbol.intern((String) null, "cucumber.alt.utils");

	public Object invoke() {
		// get() takes the current thread's binding of *loaded-libs* if there is one, so the ref
		// changed may be a bound one rather than the root's.
		return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.get(), conjVar.getRawRoot(), utilsNsSymbol);
	}
}
