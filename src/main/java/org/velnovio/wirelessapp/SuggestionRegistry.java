package org.velnovio.wirelessapp;

import java.util.HashMap;

/**
 * Test names that have a suggestion to show after a failure, with the suggestion.
 */
public class SuggestionRegistry {

    public static HashMap<String, String> suggestions = new HashMap<>();
}
