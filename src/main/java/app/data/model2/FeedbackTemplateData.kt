package app.data.model2

data class FeedbackTemplateData(
    val issue_bind_type_info: BindInfoData?,
    val issue_update_type_info: UpdateInfoData?,
    val issue_game_bind_info: FeedbackGameInfo?
) {
    fun getBindInfo(): BindInfoData? = issue_bind_type_info
    fun getUpdateInfo(): UpdateInfoData? = issue_update_type_info
    /**
     * Null whenever there is no bind info.
     */
    fun getHelpUrl(): String? = issue_bind_type_info?.help_url
    /**
     * Null info, a null id and an empty id all count as not bound.
     */
    fun isBind(): Boolean = issue_game_bind_info?.game_userid?.isNotEmpty() == true

    // An update issue uses its own id even when that id is null; only without one the bind issue's id is used
    fun issueType(): Int? =
        if (getUpdateInfo() != null) getUpdateInfo()?.id else getBindInfo()?.id
}
