/*
 * A no-argument callback that asks the daily sign presenter for the sign-in calendar of the
 * current month and returns Unit.
 */
package app.task.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.android.youzhuan.v2.presenter.task.DailySignPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DailySignAction extends Lambda<Unit> implements Function0<Unit> {
    public final DailySignPresenter presenter;

    @Override
    public final Unit invoke() {
        // Current month as "yyyy-MM"
        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        // The date is read on each invoke, not when the action is built, so a reused action
        // requests whichever month is current at that call, formatted with the default locale.
        this.presenter.getMonthSignCalendar(month);
        return Unit.INSTANCE;
    }

    public DailySignAction(DailySignPresenter dailySignPresenter) {

        super(0);

        this.presenter = dailySignPresenter;
    }
}
