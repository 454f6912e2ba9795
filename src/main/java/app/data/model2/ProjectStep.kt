/*
 * A project step that holds an optional list of task steps.
 */
package app.data.model2

data class ProjectStep(
    val id: Int,
    val title: String?,
    val type: Int,
    val description: String?,
    val restriction: String?,
    val steps: List<TaskStep>?
) {

    /**
     * Counts the steps whose progress has is_receivable equal to 1, giving 0 when steps is null.
     */
    fun restStep(): Int {
        return steps?.filter { it.progress?.is_receivable == 1 }?.size ?: 0
    }
}
