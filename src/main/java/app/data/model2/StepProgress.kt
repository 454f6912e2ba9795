/*
 * Holds a step's progress text and an Int receivable flag, the only field that can be reassigned.
 */
package app.data.model2

data class StepProgress(
    val text: String?,
    var is_receivable: Int
)
