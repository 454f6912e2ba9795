/*
 * Shows the result dialog after a sign-in, a task or an activeness reward is claimed, filling one
 * fixed layout from a reward passed as JSON in the fragment arguments. createBinding inflates the
 * layout and collects its views into a GroupedBinding, throwing if any required view id is
 * missing. onViewInitialized casts that binding back, reads the TASK_RESULT, TYPE_NAME and INDEX
 * arguments, parses the reward with Gson and fills the title, text and icons according to the
 * ResultType.
 */
package com.android.youzhuan.v2.dialog.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import ui.base.dialog.BaseDialogFragment
import ui.base.dialog.DialogView
import app.data.model2.TaskRewardData
import app.ui.binding.GroupedBinding
import ui.dialog.task.TaskSuccessClickListener
import com.android.youzhuan.base.base.BasePresenter
import com.zw.youpai.R
import app.sync.util.CommonUtils

class TaskSuccessDialog : BaseDialogFragment<BasePresenter<DialogView>, ViewBinding>() {

    /**
     * Argument keys: TASK_RESULT holds the reward as JSON text, TYPE_NAME a serialized ResultType
     * and INDEX the position in activenessIcons.
     */
    companion object {
        const val TASK_RESULT: String = "task_result"
        const val TYPE_NAME: String = "type"
        const val INDEX: String = "index"
    }

    /**
     * Selects which branch of onViewInitialized fills the dialog; TYPE_TASK is used when no type
     * is passed.
     */
    enum class ResultType {
        TYPE_SIGN,
        TYPE_TASK,
        TYPE_ACTIVENESS
    }

    // Icons of the activeness reward tiers, picked by the "index" argument
    private val activenessIcons by lazy {
        listOf(
            R.mipmap.ic_activeness30_opening,
            R.mipmap.ic_activeness60_opening,
            R.mipmap.ic_activeness90_opening,
            R.mipmap.ic_activeness120_opening
        )
    }

    override fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * An anonymous presenter that adds no behaviour of its own and is bound to this dialog as its
     * view.
     */
    override fun createPresenter(): BasePresenter<DialogView> = object : BasePresenter<DialogView>(this@TaskSuccessDialog) {}

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent; the root must be a LinearLayout, or the cast passed to
        // GroupedBinding throws ClassCastException.
        val view = inflater.inflate(R.layout.dialog_sign_success, null, false)
        // Id of the view being looked up, reported when the layout lacks it
        var missingId = R.id.group_activeness
        // Each lookup first records its id in missingId, so a null result leaves run with
        // missingId naming the view that failed; the function returns from inside run only when
        // every lookup succeeds.
        run {
            val groupActiveness = view.findViewById<Group>(R.id.group_activeness) ?: return@run
            missingId = R.id.group_growth
            val groupGrowth = view.findViewById<Group>(R.id.group_growth) ?: return@run
            missingId = R.id.group_point
            val groupPoint = view.findViewById<Group>(R.id.group_point) ?: return@run
            missingId = R.id.iv_activeness
            val ivActiveness = view.findViewById<ImageView>(R.id.iv_activeness) ?: return@run
            missingId = R.id.iv_close
            val ivClose = view.findViewById<ImageView>(R.id.iv_close) ?: return@run
            missingId = R.id.iv_gold
            val ivGold = view.findViewById<ImageView>(R.id.iv_gold) ?: return@run
            missingId = R.id.iv_growth
            val ivGrowth = view.findViewById<ImageView>(R.id.iv_growth) ?: return@run
            missingId = R.id.iv_point
            val ivPoint = view.findViewById<ImageView>(R.id.iv_point) ?: return@run
            missingId = R.id.layout_content
            val layoutContent = view.findViewById<ConstraintLayout>(R.id.layout_content) ?: return@run
            missingId = R.id.layout_reward
            val layoutReward = view.findViewById<ConstraintLayout>(R.id.layout_reward) ?: return@run
            missingId = R.id.tv_activeness
            val tvActiveness = view.findViewById<TextView>(R.id.tv_activeness) ?: return@run
            missingId = R.id.tv_content
            val tvContent = view.findViewById<TextView>(R.id.tv_content) ?: return@run
            missingId = R.id.tv_growth
            val tvGrowth = view.findViewById<TextView>(R.id.tv_growth) ?: return@run
            missingId = R.id.tv_point
            val tvPoint = view.findViewById<TextView>(R.id.tv_point) ?: return@run
            missingId = R.id.tv_title
            val tvTitle = view.findViewById<TextView>(R.id.tv_title) ?: return@run
            return GroupedBinding(
                view as LinearLayout, groupActiveness, groupGrowth, groupPoint,
                ivActiveness, ivClose, ivGold, ivGrowth, ivPoint, layoutContent, layoutReward,
                tvActiveness, tvContent, tvGrowth, tvPoint, tvTitle
            )
        }
        // Reached only after a failed lookup; getResourceName turns the id into its full resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewInitialized() {
        val binding = getBinding() as GroupedBinding
        binding.medalIcon.setOnClickListener(TaskSuccessClickListener(this))

        // Gson returns null for a null string, so a missing TASK_RESULT leaves reward null and
        // skips all filling below, including showing medalIcon.
        val reward = Gson().fromJson(
            arguments?.getString(TASK_RESULT),
            TaskRewardData::class.java
        )
        // Falls back to TYPE_TASK when arguments are null or the key is absent.
        val type = (arguments?.getSerializable(TYPE_NAME) as ResultType?) ?: ResultType.TYPE_TASK
        // getInt yields 0 for an absent key, and null arguments also give 0, which selects the
        // first tier icon.
        val index = arguments?.getInt(INDEX) ?: 0

        if (reward != null) {
            when (type) {
                ResultType.TYPE_SIGN -> {
                    binding.titleText.setText("签到成功")
                    binding.imageTime.setImageResource(R.mipmap.ic_sign_success_gold)
                    // Builds one sentence from every non-zero reward, kept in the order active,
                    // growth, integral, gold.
                    val sb = StringBuffer("恭喜您获得")
                    val rewards = mutableListOf<String>()
                    if (reward.reward_active != 0) {
                        rewards.add("${reward.reward_active}活跃度")
                    }
                    if (reward.reward_growth != 0) {
                        rewards.add("${reward.reward_growth}成长值")
                    }
                    if (reward.reward_integral != 0) {
                        rewards.add("${reward.reward_integral}积分")
                    }
                    if (reward.reward_gold != 0) {
                        rewards.add("${reward.reward_gold}金币")
                    }
                    // With active 10, growth 5 and gold 20 the text is 恭喜您获得10活跃度,5成长值和20金币. A
                    // single reward is appended bare because index 0 is matched first. With no
                    // non-zero reward, only the prefix is shown.
                    rewards.forEachIndexed { i, str ->
                        when (i) {
                            0 -> sb.append(str)
                            rewards.size - 1 -> sb.append("和$str")
                            else -> sb.append(",$str")
                        }
                    }
                    binding.descText.setText(sb)
                }
                // Hides the description and image and shows one row per non-zero reward; the gold
                // amount is not shown in this branch.
                ResultType.TYPE_TASK -> {
                    binding.titleText.setText("领取成功")
                    binding.dialogContent.visibility = View.VISIBLE
                    binding.descText.visibility = View.GONE
                    binding.imageTime.visibility = View.GONE

                    // Rows are only ever made visible here, so a zero reward keeps whatever
                    // visibility the layout gives that group.
                    if (reward.reward_active != 0) {
                        binding.groupMarkIcon.visibility = View.VISIBLE
                        binding.contentText.setText("活跃度+${reward.reward_active}")
                    }

                    if (reward.reward_integral != 0) {
                        binding.groupTime.visibility = View.VISIBLE
                        binding.timerText.setText("积分+${reward.reward_integral}")
                    }

                    if (reward.reward_growth != 0) {
                        binding.groupSplit.visibility = View.VISIBLE
                        binding.remainingText.setText("成长值+${reward.reward_growth}")
                    }
                }
                ResultType.TYPE_ACTIVENESS -> {
                    binding.titleText.setText("领取成功")
                    binding.descText.setText("金币+${reward.reward_gold}")

                    // index must be 0 to 3; any other value makes activenessIcons[index] throw
                    // IndexOutOfBoundsException.
                    binding.imageTime.setImageResource(activenessIcons[index])
                    // Enlarges the icon to 110 by 90 dp with a 34 dp bottom margin; reassigning
                    // layoutParams makes the view take the new size.
                    val layoutParams = binding.imageTime.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.apply {
                        width = CommonUtils.dp2px(110f)
                        height = CommonUtils.dp2px(90f)
                        bottomMargin = CommonUtils.dp2px(34f)
                    }
                    binding.imageTime.layoutParams = layoutParams
                }
            }

            // Shown for every type, but only when a reward was parsed.
            binding.medalIcon.visibility = View.VISIBLE
        }
    }

}
