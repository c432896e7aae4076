(ns cukes.steps-test
  (:require [clojure.test :refer [deftest]]
            [cucumber.alt.utils :refer [test-feature]]
            [cucumber.runtime.clj :refer :all]))

(Given #"^the world holds only what the hook put in$" []
  (assert (= {:total 0} @world)))

(When #"^I enter (\d+)$" [n]
  (swap! world update :total + (Long/parseLong n)))

(When #"^I enter these (\d+) numbers:$" [n table]
  (assert (= (Long/parseLong n) (count (.raw table))))
  (doseq [[m] (.raw table)]
    (swap! world update :total + (Long/parseLong m))))

(Then #"^the sum is (\d+)$" [n]
  (assert (= (Long/parseLong n) (:total @world))))

(deftest passing
  (test-feature "cukes/passing.feature"))

(deftest failing
  (test-feature "cukes/failing.feature"))
