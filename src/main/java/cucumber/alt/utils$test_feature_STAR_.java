/*
 * Builds Cucumber arguments from the option map, adds a --glue pair per glue path and the feature
 * path last, runs a new runtime over them, and turns its exit status into one clojure.test pass or
 * fail report. The shared in-runtime? atom guards against reentry: it is set before the run and
 * cleared in finally, so a nested call made while the glue loads returns nil at once.
 */
package cucumber.alt;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import cucumber.runtime.Runtime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * (test-feature* [feature ns m]): runs the feature with the namespace's files and the hook files as
 * glue, and records the outcome as one clojure.test assertion. The run loads the calling namespace
 * again, which evaluates the calling form again; in-runtime? makes that second call do nothing.
 */
public final class utils$test_feature_STAR_ extends AFunction {
	public static final Var inRuntimeVar = RT.var("cucumber.alt.utils", "in-runtime?");
	public static final Var mapToCmdArgsVar = RT.var("cucumber.alt.utils", "map->cmd-args");
	public static final Var nsToGluesVar = RT.var("cucumber.alt.utils", "ns->glues");
	public static final Var featurePathVar = RT.var("cucumber.alt.utils", "feature-path");
	public static final Var runtimeVar = RT.var("cucumber.alt.utils", "runtime");
	public static final Var doReportVar = RT.var("clojure.test", "do-report");
	public static final Keyword typeKeyword = RT.keyword((String) null, "type");

	public Object invoke(Object feature, Object ns, Object m) {
		Atom inRuntime = (Atom)inRuntimeVar.getRawRoot();
		// Any truthy value in the atom counts as already inside a run.
		if (RT.booleanCast(inRuntime.deref())) {
			return null;
		}
		// The finally below clears this flag even when the run throws, so a failed run does not
		// leave later calls silently skipped.
		inRuntime.reset(Boolean.TRUE);
		try {
			ArrayList<Object> args = new ArrayList<Object>(Arrays.asList(RT.toArray(((IFn)mapToCmdArgsVar.getRawRoot()).invoke(m))));
			for (Object glue : RT.toArray(((IFn)nsToGluesVar.getRawRoot()).invoke(ns))) {
				args.add("--glue");
				args.add(glue);
			}
			args.add(((IFn)featurePathVar.getRawRoot()).invoke(feature));
			// The null first element fills runtime's project parameter, so the run counts as one
			// from a test and gets --monochrome. For m {:dry-run :dry-run} and one glue a.clj the
			// rest is ("--dry-run" "--glue" "a.clj" "classpath:x.feature").
			Runtime runtime = (Runtime)((IFn)runtimeVar.getRawRoot()).applyTo(RT.cons(null, RT.seq(args)));
			runtime.run();
			long status = runtime.exitStatus();
			if (status == 0) {
				((IFn)doReportVar.getRawRoot()).invoke(RT.map(typeKeyword, RT.keyword((String) null, "pass")));
				return Boolean.TRUE;
			}
			// The failure report has expected 0 and actual a vector of the status and the
			// runtime's errors as strings, for example [1 []] when a step failed without a
			// recorded error.
			ArrayList<Object> errors = new ArrayList<Object>();
			for (Throwable error : runtime.getErrors()) {
				errors.add(String.valueOf(error));
			}
			((IFn)doReportVar.getRawRoot()).invoke(RT.map(typeKeyword, RT.keyword((String) null, "fail"),
					RT.keyword((String) null, "message"), "Feature " + feature + " failed",
					RT.keyword((String) null, "expected"), 0L,
					RT.keyword((String) null, "actual"), RT.vector(status, PersistentVector.create(errors))));
			return Boolean.FALSE;
		}
		catch (IOException e) {
			// Rethrows the checked IOException unchanged, since invoke cannot declare it.
			throw Util.sneakyThrow(e);
		}
		finally {
			inRuntime.reset(Boolean.FALSE);
		}
	}
}
