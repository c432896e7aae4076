package cucumber.alt;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.Map;

/**
 * (map-&gt;cmd-args [m]): each entry k v gives "--" and k's name, then v (its name when a keyword);
 * an entry whose value equals its key gives the bare flag alone.
 */
public final class utils$map__GT_cmd_args extends AFunction {
	public static final Var nameVar = RT.var("clojure.core", "name");
	public static final Var strVar = RT.var("clojure.core", "str");

	public Object invoke(Object m) {
		IFn name = (IFn)nameVar.getRawRoot();
		ArrayList<Object> args = new ArrayList<Object>();
		for (ISeq entries = RT.seq(m); entries != null; entries = entries.next()) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>)entries.first();
			// A key goes through name, so :plugin gives "--plugin"; a string key is used as it is.
			args.add("--" + name.invoke(entry.getKey()));
			// {:dry-run :dry-run} gives only "--dry-run"; {:plugin "pretty"} gives "--plugin"
			// "pretty".
			if (!Util.equiv(entry.getValue(), entry.getKey())) {
				// A keyword value loses its colon through name. Other values go through str, so 3
				// gives "3" and nil gives "".
				args.add(entry.getValue() instanceof Keyword ? name.invoke(entry.getValue())
						: ((IFn)strVar.getRawRoot()).invoke(entry.getValue()));
			}
		}
		return PersistentList.create(args);
	}
}
