/*
 * Groups three nullable task tiers, nullable rules and a Long countdown.
 */
package app.data.model2

data class NewUserTaskData(
    val initial_task: NewUserTaskGroup?,
    val advanced_task: NewUserTaskGroup?,
    val senior_task: NewUserTaskGroup?,
    val rules: List<String>?,
    val countdown: Long
)
