(ns calc.hooks
  (:require [cucumber.runtime.clj :refer [Before world]]))

(Before []
  (swap! world assoc :total 0))
