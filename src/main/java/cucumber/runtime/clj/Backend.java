/*
 * Forwards every cucumber Backend call to private functions in the Clojure namespace
 * cucumber.runtime.clj. Loading the class loads that namespace, and the constructor keeps whatever
 * -init hands back as the object's state. Each method reads its Var when called and invokes the
 * bound function with this and its own arguments. The Object methods fall back to the superclass
 * when their Var is unbound, while the backend methods and main throw
 * UnsupportedOperationException instead.
 */
package cucumber.runtime.clj;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import cucumber.runtime.Glue;
import cucumber.runtime.UnreportedStepExecutor;
import cucumber.runtime.io.ResourceLoader;
import cucumber.runtime.snippets.FunctionNameGenerator;

import gherkin.formatter.model.Step;

import java.util.List;

public class Backend implements cucumber.runtime.Backend {
	/**
	 * The Vars are interned once, but their bindings are read on every call, so a function bound
	 * after class loading is still picked up.
	 */
	private static final Var initVar = Var.internPrivate("cucumber.runtime.clj", "-init");
	private static final Var mainVar = Var.internPrivate("cucumber.runtime.clj", "-main");
	private static final Var loadGlueVar = Var.internPrivate("cucumber.runtime.clj", "-loadGlue");
	private static final Var setUnreportedStepExecutorVar = Var.internPrivate("cucumber.runtime.clj", "-setUnreportedStepExecutor");
	private static final Var buildWorldVar = Var.internPrivate("cucumber.runtime.clj", "-buildWorld");
	private static final Var disposeWorldVar = Var.internPrivate("cucumber.runtime.clj", "-disposeWorld");
	private static final Var getSnippetVar = Var.internPrivate("cucumber.runtime.clj", "-getSnippet");
	private static final Var equalsVar = Var.internPrivate("cucumber.runtime.clj", "-equals");
	private static final Var toStringVar = Var.internPrivate("cucumber.runtime.clj", "-toString");
	private static final Var hashCodeVar = Var.internPrivate("cucumber.runtime.clj", "-hashCode");
	private static final Var cloneVar = Var.internPrivate("cucumber.runtime.clj", "-clone");
	public final Object state;
	//The Clojure-implemented protocol stores all its state in this variable
	
	static {
		// The namespace must load before any Var is read; otherwise every Var stays unbound and
		// each method takes its fallback or throws.
		final IFn load = (IFn)RT.var("clojure.core", "load");
		load.invoke("/cucumber/runtime/clj");
	}
	
	public Backend(ResourceLoader rl) {
		final Var gofVar = initVar;
		final IFn initfn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (initfn != null) {
			final Object returned = initfn.invoke(rl);
			RT.nth(returned, 0);
			// -init must return an indexable value of at least two elements: element 0 is read and
			// discarded, element 1 becomes state, and RT.nth throws if that index is missing.
			state = RT.nth(returned, 1);
		}
		else {
			// Throwing is the only way out here, since the final state field cannot be left
			// unassigned.
			throw new UnsupportedOperationException("cucumber.runtime.clj/-init not defined");
		}
	}
	
	@Override
	public Object clone() {
		try {
			final Var gofVar = cloneVar;
			final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
			if (fn != null) {
				return fn.invoke(this);
			}
			else {
				return super.clone();
			}
		}
		catch (final Throwable t) {
			// Any Throwable, checked ones included, leaves unchanged through rethrow; the return
			// below only satisfies Java's definite-return rule and is never reached.
			rethrow(t);
			return null;
		}
	}
	
	@Override
	public int hashCode() {
		final Var gofVar = hashCodeVar;
		final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (fn != null) {
			// -hashCode may return any Number; intValue keeps the low 32 bits, so a Long of
			// 4294967297 becomes 1.
			return ((Number)fn.invoke(this)).intValue();
		}
		else {
			return super.hashCode();
		}
	}
	
	@Override
	public String toString() {
		final Var gofVar = toStringVar;
		final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (fn != null) {
			return (String)fn.invoke(this);
		}
		else {
			return super.toString();
		}
	}
	
	@Override
	public boolean equals(final Object other) {
		final Var gofVar = equalsVar;
		final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (fn != null) {
			// -equals must return a Boolean; a nil result passes the cast and then fails with
			// NullPointerException on unboxing.
			return ((Boolean)fn.invoke(this, other)).booleanValue();
		}
		else {
			return super.equals(other);
		}
	}
	
	public void loadGlue(final Glue glue, final List<String> list) {
		final Var gofVar = loadGlueVar;
		final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (fn != null) {
			fn.invoke(this, glue, list);
		}
		else {
			throw new UnsupportedOperationException("loadGlue (cucumber.runtime.clj/-loadGlue not defined?)");
		}
	}
	
	public void setUnreportedStepExecutor(final UnreportedStepExecutor unreported) {
		final Var gofVar = setUnreportedStepExecutorVar;
		final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (fn != null) {
			fn.invoke(this, unreported);
		}
		else {
			throw new UnsupportedOperationException("setUnreportedStepExecutor (cucumber.runtime.clj/-setUnreportedStepExecutor not defined?)");
		}
	}
	
	public void buildWorld() {
		final Var gofVar = buildWorldVar;
		final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (fn != null) {
			// Only this is passed, so the Clojure side works through the state field to set up the
			// world.
			fn.invoke(this);
		}
		else {
			throw new UnsupportedOperationException("buildWorld (cucumber.runtime.clj/-buildWorld not defined?)");
		}
	}
	
	public void disposeWorld() {
		final Var gofVar = disposeWorldVar;
		final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (fn != null) {
			fn.invoke(this);
		}
		else {
			throw new UnsupportedOperationException("disposeWorld (cucumber.runtime.clj/-disposeWorld not defined?)");
		}
	}
	
	public String getSnippet(final Step step, final FunctionNameGenerator fng) {
		final Var gofVar = getSnippetVar;
		final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (fn != null) {
			return (String)fn.invoke(this, step, fng);
		}
		else {
			throw new UnsupportedOperationException("getSnippet (cucumber.runtime.clj/-getSnippet not defined?)");
		}
	}
	
	public static void main(final String[] args) {
		final Var gofVar = mainVar;
		final IFn fn = (gofVar.isBound() ? (IFn)gofVar.get() : null);
		if (fn != null) {
			// RT.seq turns the array into a seq and applyTo spreads it, so args ["a", "b"] become
			// the call (-main "a" "b").
			fn.applyTo(RT.seq((Object)args));
		}
		else {
			throw new UnsupportedOperationException("cucumber.runtime.clj/-main not defined");
		}
	}
	
	/**
	 * The cast to T is unchecked and erased, so any Throwable, checked or not, escapes without
	 * being declared; the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		throw (T)t;
	}
}
