Feature: Undefined

  Scenario: Cukes
    Given I have 4 cukes
