Feature: Adding numbers

  Scenario: Two numbers
    Given the calculator is empty
    When I enter 2
    And I enter 3
    Then the sum is 5

  Scenario: A list of numbers
    Given the calculator is empty
    When I enter these numbers:
      | 1 |
      | 2 |
      | 4 |
    Then the sum is 7
