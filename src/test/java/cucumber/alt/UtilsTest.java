/*
 * Loads cucumber.alt.utils once for the class, then calls its functions through their vars by
 * name, the same entry points Clojure callers use. The tests depend on the cukes test namespace
 * and feature files on the test class path, and on the shared in-runtime? atom being false between
 * tests.
 */
package cucumber.alt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import clojure.java.api.Clojure;
import clojure.lang.Atom;
import clojure.lang.RT;

import cucumber.runtime.Runtime;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the functions of cucumber.alt.utils through the vars that requiring the namespace binds.
 */
public class UtilsTest {
	@BeforeClass
	public static void requireUtils() {
		// Must run before any lookup below; until the namespace is loaded its vars are unbound.
		Clojure.var("clojure.core", "require").invoke(Clojure.read("cucumber.alt.utils"));
	}

	private static Object call(String name, Object... args) {
		// applyTo spreads the varargs, so a call with a project and a feature reaches runtime's
		// project parameter and its rest arguments.
		return Clojure.var("cucumber.alt.utils", name).applyTo(RT.seq(args));
	}

	@Test
	public void testFeatureRecordsOnePassAndOneFail() {
		Clojure.var("clojure.core", "require").invoke(Clojure.read("cukes.steps-test"));
		Object summary = Clojure.var("clojure.test", "run-tests").invoke(Clojure.read("cukes.steps-test"));
		// The summary must show exactly one passing and one failing assertion, each test-feature
		// call adding one; select-keys drops other counters such as :test.
		assertEquals(Clojure.read("{:pass 1 :fail 1 :error 0}"),
				Clojure.var("clojure.core", "select-keys").invoke(summary, Clojure.read("[:pass :fail :error]")));
	}

	@Test
	public void testFeatureStarRunsNothingInsideARun() {
		Atom inRuntime = (Atom)RT.var("cucumber.alt.utils", "in-runtime?").deref();
		// The atom is shared with every other test, so finally puts it back to false; otherwise
		// later test-feature* calls would do nothing.
		inRuntime.reset(Boolean.TRUE);
		try {
			assertNull(call("test-feature*", "cukes/failing.feature", Clojure.read("cukes.steps-test"), null));
			// The early return must leave the flag alone; only the call that set it clears it.
			assertEquals(Boolean.TRUE, inRuntime.deref());
		}
		finally {
			inRuntime.reset(Boolean.FALSE);
		}
	}

	@Test
	public void runtimeTakesTheProjectsCucumberOptions() throws Exception {
		// With --dry-run, failing.feature still ends with exit status 0, since the steps are
		// matched but not executed.
		Runtime runtime = (Runtime)call("runtime", Clojure.read("{:cucumber-options [\"--dry-run\" \"--glue\" \"classpath:cukes\"]}"),
				"classpath:cukes/failing.feature");
		runtime.run();
		assertEquals(0, runtime.exitStatus());
	}

	@Test
	public void argumentsFromOptionsAndFeature() {
		// The small map keeps insertion order, so the flags come out as written; :dry-run mapped
		// to itself yields the bare flag.
		assertEquals(Clojure.read("(\"--plugin\" \"pretty\" \"--dry-run\")"),
				call("map->cmd-args", Clojure.read("{:plugin \"pretty\" :dry-run :dry-run}")));
		// pom.xml exists in the working directory when tests run from the project root, so it
		// comes back unchanged; the feature path does not, so it gets the classpath: prefix.
		assertEquals("pom.xml", call("feature-path", "pom.xml"));
		assertEquals("classpath:cukes/passing.feature", call("feature-path", "cukes/passing.feature"));
	}

	@Test
	public void gluesAreTheNamespacesFileAndHookFiles() {
		List<String> names = new ArrayList<String>();
		for (Object path : RT.toArray(call("ns->glues", Clojure.read("cukes.steps-test")))) {
			names.add(new File((String)path).getName());
		}
		// Sorted so the check does not depend on the order in which directories and files are
		// found.
		Collections.sort(names);
		assertEquals(Arrays.asList("hooks.clj", "steps_test.clj"), names);
		// Only the last dot-separated part counts: db-hooks ends in hooks, while the last part of
		// hooks.calc is calc.
		assertEquals(Boolean.TRUE, call("hook-file?", Clojure.read("calc.db-hooks")));
		assertEquals(Boolean.FALSE, call("hook-file?", Clojure.read("hooks.calc")));
	}
}
