/*
 * Shows a two-button confirmation dialog whose text, button labels and click handling are picked
 * from an integer TYPE stored in its arguments Bundle. Callers build it through newInstance or
 * createConfirmDialog, attach an ActionListener and show it. When the view is ready,
 * onViewInitialized applies shared defaults, then one when-branch overwrites labels and listeners
 * for its type. Buttons report true or false through the listener and then dismiss.
 * setTitleAndMessage renders the body either as plain text or, when it finds certain tags, as
 * HTML.
 */
package com.android.youzhuan.v2.dialog.common

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ui.base.dialog.BaseDialogFragment
import ui.base.dialog.DialogView
import app.ui.binding.TipDialogBinding
import app.cyratra.utils.MarginUtils
import app.cyratra.utils.RankTextUtils
import app.cyratra.utils.TextSizeTagHandler
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.base.base.BasePresenter

class SimpleActionDialog : BaseDialogFragment<BasePresenter<DialogView>, TipDialogBinding>() {

    /**
     * Read at click time, not at setup, so a listener set after show still receives results; while
     * null, taps only dismiss because every call goes through a safe call.
     */
    private var actionListener: ActionListener? = null

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda, e.g. setActionListener { ok
     * -> ... }.
     */
    fun interface ActionListener {
        fun onResult(isConfirmed: Boolean)
    }

    fun setActionListener(listener: ActionListener) {
        actionListener = listener
    }

    /**
     * The anonymous subclass adds nothing; it only binds a BasePresenter to this dialog as its
     * DialogView.
     */
    override fun createPresenter(): BasePresenter<DialogView> {
        return object : BasePresenter<DialogView>(this@SimpleActionDialog) {}
    }

    override fun createBinding(inflater: LayoutInflater): TipDialogBinding = TipDialogBinding.inflate(inflater)

    override fun onViewInitialized() {
        // getInt returns 0 when the key is missing and the whole value is null without arguments;
        // neither matches a branch, so the dialog keeps only the defaults set below.
        val type = arguments?.getInt("TYPE")
        // These defaults run first and each branch overrides only what differs, so any label or
        // listener a branch does not touch stays as set here.
        binding.closeIcon.visibility = View.GONE
        binding.confirmText.text = "确认"
        binding.tvCancel.text = "取消"
        binding.tvCancel.visibility = View.VISIBLE
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        when (type) {
            // Here, and in types 13, 10 and 9, the roles are swapped: the confirmText view shows
            // the cancel label and only dismisses, while tvCancel carries the action label and
            // reports true.
            31 -> {//关闭签到提醒
                setTitleAndMessage("确定关闭签到提醒吗？", "关闭后您将不再收到签到提醒，有可能会错过签到哦")
                binding.contentText.gravity = Gravity.CENTER
                MarginUtils.setMargins(binding.contentText, 27, 35, 0, 0, 24)
                binding.confirmText.text = "取消"
                binding.tvCancel.text = "确定"
                binding.tvCancel.setOnClickListener {
                    // Click callbacks already run on the main thread, so Activity.runOnUiThread
                    // runs the block immediately; requireActivity throws if the fragment is no
                    // longer attached.
                    requireActivity().runOnUiThread {
                        actionListener?.onResult(true)
                        dismiss()
                    }
                }

                binding.confirmText.setOnClickListener {
                    requireActivity().runOnUiThread {
                        dismiss()
                    }
                }
            }

            20 -> {//撤销反馈
                // An empty title makes setTitleAndMessage hide the title view, leaving only the
                // centred question.
                setTitleAndMessage("", "你确定要撤销这条反馈吗？")
                binding.contentText.gravity = Gravity.CENTER
                binding.confirmText.setOnClickListener {
                    actionListener?.onResult(true)
                    dismiss()
                }
            }

            13 -> {
                // 弹出修改绑定手机号 提示
                val message =
                    "你正在进行修改绑定手机号操作,修改成功后将会扣除您20000金币！\n解绑的手机号在90天内将无法绑定${YouzhuanApplication.appName}账号，是否修改？"
                // The first highlight colours the coin amount; its result is then used as a
                // mutable span target for a second, manual highlight.
                val spannable = RankTextUtils.highlight(
                    message,
                    "20000金币",
                    Color.parseColor("#E94444")
                )
                val daysHighlight = Color.parseColor("#E94444")
                // The spans sit on the same characters as this string, so indices found here are
                // valid offsets into spannable.
                val messageText = spannable.toString()
                val daysIndex = messageText.indexOf("90天")
                // "90天" is 3 chars, so a match at index k gives the span [k, k+3); when indexOf
                // returns -1 the check below skips the span and this end value goes unused.
                val daysEndIndex = daysIndex + "90天".length
                if (daysIndex >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(daysHighlight),
                        daysIndex,
                        daysEndIndex,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                binding.contentText.text = spannable

                binding.tvCancel.text = "修改"
                binding.confirmText.text = "取消"
                binding.tvCancel.setOnClickListener {
                    requireActivity().runOnUiThread {
                        actionListener?.onResult(true)
                        dismiss()
                    }
                }
                binding.confirmText.setOnClickListener {
                    dismiss()
                }
            }

            // Only this type and type 7 show the close icon with a listener that reports false, so
            // callers can tell closing apart from accepting.
            11 -> {//开启微信通知绑定
                setTitleAndMessage("开启微信通知绑定", "开启微信通知绑定，第一时间接收最新动态")
                binding.tvCancel.visibility = View.GONE
                binding.confirmText.text = "立即开启"
                binding.confirmText.setOnClickListener {
                    actionListener?.onResult(true)
                    dismiss()
                }
                binding.closeIcon.visibility = View.VISIBLE
                binding.closeIcon.setOnClickListener {
                    actionListener?.onResult(false)
                    dismiss()
                }
            }

            12 -> {//开启微信消息通知
                setTitleAndMessage(
                    "\u5f00\u542f\u5fae\u4fe1\u6d88\u606f\u901a\u77e5",
                    "\u5f00\u542f\u540e\u53ef\u7b2c\u4e00\u65f6\u95f4\u63a5\u6536${YouzhuanApplication.appName}\u7684\u6700\u65b0\u6d88\u606f\u53ca\u8d26\u53f7\u6700\u65b0\u52a8\u6001\u3002(\u9884\u7ea6\u6d3b\u52a8\u3001\u6e38\u620f\u7684\u4e0a\u7ebf\u901a\u77e5\u53ca\u63d0\u73b0\u5230\u8d26\u60c5\u51b5\uff09"
                )
                // Types 12 and 8 show the close icon but keep the default close listener, which
                // dismisses without calling the listener.
                binding.tvCancel.visibility = View.GONE
                binding.confirmText.text = "\u7acb\u5373\u5f00\u542f"
                binding.closeIcon.visibility = View.VISIBLE
                binding.confirmText.setOnClickListener {
                    actionListener?.onResult(true)
                    dismiss()
                }
            }

            10 -> {//解绑支付宝
                val message =
                    "您正在进行解绑支付宝操作,\n被解绑的支付宝90天内将无法绑定${YouzhuanApplication.appName}账号。"
                binding.contentText.text = RankTextUtils.highlight(
                    message,
                    "被解绑的支付宝90天内",
                    Color.parseColor("#E94444")
                )
                binding.confirmText.text = "取消"
                binding.tvCancel.text = "解绑"
                binding.tvCancel.setOnClickListener {
                    requireActivity().runOnUiThread {
                        actionListener?.onResult(true)
                        dismiss()
                    }
                }

                binding.confirmText.setOnClickListener {
                    requireActivity().runOnUiThread {
                        dismiss()
                    }
                }
            }

            9 -> {//解绑微信
                val message =
                    "您正在进行解绑微信操作,\n解绑后，您的部分功能会受限，且被解绑的微信90天内将无法绑定${YouzhuanApplication.appName}账号。"
                binding.contentText.text = RankTextUtils.highlight(
                    message,
                    "被解绑的微信90天内",
                    Color.parseColor("#E94444")
                )
                binding.confirmText.text = "取消"
                binding.tvCancel.text = "解绑"
                binding.tvCancel.setOnClickListener {
                    requireActivity().runOnUiThread {
                        actionListener?.onResult(true)
                        dismiss()
                    }
                }

                binding.confirmText.setOnClickListener {
                    requireActivity().runOnUiThread {
                        dismiss()
                    }
                }
            }

            8 -> {//账号风险，需绑定微信
                setTitleAndMessage(
                    "",
                    "\u7cfb\u7edf\u68c0\u6d4b\u5230\u60a8\u5f53\u524d\u8d26\u53f7\u5b58\u5728\u98ce\u9669\uff0c\u60a8\u7684\u90e8\u5206\u529f\u80fd\u5c06\u53d7\u9650\uff0c\u8bf7\u5148\u7ed1\u5b9a\u5fae\u4fe1\u540e\u518d\u8fdb\u884c\u8be5\u64cd\u4f5c\uff01"
                )
                binding.tvCancel.visibility = View.GONE
                binding.confirmText.text = "\u7acb\u5373\u7ed1\u5b9a"
                binding.closeIcon.visibility = View.VISIBLE
                binding.confirmText.setOnClickListener {
                    actionListener?.onResult(true)
                    dismiss()
                }
            }

            7 -> {//重新进行微信验证
                setTitleAndMessage(
                    "",
                    "\u4e3a\u4e86\u66f4\u597d\u7684\u4fdd\u969c\u60a8\u7684\u8d26\u6237\u5b89\u5168\uff0c\u73b0\u9700\u8981\u60a8\u91cd\u65b0\u8fdb\u884c\u5fae\u4fe1\u9a8c\u8bc1"
                )
                binding.tvCancel.visibility = View.GONE
                binding.confirmText.text = "\u7acb\u5373\u7ed1\u5b9a"
                binding.confirmText.setOnClickListener {
                    actionListener?.onResult(true)
                    dismiss()
                }
                binding.closeIcon.visibility = View.VISIBLE
                binding.closeIcon.setOnClickListener {
                    actionListener?.onResult(false)
                    dismiss()
                }
                // tvCancel is hidden above, so this listener only matters if its visibility
                // changes later.
                binding.tvCancel.setOnClickListener {
                    dismiss()
                }
            }

            1 -> {//开启通知权限
                setTitleAndMessage(
                    "\u6e29\u99a8\u63d0\u793a",
                    "\u60a8\u8fd8\u6ca1\u6709\u5f00\u542f\u901a\u77e5\u6743\u9650\u54e6\uff01\n\u5f00\u542f\u540e\u53ef\u4ee5\u7b2c\u4e00\u65f6\u95f4\u6536\u5230\u6e38\u620f\u4e0a\u7ebf\u901a\u77e5\u54e6\uff01"
                )
                binding.confirmText.text = "\u7ACB\u5373\u5F00\u542F"
                binding.confirmText.setOnClickListener {
                    actionListener?.onResult(true)
                    dismiss()
                }
                // The cancel button stays visible with the default label and dismisses without a
                // callback; only the confirm button reports.
                binding.tvCancel.setOnClickListener {
                    dismiss()
                }
            }

            32 -> {
                // The message is at most 14 characters, so setTitleAndMessage centres it on its
                // own.
                setTitleAndMessage("", "确定清除所有未读消息吗？")
                binding.confirmText.text = "确认"
                binding.confirmText.setOnClickListener {
                    actionListener?.onResult(true)
                    dismiss()
                }
            }

            -1 -> {
                // Missing or null strings become "", which the checks below treat as keep the
                // default label.
                val title = arguments?.getString("title") ?: ""
                val message = arguments?.getString("message") ?: ""
                val confirmText = arguments?.getString("confirm") ?: ""
                val cancelText = arguments?.getString("cancel") ?: ""
                val hideCancel = arguments?.getBoolean("hide_cancel", false) ?: false
                // Bundle.getFloat returns 0f for a missing key; the 1.0f fallback applies only
                // when there are no arguments, and createConfirmDialog always writes this key.
                val btnWeight = arguments?.getFloat("btn_weight") ?: 1.0f

                // 设置按钮比例
                if (btnWeight != 1.0f) {
                    // The cast requires tvCancel to sit directly inside a ConstraintLayout; any
                    // other parent throws ClassCastException.
                    val params = binding.tvCancel.layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalWeight = btnWeight
                    binding.tvCancel.layoutParams = params
                }

                if (confirmText.isNotEmpty()) binding.confirmText.text = confirmText
                if (cancelText.isNotEmpty()) binding.tvCancel.text = cancelText
                if (hideCancel) binding.tvCancel.visibility = View.GONE
                setTitleAndMessage(title, message)
                binding.confirmText.setOnClickListener {
                    actionListener?.onResult(true)
                    dismiss()
                }
                // Unlike the numbered types, the generic dialog reports false on cancel, so one
                // listener can handle both outcomes.
                binding.tvCancel.setOnClickListener {
                    actionListener?.onResult(false)
                    dismiss()
                }
            }

        }
    }

    /**
     * Uses binding, so it may only be called after the view exists, in practice from
     * onViewInitialized.
     */
    fun setTitleAndMessage(title: String?, message: String?) {
        // The title view is only ever hidden here, never made visible again, so a null or empty
        // title keeps it hidden.
        if (TextUtils.isEmpty(title)) {
            binding.titleText.visibility = View.GONE
        }
        binding.titleText.text = title
        // 短文本居中显示
        if (message?.length ?: 0 <= 14) {
            binding.contentText.gravity = Gravity.CENTER
        }
        // 检查文本中是否包含HTML标签
        val containsHtml = message != null && (
            message.contains("<font") ||
            message.contains("<big") ||
            message.contains("<small") ||
            message.contains("<textsize")
        )

        // Detection looks only for these four opening tags; text with other markup such as <b> is
        // shown with its tags as literal characters.
        if (containsHtml) {
            // 将\n替换为<br>以支持HTML格式
            val htmlText = message!!.replace("\n", "<br>")
            // 使用自定义TagHandler来支持<textsize>标签
            val formattedText = Html.fromHtml(htmlText, null, TextSizeTagHandler())
            binding.contentText.text = formattedText
        } else {
            // 没有HTML标签，直接显示文本
            binding.contentText.text = message ?: ""
        }
    }

    /**
     * Consumed in onResume: when true at resume, this dialog swaps itself for a tip dialog.
     */
    private var reserveSuccess = false

    override fun onResume() {
        super.onResume()
        if (reserveSuccess) {
            // Cleared before acting so the swap happens at most once per time the flag is set.
            reserveSuccess = false
            dismiss()
            val tip = SimpleTipDialog()
            tip.arguments = Bundle().apply {
                putString("TITLE", "\u9884\u7ea6\u6210\u529f\u5566\uFF01")
                putString("MESSAGE", "\u6E38\u620F\u4E0A\u7EBF\u540E\u5C0F\u79D8\u4E66\u4F1A\u7B2C\u4E00\u65F6\u95F4\u63D0\u9192\u4F60\u7684\u54E6\uFF01")
                putString("BUTTON", "\u6211\u77E5\u9053\u4E86")
            }
            // Shown through parentFragmentManager, not this dialog's child manager, so the tip
            // stays up after this dialog is dismissed.
            tip.show(parentFragmentManager, "SimpleTipDialog2")
        }
    }

    companion object {

        /**
         * Stores only TYPE; everything else is derived from it in onViewInitialized, and arguments
         * must be set before the dialog is shown.
         */
        @JvmStatic
        fun newInstance(type: Int): SimpleActionDialog {
            return SimpleActionDialog().apply {
                arguments = Bundle().apply {
                    putInt("TYPE", type)
                }
            }
        }

        /**
         * 快速创建确认弹窗
         * @param title 标题（空则不显示）
         * @param message 内容（支持 <font>、<big>、<small>、<textsize> 标签）
         * @param confirmText 确认按钮文字
         * @param cancelText 取消按钮文字（空则使用默认文字）
         * @param hideCancel 隐藏取消按钮
         * @param btnWeight 取消按钮宽度比例（0.7 取消窄，确认宽）
         */
        fun createConfirmDialog(
            title: String? = null,
            message: String? = null,
            confirmText: String? = null,
            cancelText: String? = null,
            hideCancel: Boolean = false,
            btnWeight: Float = 1.0f
        ): SimpleActionDialog {
            // Always uses TYPE -1, the branch that reads the other keys written here.
            return SimpleActionDialog().apply {
                arguments = Bundle().apply {
                    putInt("TYPE", -1)
                    putString("title", title)
                    putString("message", message)
                    putString("confirm", confirmText)
                    putString("cancel", cancelText)
                    putBoolean("hide_cancel", hideCancel)
                    putFloat("btn_weight", btnWeight)
                }
            }
        }
    }
}
