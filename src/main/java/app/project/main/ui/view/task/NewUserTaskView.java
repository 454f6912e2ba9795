package app.project.main.ui.view.task;

import java.util.List;

import app.data.model2.NewUserLogData;
import app.data.model2.NewUserTaskData;
import ui.base.dialog.BaseView;

/**
 * The new-user task page as its presenter sees it.
 */
public interface NewUserTaskView extends BaseView {

    /** The new-user task groups and the countdown loaded. */
    void bindData(NewUserTaskData data);

    /** The award records shown in the marquee. */
    void submitAwards(List<NewUserLogData> list);

    /** The user is no longer new: the page has nothing to show. */
    void onNotNewUser();
}
