package cucumber.alt;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The body of the namespace's ns form. With this class's loader bound as the compiler's loader,
 * it refers clojure.core and requires the namespaces whose vars the other functions call.
 */
public final class utils$loading__4958__auto__ extends AFunction {
	public static final Var referVar = RT.var("clojure.core", "refer");
	public static final Var requireVar = RT.var("clojure.core", "require");

	public Object invoke() {
		// Required namespaces resolve through this class's loader while the binding is in place.
		Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
		try {
			((IFn)referVar.getRawRoot()).invoke(Symbol.intern((String) null, "clojure.core"));
			// The requires happen only after clojure.core is referred. The call returns require's
			// result.
			return ((IFn)requireVar.getRawRoot()).invoke(Symbol.intern((String) null, "clojure.test"),
					Symbol.intern((String) null, "clojure.java.classpath"),
					Symbol.intern((String) null, "clojure.tools.namespace.find"),
					Symbol.intern((String) null, "clojure.tools.namespace.file"),
					Symbol.intern((String) null, "clojure.tools.namespace.parse"));
		}
		finally {
			// Popping in finally pairs with the push even when a require throws, so the binding
			// never outlives this call.
			Var.popThreadBindings();
		}
	}
}
