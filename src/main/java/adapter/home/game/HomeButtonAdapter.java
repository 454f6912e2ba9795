/*
 * Binds the home page's shortcut buttons from a list of button data, using the item_home_btns
 * layout for each cell. Each bind either hides the cell or sets its label, icon and title.
 */
package adapter.home.game;

import app.data.model.HomeBtnData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class HomeButtonAdapter extends BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        HomeBtnData homeBtnData = (HomeBtnData) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // A null entry hides the whole cell instead of being bound.
        if (homeBtnData == null) {
            baseViewHolder.setGone(R.id.root_layout, true);
            return;
        }
        // Visibility is set again on every bind because cells are recycled. Without this, a cell
        // once hidden for a null entry would stay hidden.
        baseViewHolder.setGone(R.id.root_layout, false);
        // The label shows only when the float name is non-empty.
        if (!TextUtils.isEmpty(homeBtnData.getFloat_name())) {
            baseViewHolder.setGone(R.id.tv_label, false);
            baseViewHolder.setText(R.id.tv_label, homeBtnData.getFloat_name());
        } else {
            baseViewHolder.setGone(R.id.tv_label, true);
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_btn);
        if (!TextUtils.isEmpty(homeBtnData.getIcon())) {
            Glide.with(imageView).load(homeBtnData.getIcon()).into(imageView);
        } else {
            // With no icon, any pending load is cleared and the image emptied, so a recycled cell
            // does not keep the previous button's icon.
            Glide.with(imageView).clear(imageView);
            imageView.setImageResource(0);
        }
        String title = homeBtnData.getTitle();
        // A null title is shown as empty text.
        if (title == null) {
            title = "";
        }
        baseViewHolder.setText(R.id.tv_home_btn, title);
    }

    public HomeButtonAdapter(List<HomeBtnData> list) {
        super(R.layout.item_home_btns, list);
    }
}
