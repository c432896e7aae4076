(ns calc.feature-test
  (:require [clojure.test :refer [deftest]]
            [cucumber.alt.utils :refer [test-feature]]
            [cucumber.runtime.clj :refer :all]))

(Given #"^the calculator is empty$" []
  (assert (zero? (:total @world))))

(When #"^I enter (\d+)$" [n]
  (swap! world update :total + (Long/parseLong n)))

(When #"^I enter these numbers:$" [table]
  (doseq [[n] (.raw table)]
    (swap! world update :total + (Long/parseLong n))))

(Then #"^the sum is (\d+)$" [n]
  (assert (= (Long/parseLong n) (:total @world))))

(deftest calc-feature
  (test-feature "example/calc.feature"))
