/*
 * Shows a countdown in the activity's detailText. Each tick writes the prefix, a fixed suffix and
 * the remaining time, and onFinish clears the text.
 */
package com.android.youzhuan.v2.activity.gamedetail

import app.ui.binding.HomeTabBinding
import com.android.youzhuan.utils.LifecycleCountDownTimer

class StartEndDateCountDownTimer(val activity: GameDetailsV3Activity, val prefix: String, millisInFuture: Long) :
    LifecycleCountDownTimer(millisInFuture) {


    override fun onTick(millisUntilFinished: Long) {
        val state = prefix + "剩余"
        var time = ""
        // Whole seconds only, so a sub-second remainder is dropped; 90061500 ms gives 90061 s.
        var s = millisUntilFinished / 1000

        // Days appear only when at least one remains, while hours, minutes and seconds are padded
        // to two digits; 90061 s reads 1天 01:01:01.
        val day = (s / (24 * 3600))
        if (day > 0) {
            time = "${time}${day}天 "
        }

        s %= (24 * 3600)

        val hour = s / 3600
        if (hour < 10) {
            time = "${time}0"
        }
        time = "${time}${hour}:".toString()

        s %= 3600

        val min = s / 60
        if (min < 10) {
            time = "${time}0"
        }
        time = "${time}${min}:"

        s %= 60

        if (s < 10) {
            time = "${time}0"
        }
        time += s
        (activity.binding as HomeTabBinding).detailText.text = state + time
    }

    override fun onFinish() {
        (activity.binding as HomeTabBinding).detailText.text = ""
    }
}
