package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zw.youpai.R;

import java.text.DecimalFormat;
import java.util.List;

import app.data.model.LuckAwardItem;
import app.data.model.TaskCard;

/**
 * The lottery wheel drawn as a four-column grid: eleven cells for ten awards, with cell 5 (two
 * columns wide) in the middle showing a number. The awards run round the grid in a loop, and the
 * award at data index {@code selected} is lit; the wheel spins by building a new adapter with the
 * next index. Items are the wheel's cards ({@link TaskCard}) or the lottery's awards
 * ({@link LuckAwardItem}).
 */
public class LuckTurnAdapter extends RecyclerView.Adapter<LuckTurnAdapter.TurnViewHolder> {

    /** Data index shown by each cell; the centre cell 5 shows no award. */
    private static final int[] DATA_INDEX = {0, 1, 2, 3, 9, -1, 4, 8, 7, 6, 5};

    public static final int CENTER_POSITION = 5;

    public final Context context;

    public final List<?> items;

    public final int selected;

    public final int number;

    public LuckTurnAdapter(Context context, List<?> items, int selected, int number) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.number = number;
    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : DATA_INDEX.length;
    }

    @NonNull
    @Override
    public TurnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TurnViewHolder(LayoutInflater.from(context).inflate(R.layout.w3_item_luck_turn, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TurnViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if (position == CENTER_POSITION) {
            holder.num.setText(new DecimalFormat("#,###").format(number));
            holder.awardLayout.setVisibility(View.GONE);
            holder.centerBtn.setVisibility(View.VISIBLE);
            holder.awardRoot.setBackgroundResource(R.drawable.w3_luck_cell_center);
            return;
        }
        holder.awardLayout.setVisibility(View.VISIBLE);
        holder.centerBtn.setVisibility(View.GONE);
        int dataIndex = DATA_INDEX[position];
        Object item = dataIndex < items.size() ? items.get(dataIndex) : null;
        String img = null;
        String title = null;
        int kind = 0;
        if (item instanceof TaskCard) {
            TaskCard card = (TaskCard) item;
            img = card.getImg();
            title = card.getTitle();
            kind = card.getKind();
        } else if (item instanceof LuckAwardItem) {
            LuckAwardItem award = (LuckAwardItem) item;
            img = award.getImg();
            title = award.getTitle();
            kind = award.getKind();
        }
        if (img != null) {
            Glide.with(context).load(img).into(holder.icon);
        }
        holder.title.setText(title == null ? "" : title);
        // Kind 2 awards are written in red; the lit cell is yellow on the select background.
        holder.title.setTextColor(Color.parseColor(kind == 2 ? "#FF0202" : "#8A4B08"));
        holder.awardRoot.setBackgroundResource(R.drawable.w3_luck_cell_bg);
        if (dataIndex == selected) {
            holder.awardRoot.setBackgroundResource(R.drawable.w3_luck_cell_select);
            holder.title.setTextColor(Color.parseColor("#FFF000"));
        }
    }

    public static class TurnViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView num;
        public final LinearLayout awardLayout;
        public final RelativeLayout awardRoot;
        public final LinearLayout centerBtn;

        public TurnViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_award);
            title = itemView.findViewById(R.id.tv_award);
            num = itemView.findViewById(R.id.tv_num);
            awardLayout = itemView.findViewById(R.id.ll_award);
            awardRoot = itemView.findViewById(R.id.rl_award);
            centerBtn = itemView.findViewById(R.id.ll_center_btn);
        }
    }
}
