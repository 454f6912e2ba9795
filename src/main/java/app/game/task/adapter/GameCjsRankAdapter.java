/*
 * Shows ranking rows, each given as a String array whose slots are copied into the rank, nickname,
 * time and, when present, award views of item_game_cjs_rank. inflateBinding resolves the six child
 * views once per created holder, and convert fills them for each position. updateData replaces the
 * whole list through the base adapter's setList. The divider shows under every row but the last,
 * judged against the item count at bind time.
 */
package app.game.task.adapter;

import app.game.common.view.ViewInflater;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.task.serial.AppContext;
import app.ui.binding.InfoRowBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 游戏排行榜列表
 */
public final class GameCjsRankAdapter extends BindingAdapter<String[], InfoRowBinding> {

    /**
     * @param data 每项依次为 排名、昵称、时间，可选的第四项为奖励
     */
    public GameCjsRankAdapter(@Nullable List<String[]> data) {
        super(data);
    }

    /**
     * Shows the rows of a rebound group in place of the old ones.
     */
    public void updateData(@Nullable List<String[]> data) {
        // setList from the base quick adapter replaces the rows and redraws the list.
        setList(data);
    }

    @Override
    public InfoRowBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = ViewInflater.inflate(layoutInflater, "inflater", viewGroup, "parent",
                R.layout.item_game_cjs_rank, viewGroup, false);
        // Each lookup first records its ID in missingId, so the thrown exception names the first
        // view the layout lacks; the root must also be a LinearLayout for the cast below.
        int missingId = R.id.divider_bottom;
        View dividerView = view.findViewById(R.id.divider_bottom);
        if (dividerView != null) {
            missingId = R.id.ll_award;
            LinearLayout awardLayout = (LinearLayout) view.findViewById(R.id.ll_award);
            if (awardLayout != null) {
                missingId = R.id.tv_jiangli;
                TextView awardView = (TextView) view.findViewById(R.id.tv_jiangli);
                if (awardView != null) {
                    missingId = R.id.tv_nick;
                    TextView nickView = (TextView) view.findViewById(R.id.tv_nick);
                    if (nickView != null) {
                        missingId = R.id.tv_paiming;
                        TextView rankView = (TextView) view.findViewById(R.id.tv_paiming);
                        if (rankView != null) {
                            missingId = R.id.tv_time;
                            TextView timeView = (TextView) view.findViewById(R.id.tv_time);
                            if (timeView != null) {
                                return new InfoRowBinding((LinearLayout) view, dividerView, awardLayout, awardView,
                                        nickView, rankView, timeView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        ViewBindingHolder<InfoRowBinding> holder = (ViewBindingHolder<InfoRowBinding>) baseHolder;
        String[] item = (String[]) data;
        // The binding's generic fields map to this layout as thirdText for rank, secondText for
        // nickname, fourthText for time, firstText for award and contentLayout for the award
        // container; a null slot shows as empty text.
        InfoRowBinding binding = holder.binding;
        //排名
        String rank = AppContext.getOrNull(item, 0);
        binding.thirdText.setText(rank == null ? "" : rank);
        //昵称
        String nick = AppContext.getOrNull(item, 1);
        binding.secondText.setText(nick == null ? "" : nick);
        //时间
        String time = AppContext.getOrNull(item, 2);
        binding.fourthText.setText(time == null ? "" : time);
        //分割线
        if (holder.getAbsoluteAdapterPosition() == this.getItemCount() - 1) {
            binding.dividerView.setVisibility(View.GONE);
        } else {
            binding.dividerView.setVisibility(View.VISIBLE);
        }
        //奖励
        if (item.length == 4) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            String award = AppContext.getOrNull(item, 3);
            binding.firstText.setText(award != null ? award : "");
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }
}
