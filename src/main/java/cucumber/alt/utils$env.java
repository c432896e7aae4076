package cucumber.alt;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import cucumber.runtime.Env;

import java.util.Collection;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * (env [project]): a Cucumber Env over the JVM's system properties. A project's :cucumber-options,
 * a string or a sequence of strings joined with spaces, are set in a copy of them under the
 * property that CUCUMBER-OPTIONS names.
 */
public final class utils$env extends AFunction {
	public static final Var cucumberOptionsVar = RT.var("cucumber.alt.utils", "CUCUMBER-OPTIONS");
	public static final Keyword cucumberOptionsKeyword = RT.keyword((String) null, "cucumber-options");

	public Object invoke(Object project) {
		Object options = RT.get(project, cucumberOptionsKeyword);
		Properties properties = System.getProperties();
		if (options != null) {
			// Cloning keeps the option out of the JVM-wide properties. Without options, Env gets
			// the live system properties object itself.
			properties = (Properties)properties.clone();
			// ["--dry-run" "--glue" "x"] becomes "--dry-run --glue x". A value that is neither a
			// String nor a Collection fails the cast.
			properties.setProperty((String)cucumberOptionsVar.getRawRoot(), options instanceof String ? (String)options
					: ((Collection<?>)options).stream().map(String::valueOf).collect(Collectors.joining(" ")));
		}
		return new Env(properties);
	}
}
