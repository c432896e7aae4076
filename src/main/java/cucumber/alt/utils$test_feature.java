package cucumber.alt;

import clojure.lang.Namespace;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The macro (test-feature [feature &amp; {:as args}]): expands to a call of test-feature* with the
 * name of the namespace it is expanded in and the rest arguments as a map.
 */
public final class utils$test_feature extends RestFn {
	public static final Var currentNsVar = RT.var("clojure.core", "*ns*");
	public static final Symbol testFeatureStarSymbol = Symbol.intern("cucumber.alt.utils", "test-feature*");
	public static final Symbol quoteSymbol = Symbol.intern((String) null, "quote");

	public Object doInvoke(Object form, Object env, Object feature, Object args) {
		// *ns* is read at expansion, so the name is that of the namespace holding the form.
		// Quoting passes the symbol unevaluated. With no trailing arguments the map is nil.
		return RT.list(testFeatureStarSymbol, feature, RT.list(quoteSymbol, ((Namespace)currentNsVar.get()).getName()),
				args == null ? null : PersistentArrayMap.createAsIfByAssoc(RT.toArray(args)));
	}

	/**
	 * Three fixed arguments: the macro's &form and &env, then feature.
	 */
	public int getRequiredArity() {
		return 3;
	}
}
