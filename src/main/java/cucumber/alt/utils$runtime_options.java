package cucumber.alt;

import clojure.lang.AFunction;
import clojure.lang.RT;

import cucumber.runtime.Env;
import cucumber.runtime.RuntimeOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * (runtime-options [env args repl?]): Cucumber's runtime options from the env and a list of
 * argument strings. A run from a test or the REPL prints to a report or a console, not a colour
 * terminal, so repl? puts --monochrome in front of the args.
 */
public final class utils$runtime_options extends AFunction {
	@SuppressWarnings("unchecked")
	public Object invoke(Object env, Object args, Object repl) {
		// The copy is mutable, so index 0 can take an insert that the incoming Clojure list would
		// refuse. A null args throws here.
		List<String> argv = new ArrayList<String>((Collection<String>)args);
		if (RT.booleanCast(repl)) {
			// Inserted first, so the flag comes before any glue or feature argument.
			argv.add(0, "--monochrome");
		}
		return new RuntimeOptions((Env)env, argv);
	}
}
