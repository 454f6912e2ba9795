package app.task.view;

import com.rxjava.rxlife.RxLifeScope;

/**
 * The task page as its presenter sees it.
 */
public interface TaskView {

    /** The scope the page's requests run in; null once the page is gone. */
    RxLifeScope getLifeScope();

    /** The activeness award of the given slot was received: the gold it paid is shown. */
    void showActivenessSuccessDialog(int activeness, int index);
}
