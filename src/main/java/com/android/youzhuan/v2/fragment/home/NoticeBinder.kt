/*
 * Fills one notice row shown by a text switcher. The subject goes into the content text. The label
 * tag is shown with its text only when a label is present, and is hidden otherwise.
 */
package com.android.youzhuan.v2.fragment.home

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.data.model.NoticeData
import com.android.youzhuan.widgets.CommonTextSwitcherView
import com.zw.youpai.R

class NoticeBinder : CommonTextSwitcherView.TextSwitcherListener {
    override fun bind(view: View, data: Any?) {
        // Null data gives an empty subject and a hidden tag.
        val noticeData = data as NoticeData?
        val tvTag = view.findViewById<TextView>(R.id.tv_notice_tag)
        view.findViewById<TextView>(R.id.tv_notice_content)
            ?.text = noticeData?.noticeSubject ?: ""
        if (TextUtils.isEmpty(noticeData?.labelName)) {
            tvTag?.visibility = View.GONE
        } else {
            tvTag?.visibility = View.VISIBLE
            tvTag?.text = noticeData?.labelName ?: ""
        }
    }
}
