/*
 * Holds a nullable list of daily tasks and a nullable link to their rules.
 */
package app.data.model2

data class DailyTaskListData(
        val list: List<DailyTaskData>?,
        val rule_url:String?//规则链接
)
