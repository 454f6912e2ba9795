/*
 * Fills each feedback row from its IssueListItem and gives the row a click listener tied to that
 * item. statusText turns the withdrawn flag and the status code into the state label.
 */
package app.client.main.ui.adapter.feedback;

import app.data.model.IssueListItem;
import app.feedback.upload.FeedbackDetailClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

/**
 * The user's feedback list: subject, state, number and submit time of each feedback; a tap opens
 * its detail.
 */
public class FeedbackAdapter extends BaseQuickAdapter<IssueListItem, BaseViewHolder> {

    public FeedbackAdapter(List<IssueListItem> data) {
        super(R.layout.item_feedback_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final IssueListItem item) {
        // A null subject, number or time shows as empty text, and the label prefixes stay in
        // place.
        holder.setText(R.id.tv_feedback_subject, item.getSubject() == null ? "" : item.getSubject());
        holder.setText(R.id.tv_feedback_status, statusText(item));
        holder.setText(R.id.tv_feedback_sn, "反馈编号：" + (item.getSn() == null ? "" : item.getSn()));
        holder.setText(R.id.tv_feedback_time, "提交时间：" + (item.getSubmitted_at() == null ? "" : item.getSubmitted_at()));
        // A new listener is set on each bind, so a recycled row opens the item it now shows, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new FeedbackDetailClickListener(this, item));
    }

    /** 已撤销 when withdrawn, 已完成 when finished, else 处理中. */
    static String statusText(IssueListItem item) {
        // The withdrawn flag is checked first. An item with is_undo 1 and status 2 shows 已撤销, not
        // 已完成.
        if (item.getIs_undo() == 1) {
            return "已撤销";
        }
        return item.getStatus() == 2 ? "已完成" : "处理中";
    }
}
