/*
 * Holds a single nullable integer id in a mutable field.
 */
package app.data.model

data class GameFeedbackData(
        var id: Int?
)
