/*
 * Describes one numbered step: its requirement title, reward value and unit, allowed member type
 * and optional progress.
 */
package app.data.model2

data class Step(
    val num: Int,
    val requirement_title: String?,
    val reward_value: String?,
    val reward_unit: String?,
    val allowed_member_type: Int,
    val progress: StepProgress?
)
