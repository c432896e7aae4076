Feature: Passing

  Scenario: Fresh world
    Given the world holds only what the hook put in
    When I enter 2
    Then the sum is 2

  Scenario: Data table after an argument
    Given the world holds only what the hook put in
    When I enter these 2 numbers:
      | 3 |
      | 4 |
    Then the sum is 7
