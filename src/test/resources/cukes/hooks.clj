(ns cukes.hooks
  (:require [cucumber.runtime.clj :refer [Before world]]))

(Before []
  (assert (= {} @world))
  (swap! world assoc :total 0))
