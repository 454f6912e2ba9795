/*
 * Shows one collapsible row per ExtraGroup. convert writes the group title, hands the group's tab
 * list to FenroNiaUtils.setupPopupTable together with the adapter's single PopupHolder, and opens
 * or closes the row from rankCount. A click on the info area goes to an ExpandToggleListener,
 * which receives the row binding and this adapter. updateExpandState changes the arrow icon and
 * the content block's visibility together. inflateBinding builds InfoRowBinding2 from
 * item_game_rank_goal_sublist and throws a NullPointerException naming the first required view it
 * cannot find.
 */
package app.game.task.adapter;

import app.data.model2.ExtraGroup;
import app.ui.binding.DateSelectBinding;
import app.ui.binding.InfoRowBinding2;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import app.cyratra.utils.FenroNiaUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class RankGoalAdapter extends BindingAdapter {
    /**
     * Created once with no popup and passed to the setup of every row, so all rows share this same
     * holder.
     */
    public final PopupHolder popupHolder;
    /**
     * Number of ranks. At 1 or less every row starts expanded: a value of 1 opens the rows, while
     * 3 closes them.
     */
    public int rankCount;

    public RankGoalAdapter(List<ExtraGroup> list, int rankCount) {
        super(list);
        this.rankCount = rankCount;
        this.popupHolder = new PopupHolder(null);
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        ExtraGroup item = (ExtraGroup) data;
        InfoRowBinding2 binding = (InfoRowBinding2) holder.binding;
        binding.titleText.setText(item.getTitle() == null ? "" : item.getTitle());
        FenroNiaUtils.setupPopupTable(item.getTab_list(), getContext(), binding.contentBinding, this.popupHolder);
        // Runs on every bind, so a rebound row goes back to the state rankCount gives rather than
        // the one the user toggled.
        updateExpandState(binding, this.rankCount <= 1);
        binding.infoLayout.setOnClickListener(new ExpandToggleListener(binding, this));
    }

    public final void updateExpandState(InfoRowBinding2 binding2, boolean z) {
        if (z) {
            binding2.iconImage.setImageResource(R.mipmap.game_detail_up);
            binding2.contentBinding.rootView.setVisibility(View.VISIBLE);
            return;
        }
        binding2.iconImage.setImageResource(R.mipmap.game_detail_down);
        // Uses GONE rather than INVISIBLE, so a collapsed row takes no space for its content.
        binding2.contentBinding.rootView.setVisibility(View.GONE);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_game_rank_goal_sublist, parent, false);
        // missingId moves forward before each lookup, so when a lookup returns null it already
        // holds the ID that the exception reports.
        int missingId = R.id.iv_bang1_show;
        ImageView ivBang1Show = (ImageView) view.findViewById(R.id.iv_bang1_show);
        if (ivBang1Show != null) {
            missingId = R.id.iv_thumb;
            View ivThumb = view.findViewById(R.id.iv_thumb);
            if (ivThumb != null) {
                missingId = R.id.layout_date_rank_list;
                View dateRankListView = view.findViewById(R.id.layout_date_rank_list);
                if (dateRankListView != null) {
                    DateSelectBinding layoutDateRankList = DateSelectBinding.bind(dateRankListView);
                    missingId = R.id.rl_show_bang1more;
                    RelativeLayout rlShowBang1more = (RelativeLayout) view.findViewById(R.id.rl_show_bang1more);
                    if (rlShowBang1more != null) {
                        missingId = R.id.tv_bang1_title;
                        TextView tvBang1Title = (TextView) view.findViewById(R.id.tv_bang1_title);
                        if (tvBang1Title != null) {
                            return new InfoRowBinding2((LinearLayout) view, ivBang1Show, ivThumb, layoutDateRankList,
                                    rlShowBang1more, tvBang1Title);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
