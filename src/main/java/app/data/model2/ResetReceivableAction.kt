/*
 * Stateless function object that changes is_receivable from 1 to 0 in each step's progress,
 * skipping nulls.
 */
package app.data.model2

object ResetReceivableAction : (ProjectStep) -> Unit {
    override fun invoke(item: ProjectStep) {
        item.steps?.forEach {
            if (it.progress?.is_receivable == 1) {
                it.progress?.is_receivable = 0
            }
        }
    }

}
