/*
 * Drives Cucumber's command-line Main against feature files under classpath:cukes with that
 * package as glue, and checks the exit status and, for an undefined step, the printed snippet.
 */
package cucumber.runtime.clj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cucumber.api.cli.Main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Runs features through Cucumber's command line, which finds the backend and loads the Clojure
 * glue with it.
 */
public class BackendTest {
	private static String run(int expectedStatus, String feature) throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output goes to a buffer while Main runs; finally restores the original stream
		// and echoes the captured text to it, so the output stays visible even when the status
		// assertion fails.
		System.setOut(new PrintStream(printed, true));
		try {
			// --monochrome keeps colour codes out of the captured text, which the snippet check
			// matches literally.
			assertEquals(expectedStatus, Main.run(new String[] {"--monochrome", "--glue", "classpath:cukes", "classpath:cukes/" + feature},
					Thread.currentThread().getContextClassLoader()));
		}
		finally {
			System.setOut(out);
			out.print(printed);
		}
		return printed.toString();
	}

	@Test
	public void passingFeatureWithHookWorldAndTableExitsZero() throws IOException {
		run(0, "passing.feature");
	}

	@Test
	public void failingStepExitsOne() throws IOException {
		run(1, "failing.feature");
	}

	@Test
	public void undefinedStepGetsAClojureSnippet() throws IOException {
		// The undefined step still exits with 0 here, so this test rests on the suggested Clojure
		// snippet in the output.
		assertTrue(run(0, "undefined.feature").contains("(Given #\"^I have (\\d+) cukes$\" [arg1]\n"
				+ "  (comment  Write code here that turns the phrase above into concrete actions  )\n"
				+ "  (throw (cucumber.api.PendingException.)))"));
	}
}
