package app.data.model2

/**
 * One step of a game's reward project: its number, what to do, the reward, who may take it
 * (allowed_member_type 0 = everybody) and the user's progress (absent when not logged in).
 */
data class TaskStep(
    val num: Int,
    val requirement_title: String?,
    val reward_value: String?,
    val reward_unit: String?,
    val allowed_member_type: Int,
    val progress: StepProgress?
)
