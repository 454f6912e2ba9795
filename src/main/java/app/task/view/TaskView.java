package app.task.view;

import com.rxjava.rxlife.RxLifeScope;

/**
 * The task page as its presenter sees it.
 */
public interface TaskView {

    /** The scope the page's requests run in; null once the page is gone. */
    RxLifeScope getLifeScope();

    /** An activeness award of amount (of the given award type) was received. */
    void onAwardReceived(int amount, int type);
}
