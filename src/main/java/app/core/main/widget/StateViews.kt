package app.core.main.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.sync.util.CommonUtils

/**
 * The views a page shows instead of its content: empty, error and a placeholder with an icon,
 * title, hint and button. Each is built in code: a centred column, topMargin (dp) above it.
 */
object StateViews {

    @JvmStatic
    fun emptyView(context: Context?, onClick: View.OnClickListener?, clickable: Boolean, topMargin: Float): View? =
        placeholderView(context, "暂无数据", 0, null, null, onClick, clickable, topMargin)

    @JvmStatic
    fun errorView(context: Context?, onRetry: View.OnClickListener?, clickable: Boolean, topMargin: Float): View? =
        placeholderView(context, "网络异常，请稍后尝试", 0, null, "重试", onRetry, clickable, topMargin)

    /**
     * iconRes 0 shows no icon, a null subtitle or buttonText no such line; onClick is run by the
     * button, or by the whole view when it is clickable and has no button.
     */
    @JvmStatic
    fun placeholderView(
        context: Context?,
        title: String?,
        iconRes: Int,
        subtitle: String?,
        buttonText: String?,
        onClick: View.OnClickListener?,
        clickable: Boolean,
        topMargin: Float
    ): View? {
        context ?: return null
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setPadding(0, CommonUtils.dp2px(topMargin), 0, 0)
        }
        if (iconRes != 0) {
            column.addView(ImageView(context).apply { setImageResource(iconRes) })
        }
        if (title != null) {
            column.addView(label(context, title, 15f, "#333333"))
        }
        if (subtitle != null) {
            column.addView(label(context, subtitle, 13f, "#999999"))
        }
        if (buttonText != null) {
            val button = label(context, buttonText, 14f, "#FF6A00")
            val padding = CommonUtils.dp2px(8f)
            button.setPadding(padding * 3, padding, padding * 3, padding)
            button.setOnClickListener(onClick)
            column.addView(button)
        } else if (clickable && onClick != null) {
            column.setOnClickListener(onClick)
        }
        return column
    }

    private fun label(context: Context, text: String, sizeSp: Float, color: String): TextView =
        TextView(context).apply {
            this.text = text
            textSize = sizeSp
            setTextColor(Color.parseColor(color))
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = CommonUtils.dp2px(10f) }
        }
}
