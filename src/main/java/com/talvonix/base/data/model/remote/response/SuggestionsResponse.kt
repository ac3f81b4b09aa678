/*
 * Only each suggestion's value, the suggested address line, is read.
 */
package com.talvonix.base.data.model.remote.response

/**
 * DaData's address suggestions.
 */
class SuggestionsResponse(var suggestions: List<Suggestion>? = null) {
    class Suggestion(var value: String? = null)
}
