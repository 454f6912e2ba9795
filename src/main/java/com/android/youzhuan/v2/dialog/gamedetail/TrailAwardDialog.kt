/*
 * Shows a reward popup for a trial task. createBinding inflates the dialog layout, checks each
 * required child view and wraps them in a DialogButtonsBinding. onViewInitialized then reads
 * reward JSON from the "award" argument and fills in the texts and click listeners. When the
 * payload carries a bonus, the dialog switches to a second variant with a visible message line, a
 * smaller headline and larger top margins.
 */
package com.android.youzhuan.v2.dialog.gamedetail

import com.app.core.ui.dialog.gamedetail.ConfirmListener
import com.app.core.ui.dialog.gamedetail.ContinueEarnListener
import com.app.core.ui.dialog.gamedetail.IconClickListener
import app.data.model2.CollectRewardData
import ui.base.dialog.BaseDialogFragment
import ui.base.dialog.DialogView
import app.ui.binding.DialogButtonsBinding
import com.google.gson.Gson
import com.zw.youpai.R
import com.android.youzhuan.base.base.BasePresenter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class TrailAwardDialog : BaseDialogFragment<BasePresenter<DialogView>, ViewBinding>() {

    companion object {
        /**
         * Gold amount shown when the payload has no reward or no add_gold, so the headline reads
         * "+0金币" rather than containing "null".
         */
        private const val DEFAULT_VALUE = 0
    }

    override fun createPresenter(): BasePresenter<DialogView> {
        // An empty anonymous subclass satisfies the base class's presenter requirement and adds no
        // behaviour.
        return object : BasePresenter<DialogView>(this) {}
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // The layout is inflated with no parent, and its root must be a LinearLayout, or the cast
        // when building the binding throws ClassCastException.
        val view = inflater.inflate(R.layout.dialog_trail_award, null, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnTx: Button = requireView(R.id.btn_tx)
        val btnZq: Button = requireView(R.id.btn_zq)
        val ivBg: ImageView = requireView(R.id.iv_bg)
        val ivClose: ImageView = requireView(R.id.iv_close)
        val tvExtraAward: TextView = requireView(R.id.tv_extra_award)
        val tvPopCon: TextView = requireView(R.id.tv_popCon)
        val tvPopCon2: TextView = requireView(R.id.tv_popCon2)
        val tvPopConRed: TextView = requireView(R.id.tv_popConRed)
        val tvPopTips: TextView = requireView(R.id.tv_popTips)
        val tvPopTitle: TextView = requireView(R.id.tv_popTitle)
        // Views are passed by position, so their order must match DialogButtonsBinding's
        // constructor; onViewInitialized reaches them through that class's own property names.
        return DialogButtonsBinding(
            view as LinearLayout, btnTx, btnZq, ivBg, ivClose,
            tvExtraAward, tvPopCon, tvPopCon2, tvPopConRed, tvPopTips, tvPopTitle
        )
    }

    override fun onViewInitialized() {
        // Gson yields null for a missing "award" string, and the method then returns before any
        // text or listener is set, leaving the dialog without button handlers.
        val payload = Gson().fromJson(
            arguments?.getString("award"),
            CollectRewardData::class.java
        ) ?: return

        (binding as DialogButtonsBinding).apply {
            // Example: add_gold 50 gives "+50金币"; a null reward or add_gold gives "+0金币".
            labelText.text = "+${payload.reward?.add_gold ?: DEFAULT_VALUE}金币"
            hintText.text = payload.reward?.conversion_amount_content.orEmpty()
            valueText.text = payload.reward?.notice_content.orEmpty()

            iconImage.setOnClickListener(IconClickListener(this@TrailAwardDialog))

            cancelButton.text = "继续赚钱"
            cancelButton.setOnClickListener(ContinueEarnListener(this@TrailAwardDialog))

            // This block runs only for a non-null bonus; otherwise the footer stays visible and
            // the other views keep their layout values.
            payload.bonus?.let { bonusInfo ->
                footerText.visibility = View.GONE
                messageText.visibility = View.VISIBLE
                labelText.textSize = 16f
                // Action and result are joined with no separator, and a null part becomes empty:
                // action null and result "x" gives "x".
                messageText.text = "${bonusInfo.action.orEmpty()}${bonusInfo.result.orEmpty()}"

                // The dp values are converted through AutoSizeUtils, and the params are assigned
                // back so the view requests a new layout; the cast throws if the parent's params
                // do not support margins.
                val hintParams = hintText.layoutParams as ViewGroup.MarginLayoutParams
                hintParams.topMargin = AutoSizeUtils.dp2px(context, 16f)
                hintText.layoutParams = hintParams

                val valueParams = valueText.layoutParams as ViewGroup.MarginLayoutParams
                valueParams.topMargin = AutoSizeUtils.dp2px(context, 30f)
                valueText.layoutParams = valueParams
            }

            // The confirm listener is attached after the bonus branch, so both variants get it.
            confirmButton.setOnClickListener(ConfirmListener(this@TrailAwardDialog))
        }
    }
}
