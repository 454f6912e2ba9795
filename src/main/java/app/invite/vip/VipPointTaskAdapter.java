/*
 * Binds DailyTaskData entries into task rows of a VIP points list. inflateBinding maps the
 * item_vip_point_task views into a CaptionCardBinding. convert loads the task icon, writes the
 * title and remark, and styles the action button by task status. The binding's field names differ
 * from the layout ids: title holds tv_goto_task and action holds tv_point_task_name.
 */
package app.invite.vip;

import app.data.model2.DailyTaskData;
import app.ui.binding.CaptionCardBinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.zw.youpai.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VipPointTaskAdapter extends BindingAdapter<DailyTaskData, CaptionCardBinding> {
    public VipPointTaskAdapter(List<DailyTaskData> data) {
        super(data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseHolder, @NotNull Object o) {
        ViewBindingHolder<CaptionCardBinding> holder = (ViewBindingHolder<CaptionCardBinding>) baseHolder;
        DailyTaskData item = (DailyTaskData) o;
        ViewBinding viewBinding = holder.binding;
        CaptionCardBinding bind = (CaptionCardBinding) viewBinding;
        Glide.with(bind.image).load(item.getIcon_url()).into(bind.image);
        // action is the tv_point_task_name view, so it receives the task title, while subtitle
        // gets the remark. Null values in either are shown as empty text.
        bind.action.setText(item.getTask_title() == null ? "" : item.getTask_title());
        bind.subtitle.setText(item.getRemark() == null ? "" : item.getRemark());
        // Each branch sets text, colour and background together, so a recycled row carries nothing
        // over from its previous status. Status 2 gives the grey completed label and status 1 the
        // white claim label on the enabled background. Any other value, such as 0, gives the red
        // go-complete label.
        switch (item.getStatus()) {
            case 2:
                bind.title.setText("已完成");
                bind.title.setTextColor(Color.parseColor("#dadbe0"));
                bind.title.setBackgroundResource(R.drawable.shape_common_btn_disable2);
                break;
            case 1:
                bind.title.setText("领取");
                bind.title.setTextColor(Color.WHITE);
                bind.title.setBackgroundResource(R.drawable.shape_common_btn_enable);
                break;
            default:
                bind.title.setText("去完成");
                // The red text colour is read from resources through the inherited getContext.
                bind.title.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_red));
                bind.title.setBackgroundResource(R.drawable.shape_common_btn_disable);
                break;

        }
    }

    @Override
    public CaptionCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_vip_point_task, parent, false);
        // id of the view reported if a required view is missing
        int missingId = R.id.iv_point_task_icon;
        ImageView image = (ImageView) view.findViewById(R.id.iv_point_task_icon);
        if (image != null) {
            // iconCenter is required by the lookup chain but is only handed to the binding;
            // convert never touches it.
            missingId = R.id.iv_point_task_icon_center;
            View iconCenter = view.findViewById(R.id.iv_point_task_icon_center);
            if (iconCenter != null) {
                missingId = R.id.tv_goto_task;
                TextView title = (TextView) view.findViewById(R.id.tv_goto_task);
                if (title != null) {
                    // missingId advances before each findViewById, so a missing tv_point_task_desc
                    // puts its resource name in the error.
                    missingId = R.id.tv_point_task_desc;
                    TextView subtitle = (TextView) view.findViewById(R.id.tv_point_task_desc);
                    if (subtitle != null) {
                        missingId = R.id.tv_point_task_name;
                        TextView action = (TextView) view.findViewById(R.id.tv_point_task_name);
                        if (action != null) {
                            // The root must be a ConstraintLayout; other root types fail this
                            // cast.
                            return new CaptionCardBinding((ConstraintLayout) view, image, iconCenter, title, subtitle, action);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
