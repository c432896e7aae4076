(ns cucumber.runtime.clj
  "The Clojure side of cucumber.runtime.clj.Backend, and the macros that glue files define their
  steps and hooks with."
  (:import (cucumber.api.cli Main)
           (cucumber.runtime HookDefinition JdkPatternArgumentMatcher StepDefinition)
           (cucumber.runtime.snippets Snippet SnippetGenerator)
           (java.io File InputStreamReader)))

(def ^:dynamic *glue*
  "The glue that the file being loaded by -loadGlue adds its steps and hooks to; nil otherwise."
  nil)

(defonce ^{:doc "A scenario's state: a fresh map before each scenario, nil after it."}
  world (atom nil))

(defn -init [resource-loader]
  [[] (atom {:resource-loader resource-loader})])

(defn -loadGlue [backend glue glue-paths]
  (binding [*ns* (the-ns 'cucumber.runtime.clj)
            *glue* glue]
    (doseq [path glue-paths
            resource (.resources (:resource-loader @(.-state backend)) path ".clj")]
      (with-open [reader (InputStreamReader. (.getInputStream resource) "UTF-8")]
        (Compiler/load reader (.getPath resource) (.getName (File. (.getPath resource))))))))

(defn -setUnreportedStepExecutor [backend executor]
  (swap! (.-state backend) assoc :executor executor))

(defn -buildWorld [backend]
  (reset! world {}))

(defn -disposeWorld [backend]
  (reset! world nil))

(def ^:private snippet
  (reify Snippet
    (template [_]
      "({0} #\"{1}\" [{3}]\n  (comment  {4}  )\n  (throw (cucumber.api.PendingException.)))\n")
    (tableHint [_] nil)
    (arguments [_ types]
      (apply str (interpose " " (map #(str "arg" %) (range 1 (inc (count types)))))))
    (namedGroupStart [_] nil)
    (namedGroupEnd [_] nil)
    (escapePattern [_ pattern]
      (.replace ^String pattern "\"" "\\\""))))

(defn -getSnippet [backend step function-name-generator]
  (.getSnippet (SnippetGenerator. snippet) step function-name-generator))

(defn -main [& args]
  (Main/main (into-array String args)))

(defn add-step-definition
  "Adds a step to the glue being loaded: f runs on the arguments that pattern matches in the
  step's name, followed by the step's data table or doc string."
  [pattern f location]
  (when *glue*
    (let [matcher (JdkPatternArgumentMatcher. pattern)]
      (.addStepDefinition *glue*
        (reify StepDefinition
          (matchedArguments [_ step] (.argumentsFrom matcher (.getName step)))
          (getLocation [_ detail] location)
          (getParameterCount [_] nil)
          (getParameterType [_ n type] nil)
          (execute [_ i18n args] (apply f args))
          (isDefinedAt [_ element] false)
          (getPattern [_] (.pattern pattern))
          (isScenarioScoped [_] false))))))

(defn add-hook-definition
  "Adds a hook to the glue being loaded that runs f before, or after, every scenario."
  [kind f location]
  (when *glue*
    (let [hook (reify HookDefinition
                 (getLocation [_ detail] location)
                 (execute [_ scenario] (f))
                 (matches [_ tags] true)
                 (getOrder [_] 10000)
                 (isScenarioScoped [_] false))]
      (if (= kind :before)
        (.addBeforeHook *glue* hook)
        (.addAfterHook *glue* hook)))))

(defn- location [form]
  (str *file* ":" (:line (meta form))))

(defn- step [form pattern args body]
  `(add-step-definition ~pattern (fn ~args ~@body) ~(location form)))

(defmacro Given [pattern args & body] (step &form pattern args body))
(defmacro When [pattern args & body] (step &form pattern args body))
(defmacro Then [pattern args & body] (step &form pattern args body))
(defmacro And [pattern args & body] (step &form pattern args body))
(defmacro But [pattern args & body] (step &form pattern args body))

(defmacro Before [args & body]
  `(add-hook-definition :before (fn ~args ~@body) ~(location &form)))

(defmacro After [args & body]
  `(add-hook-definition :after (fn ~args ~@body) ~(location &form)))
