/*
 * Counts down the new-user task period on the home screen. Each tick writes the remaining time
 * into the fragment's new-user task binding. When time runs out, it asks the home presenter to
 * reload the new-user task list.
 */
package com.android.youzhuan.v2.fragment.home

import com.android.youzhuan.utils.LifecycleCountDownTimer
import com.android.youzhuan.v2.presenter.home.HomePresenterV3

class HomeCountDownTimer(
    private val homeFragment: HomeFragmentV3,
    millisInFuture: Long
) : LifecycleCountDownTimer(millisInFuture) {

    // Shows the remaining time as "[d天 ]HH:mm:ss"
    override fun onTick(millisUntilFinished: Long) {
        val textView = homeFragment.newUserTaskBinding.countDownText

        val builder = StringBuilder()
        builder.append("")
        // Works in whole seconds. For example, 90061000 ms is 90061 s, shown as 1天 01:01:01. The
        // day part is left out when less than one day remains.
        var time = millisUntilFinished / 1000
        if (time / 60 / 60 / 24 > 0) {
            builder.append(time / 60 / 60 / 24).append("天 ")
        }
        // Each remainder step strips the unit just written, so hours, minutes and seconds are
        // padded to two digits separately.
        time %= 60 * 60 * 24
        if (time / (60 * 60) < 10) {
            builder.append("0")
        }
        builder.append(time / (60 * 60)).append(":")
        time %= 60 * 60
        if (time / 60 < 10) {
            builder.append("0")
        }
        builder.append(time / 60).append(":")
        time %= 60
        if (time < 10) {
            builder.append("0")
        }
        builder.append(time)
        textView.text =
            "倒计时: $builder"
    }

    /**
     * Relies on the fragment's presenter being a HomePresenterV3, since the cast throws otherwise.
     */
    override fun onFinish() {
        (homeFragment.presenter as HomePresenterV3).getNewUserTaskList()
    }
}
