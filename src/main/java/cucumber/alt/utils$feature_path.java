package cucumber.alt;

import clojure.lang.AFunction;

import java.io.File;

/**
 * (feature-path [feature]): the feature as it is when a file exists at that path, else the same
 * path on the class path.
 */
public final class utils$feature_path extends AFunction {
	public Object invoke(Object feature) {
		// A relative path is checked against the working directory; a non-String feature fails the
		// cast.
		return new File((String)feature).exists() ? feature : "classpath:" + feature;
	}
}
