package app.core.main.home.presenter.task

import com.android.youzhuan.v2.presenter.home.HomePresenterV3

/** After the browse time was posted, the new-user tasks are loaded again to show the progress. */
class BrowserTimeResultAction(private val presenter: HomePresenterV3) : () -> Unit {
    override fun invoke() {
        presenter.getNewUserTaskList()
    }
}
