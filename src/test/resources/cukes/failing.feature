Feature: Failing

  Scenario: Wrong sum
    When I enter 2
    Then the sum is 3
