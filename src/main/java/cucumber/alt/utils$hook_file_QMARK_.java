package cucumber.alt;

import clojure.lang.AFunction;

/**
 * (hook-file? [ns]): true when the last dot-separated part of the namespace's name ends in hooks.
 */
public final class utils$hook_file_QMARK_ extends AFunction {
	public Object invoke(Object ns) {
		String name = String.valueOf(ns);
		// "calc.db-hooks" gives true; "hooks.calc" gives false, since only "calc" is checked.
		return name.substring(name.lastIndexOf('.') + 1).endsWith("hooks") ? Boolean.TRUE : Boolean.FALSE;
	}
}
