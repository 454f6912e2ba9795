/*
 * Renders a feedback thread as a vertical timeline of Feedback rows, each with title, content and
 * timestamp text. The adapter's fields replyStatus, lastUrgeTime and urgeStatus are read by
 * convert on every bind. They decide whether the first row shows the urge icon and how the last
 * row's status marker looks. Changes to these fields only show on rows that are bound again.
 */
package app.feedback.upload;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import app.data.model.Feedback;
import app.ui.binding.ItemVideoBinding;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ScheduleProgressAdapter extends BindingAdapter{
    public  int replyStatus;
    public  String lastUrgeTime;
    public  int urgeStatus;
    /**
     * Parses lastUrgeTime, so that string must follow this pattern. Otherwise parsing fails and
     * the last urge time counts as zero.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Mask bit 2 swaps user_reply_status for an empty string before the null check, and bit 4
     * forces replyStatus to 0. For example, mask 6 ignores both arguments. With bit 2 clear, a
     * null user_reply_status throws. The string is never stored.
     */
    public ScheduleProgressAdapter(List<Feedback> data, String user_reply_status,int replyStatus, int mask) {
        super(data);
        Intrinsics.checkNotNullParameter( (mask&2)!=0?"":user_reply_status, "user_reply_status");
        this.replyStatus = (mask&4)!=0?0:replyStatus;
        // An empty string cannot be parsed, so until a caller sets a real time the urge check
        // treats the last urge as time zero.
        this.lastUrgeTime = "";
    }
        @Override
        public void convert(BaseViewHolder holder, Object o) {
            ViewBindingHolder viewBinding = (ViewBindingHolder) holder;
            Feedback feedback = (Feedback) o;
            Intrinsics.checkNotNullParameter(viewBinding, "holder");
            Intrinsics.checkNotNullParameter(feedback, "item");

            ItemVideoBinding binding = (ItemVideoBinding) viewBinding.binding;
            // the urge button shows on the first row only, once 30 minutes have passed since the last urge
            if (this.replyStatus == 0 && viewBinding.getAbsoluteAdapterPosition() == 0) {
                long currentTime = System.currentTimeMillis();
                // compareTime stays 0 when parsing fails, so the elapsed time is huge and the icon
                // shows unless urgeStatus is 1.
                long compareTime = 0;
                try {
                    Date date = this.dateFormat.parse(lastUrgeTime);
                    compareTime = date.getTime();
                } catch (Exception ignored) {
                }
                // 30 * 60 * 1000 is 1,800,000 ms. An urge logged 10 minutes ago gives 600,000 ms,
                // below that limit, so the icon stays hidden.
                if (currentTime - compareTime < 30 * 60 * 1000 || urgeStatus == 1) {
                    ImageView imageView7 = binding.cover;
                    Intrinsics.checkNotNullExpressionValue(imageView7, "layoutUrge");
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    imageView7.setVisibility(8);
                } else {
                    binding.cover.setVisibility(0);

                }
            } else {
                // Every other row, and every row once replyStatus is non-zero, hides the icon
                // explicitly so a recycled view does not keep it showing.
                binding.cover.setVisibility(8);
            }
            // The last row hides its connecting line. Its marker is inactive when replyStatus is 2
            // and active otherwise. All earlier rows use the inactive marker and show the line.
            if (viewBinding.getAbsoluteAdapterPosition() == data.size() - 1) {
                View view = binding.separator;
                Intrinsics.checkNotNullExpressionValue(view, "viewVerticalLine");
                view.setVisibility(8);

                if (this.replyStatus == 2) {
                    binding.divider.setBackgroundResource(R.drawable.shape_feedback_status_inactive);
                } else {
                    binding.divider.setBackgroundResource(R.drawable.shape_feedback_status_active);
                }
            } else {
                binding.divider.setBackgroundResource(R.drawable.shape_feedback_status_inactive);
                binding.separator.setVisibility(0);

            }
            TextView textView = binding.title;
            String content = feedback.getContent();
            if (content == null) {
                content = "";
            }
            textView.setText(content);
            // Visibility is decided on the raw content, so null or empty content hides the view
            // even though an empty string was set.
            if (!TextUtils.isEmpty(feedback.getContent())) {
                textView.setVisibility(0);
            } else {
                textView.setVisibility(8);
            }

            TextView textView2 = binding.duration;
            // Null title and log_at values are shown as empty text instead of passing null to
            // setText.
            String title = feedback.getTitle();
            if (title == null) {
                title = "";
            }
            textView2.setText(title);
            TextView textView3 = binding.author;
            String log_at = feedback.getLog_at();
            if (log_at == null) {
                log_at = "";
            }
            textView3.setText(log_at);

        }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent){
            View view = inflater.inflate(R.layout.item_my_schedule, parent, false);

            // i holds the id being looked up, so the exception reports the first view missing from
            // item_my_schedule.
            int i = R.id.layout_urge;
            ImageView layoutUrge = view.findViewById(R.id.layout_urge);
            if (layoutUrge != null) {
                i = R.id.tv_des;
                TextView tvDes = view.findViewById(R.id.tv_des);
                if (tvDes != null) {
                    i = R.id.tv_question_time;
                    TextView tvQuestionTime = view.findViewById(R.id.tv_question_time);
                    if (tvQuestionTime != null) {
                        i = R.id.tv_question_tit;
                        TextView tvQuestionTitle = view.findViewById(R.id.tv_question_tit);
                        if (tvQuestionTitle != null) {
                            i = R.id.view_process_status;
                            View viewProcessStatus = view.findViewById(R.id.view_process_status);
                            if (viewProcessStatus != null) {
                                i = R.id.view_vertical_line;
                                View viewVerticalLine = view.findViewById(R.id.view_vertical_line);
                                if (viewVerticalLine != null) {
                                    ItemVideoBinding binding = new ItemVideoBinding((ConstraintLayout) view, layoutUrge, tvQuestionTitle, tvDes, tvQuestionTime, viewProcessStatus, viewVerticalLine);
                                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
