/*
 * Sets up the cucumber.alt.utils namespace when this class is initialized. The static block first
 * fills every static field in __init0, then runs load while a frame of namespace and class-loader
 * thread bindings is pushed. __init0 resolves each Var through RT.var and builds its metadata map
 * of source file, column and line, plus :private, :tag, :arglists or :doc for some Vars. load
 * switches to the namespace with in-ns, runs the loading function, and then, for each Var, sets
 * the metadata before binding the root to a function object or value. Any throwable from either
 * step leaves the class initializer unchecked and unwrapped.
 */
package cucumber.alt;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class utils__init {

	/**
	 * The clojure.core in-ns Var, the namespace symbol it is invoked with in load, and the
	 * clojure.core symbol that symbol is compared against.
	 */
	public static Var utilsInNsVar;
	public static AFn utilsNsSymbol;
	public static AFn clojureCoreSymbol;

	/**
	 * Each group below holds one Var of the namespace, its source line, its :arglists list where
	 * it has one, and the metadata map that load attaches before binding the root.
	 */
	public static Var cucumberOptionsVar;
	public static Keyword fileKeyword;
	public static Keyword columnKeyword;
	public static Object firstColumn;
	public static Keyword lineKeyword;
	public static Object cucumberOptionsLine;
	public static AFn cucumberOptionsMeta;

	public static Var envVar;
	public static Object envLine;
	public static Keyword arglistsKeyword;
	public static Object envArglists;
	public static Keyword privateKeyword;
	public static Keyword tagKeyword;
	public static Object envTagClass;
	public static AFn envMeta;

	public static Var runtimeOptionsVar;
	public static Object runtimeOptionsLine;
	public static Object runtimeOptionsArglists;
	public static AFn runtimeOptionsMeta;

	public static Var runtimeVar;
	public static Object runtimeLine;
	public static Object runtimeArglists;
	public static Keyword docKeyword;
	public static AFn runtimeMeta;

	public static Var inRuntimeVar;
	public static Object inRuntimeLine;
	public static AFn inRuntimeMeta;
	/**
	 * clojure.core/atom, invoked in load to build the root value of in-runtime?.
	 */
	public static Var atomVar;

	public static Var mapToCmdArgsVar;
	public static Object mapToCmdArgsLine;
	public static Object mapToCmdArgsArglists;
	public static AFn mapToCmdArgsMeta;

	public static Var featurePathVar;
	public static Object featurePathLine;
	public static Object featurePathArglists;
	public static AFn featurePathMeta;

	public static Var hookFileVar;
	public static Object hookFileLine;
	public static Object hookFileArglists;
	public static AFn hookFileMeta;

	public static Var findNamespaceFilesVar;
	public static Object findNamespaceFilesLine;
	public static Object findNamespaceFilesArglists;
	public static AFn findNamespaceFilesMeta;

	public static Var nsToGluesVar;
	public static Object nsToGluesLine;
	public static Object nsToGluesArglists;
	public static AFn nsToGluesMeta;

	public static Var testFeatureStarVar;
	public static Object testFeatureStarLine;
	public static Object testFeatureStarArglists;
	public static AFn testFeatureStarMeta;

	public static Var testFeatureVar;
	public static Object testFeatureLine;
	public static Object testFeatureArglists;
	public static AFn testFeatureMeta;

	static {
		// __init0 must run first, because load dereferences the Vars and metadata maps it creates;
		// with the order reversed, load would hit null fields.
		try {
			__init0();
			// pushNSandLoader pushes a frame of thread bindings that includes this class's loader;
			// the finally block pops that frame even when load throws, so the calling thread's
			// bindings are left as they were.
			clojure.lang.Compiler.pushNSandLoader(Class.forName("cucumber.alt.utils__init").getClassLoader());
			try {
				load();
			} finally {
				Var.popThreadBindings();
			}
		}
		catch(Throwable t) {
			// rethrow throws the original throwable itself, so this throw is never reached; it
			// only lets the statement end the catch block.
			throw rethrow(t);
		}
	}

	/**
	 * Defines the namespace's Vars in source order. It assumes __init0 has already filled the
	 * static fields.
	 */
	public static void load() {
		try {
			//(in-ns 'cucumber.alt.utils)
			((IFn)utilsInNsVar.getRawRoot()).invoke(utilsNsSymbol);

			(new utils$loading__4958__auto__()).invoke();

			// Skips the transaction only when the namespace is clojure.core itself. Here the two
			// symbols always differ, so utils$fn__738 always runs through
			// LockingTransaction.runInTransaction.
			if(!utilsNsSymbol.equals(clojureCoreSymbol)) {
				LockingTransaction.runInTransaction(new utils$fn__738());
			}

			//-------------------------------------------------
			// 2. Install CUCUMBER-OPTIONS var
			//-------------------------------------------------
			// Metadata is set before the root is bound, so :private, :arglists and :doc are in
			// place by the time the value can be seen.
			cucumberOptionsVar.setMeta((IPersistentMap)cucumberOptionsMeta);
			// The root is the plain string "cucumber.options", not a function.
			cucumberOptionsVar.bindRoot("cucumber.options");

			//-------------------------------------------------
			// 3. Install env var
			//-------------------------------------------------
			envVar.setMeta((IPersistentMap)envMeta);
			// env's root is a function object, and its metadata marks it :private and tags its
			// result as cucumber.runtime.Env.
			envVar.bindRoot(new utils$env());

			//-------------------------------------------------
			// 4. Install runtime-options
			//-------------------------------------------------
			runtimeOptionsVar.setMeta((IPersistentMap)runtimeOptionsMeta);
			runtimeOptionsVar.bindRoot(new utils$runtime_options());

			//-------------------------------------------------
			// 5. Install runtime
			//-------------------------------------------------
			runtimeVar.setMeta((IPersistentMap)runtimeMeta);
			runtimeVar.bindRoot(new utils$runtime());

			//-------------------------------------------------
			// 6. Install in-runtime? var
			//-------------------------------------------------
			// in-runtime? is (atom false)
			inRuntimeVar.setMeta((IPersistentMap)inRuntimeMeta);
			// The atom is created once, at load, so every reader of in-runtime? shares the same
			// mutable cell, which starts at false.
			inRuntimeVar.bindRoot(((IFn)atomVar.getRawRoot()).invoke(Boolean.FALSE));

			//--------------------------------------------------
			// 7. Install map->cmd-args
			//--------------------------------------------------------
			mapToCmdArgsVar.setMeta((IPersistentMap)mapToCmdArgsMeta);
			// map->cmd-args is :private, so only code in this namespace can refer to it by name.
			mapToCmdArgsVar.bindRoot(new utils$map__GT_cmd_args());

			//------------------------------------------------------------
			// 8. Install feature-path
			//------------------------------------------------------------
			featurePathVar.setMeta((IPersistentMap)featurePathMeta);
			featurePathVar.bindRoot(new utils$feature_path());

			//------------------------------------------------------------
			// 9. Install hook-file?
			//------------------------------------------------------------
			hookFileVar.setMeta((IPersistentMap)hookFileMeta);
			// hook-file? has no :private entry in its metadata, so it stays public.
			hookFileVar.bindRoot(new utils$hook_file_QMARK_());

			// --------------------------------------------------------------
			// 10. Install find-namespace-files
			// --------------------------------------------------------------
			findNamespaceFilesVar.setMeta((IPersistentMap)findNamespaceFilesMeta);
			findNamespaceFilesVar.bindRoot(new utils$find_namespace_files());

			//---------------------------------------------------------------
			// 11. Install ns->glues
			//---------------------------------------------------------------
			nsToGluesVar.setMeta((IPersistentMap)nsToGluesMeta);
			nsToGluesVar.bindRoot(new utils$ns__GT_glues());

			//----------------------------------------------------------------
			// 12. test-feature*
			//----------------------------------------------------------------
			testFeatureStarVar.setMeta((IPersistentMap)testFeatureStarMeta);
			// Per its :doc, a map such as {:plugin "pretty", :dry-run :dry-run} turns into the
			// arguments --plugin pretty --dry-run.
			testFeatureStarVar.bindRoot(new utils$test_feature_STAR_());
			//----------------------------------------------------------------
			// 13. test-feature (macro)
			//----------------------------------------------------------------
			// The metadata carries the :arglists with the destructured rest map {:as args}.
			testFeatureVar.setMeta((IPersistentMap)testFeatureMeta);
			testFeatureVar.bindRoot(new utils$test_feature());
			// setMacro runs after bindRoot, so test-feature is flagged only once its root exists;
			// without the flag, Clojure would call it as an ordinary function with evaluated
			// arguments.
			testFeatureVar.setMacro();
		}
		catch(Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Resolves every Var and builds every metadata map. RT.var interns the Var, creating its
	 * namespace if needed, so this can run before load binds any root.
	 */
	public static void __init0() {
		try {
	utilsInNsVar = (Var)RT.var("clojure.core", "in-ns");
	// Symbol.intern with a null namespace gives an unqualified symbol, which is the form in-ns
	// expects.
	utilsNsSymbol = (AFn)(Object)Symbol.intern((String) null, "cucumber.alt.utils");
		clojureCoreSymbol = (AFn)(Object)Symbol.intern((String) null, "clojure.core");

	cucumberOptionsVar = (Var)RT.var("cucumber.alt.utils", "CUCUMBER-OPTIONS");
			fileKeyword = (Keyword)RT.keyword((String) null, "file");
		columnKeyword = (Keyword)RT.keyword((String) null, "column");
			// firstColumn and the line fields hold boxed Integer values; the metadata maps below
			// repeat the same numbers as literals.
			firstColumn = 1;
		lineKeyword = (Keyword)RT.keyword((String) null, "line");
		cucumberOptionsLine = 17;
		// Only :file, :column and :line go into this map, so CUCUMBER-OPTIONS has no :doc or
		// :arglists and is public.
		cucumberOptionsMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 17});

	envVar = (Var)RT.var("cucumber.alt.utils", "env");
		envLine = 19;
	    arglistsKeyword = (Keyword)RT.keyword((String) null, "arglists");
	// :arglists is a list holding one vector per arity; env has a single arity that takes project.
	envArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "project")})}));
	privateKeyword = (Keyword)RT.keyword((String) null, "private");
	tagKeyword = (Keyword)RT.keyword((String) null, "tag");
			 // Class.forName throws ClassNotFoundException when cucumber.runtime.Env cannot be
			 // loaded, and that aborts initialization through the catch below.
			 envTagClass = Class.forName("cucumber.runtime.Env");
			 envMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 19, RT.keyword((String) null, "tag"), Class.forName("cucumber.runtime.Env"), RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "project")})}))});

	runtimeOptionsVar = (Var)RT.var("cucumber.alt.utils", "runtime-options");
		runtimeOptionsLine = 27;
		// runtime-options has one arity of three parameters: env, args and repl?.
		runtimeOptionsArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "env"), Symbol.intern((String) null, "args"), Symbol.intern((String) null, "repl?")})}));
		runtimeOptionsMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 27, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "env"), Symbol.intern((String) null, "args"), Symbol.intern((String) null, "repl?")})}))});

	runtimeVar = (Var)RT.var("cucumber.alt.utils", "runtime");
		runtimeLine = 36;
		// The & symbol in the vector marks args as variadic, so runtime takes project followed by
		// any number of further arguments.
		runtimeArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "project"), Symbol.intern((String) null, "&"), Symbol.intern((String) null, "args")})}));
		docKeyword = (Keyword)RT.keyword((String) null, "doc");
		// Keeps the line breaks and indentation of the :doc string so it prints as written.
		runtimeMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 36, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "project"), Symbol.intern((String) null, "&"), Symbol.intern((String) null, "args")})})), RT.keyword((String) null, "doc"), "Passes command line options to Cucumber runtime. You can specify\n   the runtime options using cucumber-options in project file"});

		inRuntimeVar = (Var)RT.var("cucumber.alt.utils", "in-runtime?");
			inRuntimeLine = 50;
		    inRuntimeMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 50});
		// atom is resolved from clojure.core here so that load can call its raw root as an IFn.
		atomVar= (Var)RT.var("clojure.core","atom");

		mapToCmdArgsVar = (Var)RT.var("cucumber.alt.utils", "map->cmd-args");
			mapToCmdArgsLine = 52;
			mapToCmdArgsArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "m")})}));
		   	// Unlike most maps here, this one carries both :private and :doc.
		   	mapToCmdArgsMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 52, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "m")})})), RT.keyword((String) null, "doc"), "Converts map to cucumber command line arguments."});

		featurePathVar = (Var)RT.var("cucumber.alt.utils", "feature-path");

			featurePathLine = 66;

			featurePathArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "feature")})}));

				// feature-path is :private and has one arity taking feature.
				featurePathMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "private"), Boolean.TRUE, RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 66, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "feature")})}))});

		hookFileVar = (Var)RT.var("cucumber.alt.utils", "hook-file?");

			hookFileLine = 73;

			hookFileArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "ns")})}));

			// hook-file? takes ns; its map lacks :private, unlike feature-path above it.
			hookFileMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 73, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "ns")})}))});

		findNamespaceFilesVar = (Var)RT.var("cucumber.alt.utils", "find-namespace-files");

			findNamespaceFilesLine = 77;

			findNamespaceFilesArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "namespace")})}));

			// find-namespace-files has one arity taking namespace, and no :private entry.
			findNamespaceFilesMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 77, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "namespace")})}))});

		nsToGluesVar = (Var)RT.var("cucumber.alt.utils", "ns->glues");

			nsToGluesLine = 87;

			nsToGluesArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "ns")})}));

			// ns->glues takes ns and is public, with no :doc.
			nsToGluesMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 87, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "ns")})}))});

		testFeatureStarVar = (Var)RT.var("cucumber.alt.utils", "test-feature*");

			testFeatureStarLine = 91;

			testFeatureStarArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "feature"), Symbol.intern((String) null, "ns"), Symbol.intern((String) null, "m")})}));

			// test-feature* takes feature, ns and m; its :doc explains how m becomes cucumber-jvm
			// command-line arguments.
			testFeatureStarMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 91, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "feature"), Symbol.intern((String) null, "ns"), Symbol.intern((String) null, "m")})})), RT.keyword((String) null, "doc"), "Test a feature with a given glue and cucumber configuration arguments.\n   The arguments are mapped to the cucumber-jvm commandline arguments.\n   A key value :plugin \"pretty\" is expanded as \"--plugin pretty\".\n   To use an option with no arguments set the key and value to the same\n   value e.g. :dry-run :dry-run is expanded to --dry-run"});

		testFeatureVar = (Var)RT.var("cucumber.alt.utils", "test-feature");

			testFeatureLine = 108;

			// The rest parameter is destructured as {:as args}, so the vector holds feature, the &
			// symbol, and a map from :as to the symbol args.
			testFeatureArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "feature"), Symbol.intern((String) null, "&"), RT.map(new Object[]{RT.keyword((String) null, "as"), Symbol.intern((String) null, "args")})})}));

			// The same destructured arglist is built a second time inline rather than reused from
			// testFeatureArglists.
			testFeatureMeta = (AFn)RT.map(new Object[]{RT.keyword((String) null, "file"), "cucumber/alt/utils.clj", RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "line"), 108, RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String) null, "feature"), Symbol.intern((String) null, "&"), RT.map(new Object[]{RT.keyword((String) null, "as"), Symbol.intern((String) null, "args")})})}))});
		}
		catch(Throwable t) {
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchecked, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is rethrown as is. At
		// each call site T is inferred as RuntimeException, so callers do not have to declare
		// checked exceptions.
		throw (T) thrown;
	}
}
