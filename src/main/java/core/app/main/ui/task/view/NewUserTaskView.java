package core.app.main.ui.task.view;

import app.data.model2.NewUserLogData;
import app.data.model2.NewUserTaskData;

import com.rxjava.rxlife.RxLifeScope;

import java.util.List;

/**
 * The new-user task page as its presenter sees it.
 */
public interface NewUserTaskView {

    /** The scope the page's requests run in; null once the page is gone. */
    RxLifeScope getLifeScope();

    void showNewUserTasks(NewUserTaskData data);

    /** The task list could not be loaded. */
    void showLoadFailed();

    /** The rewards received so far (null when the reply had none). */
    void showLogList(List<NewUserLogData> logs);
}
