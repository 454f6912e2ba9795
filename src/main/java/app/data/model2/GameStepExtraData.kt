/*
 * Holds a game's step lists; it totals remaining steps and can mark every receivable step as not
 * receivable, as convertStatusToClose does.
 */
package app.data.model2

data class GameStepExtraData(
    val status: Int,
    val project_step: List<ProjectStep>,
    val project_other: List<ProjectStep>,
    val project_rebate: List<ProjectStep>,
    val project_extra: List<ExtraInfo>
) {
    /**
     * Sums each ProjectStep's restStep() over the step, other and rebate lists; project_extra is
     * not counted.
     */
    fun restStep():Int = project_step.map { it.restStep() }.sum() +
            project_other.map { it.restStep() }.sum()+
            project_rebate.map { it.restStep() }.sum()

    /**
     * 将所有的应收, 重置为不可领取
     * */
    fun convertStatusToClose(){
        project_step.onEach(ResetReceivableAction)
        project_other.onEach(ResetReceivableAction)
        project_rebate.onEach(ResetReceivableAction)
    }

    fun isClose():Boolean = status==4001
}
