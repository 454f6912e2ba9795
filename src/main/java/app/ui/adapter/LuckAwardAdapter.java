/*
 * Fills a grid with one cell per item plus a centre cell that shows the points total. Bind reads
 * item indexes 0 to 9, so the list needs at least ten entries. For each grid position, bind picks
 * an item index and records it in the shared dataIndex field. It then styles the cell from that
 * item and highlights the cell when the index equals selected. Each bound cell gets a
 * ListItemClickListener, which copies dataIndex when it is created, so a click later marks the
 * item that this bind left there.
 */
package app.ui.adapter;

import app.data.model.LuckAwardItem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LuckAwardAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<LuckAwardItem> items;
    /**
     * Holds one flag per item index, not per grid position, seeded true only at selected. The
     * click listener rewrites these flags, while bind highlights cells from selected.
     */
    public List<Boolean> checked;

    public int points = 0;
    /**
     * Item index of the highlighted award; -1 highlights nothing.
     */
    public int selected = -1;
    /**
     * Item index of the cell bound last. Bind sets it for every cell except the centre, then reads
     * it later in the same bind, and the click listener created at the end of that bind copies it.
     */
    public int dataIndex = -1;

    public LuckAwardAdapter(Context context, List<LuckAwardItem> list, int selected, int points) {
        this.context = context;
        this.items = list;
        this.selected = selected;
        this.points = points;

        new HashMap<>();
        checked = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            checked.add(i == selected ? true : false);
        }
    }

    /*
        加载一个布局
    */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return inflateViewHolder(parent);
    }

    @NonNull
    public LuckAwardViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        return new LuckAwardViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_luck_award, parent, false)
        );
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LuckAwardViewHolder viewHolder = (LuckAwardViewHolder) holder;

        ((LuckAwardViewHolder) viewHolder).itemView.setTag(position);

        // Positions 0-3 show items 0-3 directly, position 4 shows item 9 and position 5 is the
        // centre. Positions 6-10 show items 4, 8, 7, 6 and 5 in that order, so position 8, for
        // example, gives dataIndex 7.
        if (position < 4) {
            viewHolder.awardLayout.setVisibility(View.VISIBLE);
            viewHolder.centerBtn.setVisibility(View.GONE);
            viewHolder.awardRoot.setBackgroundResource(R.drawable.item_card1_bg);
            if (items.get(position).getImg() != null) {
                Glide.with(context).load(items.get(position).getImg()).into(viewHolder.icon);
            }
            if (items.get(position).getTitle() != null) {
                viewHolder.title.setText(items.get(position).getTitle() + "");
            }
            dataIndex = position;
        } else if (position == 4) {
            viewHolder.awardLayout.setVisibility(View.VISIBLE);
            viewHolder.centerBtn.setVisibility(View.GONE);
            viewHolder.awardRoot.setBackgroundResource(R.drawable.item_card1_bg);

            Glide.with(context).load(items.get(9).getImg()).into(viewHolder.icon);
            viewHolder.title.setText(items.get(9).getTitle() + "");

            dataIndex = 9;
        } else if (position == 5) {
            // Formats the points with digit grouping, so 1234567 becomes "1,234,567"; the
            // separator follows the default locale.
            DecimalFormat numFormat = new DecimalFormat("#,###");
            viewHolder.num.setText(
                    numFormat.format(Double.parseDouble(points + ""))
                            + ""
            );
            // The centre cell hides the award view and shows the button on its own background, and
            // it leaves dataIndex unchanged.
            viewHolder.awardLayout.setVisibility(View.GONE);
            viewHolder.centerBtn.setVisibility(View.VISIBLE);
            viewHolder.awardRoot.setBackgroundResource(R.drawable.item_card1_check);
        } else if (position == 6) {
            viewHolder.awardLayout.setVisibility(View.VISIBLE);
            viewHolder.centerBtn.setVisibility(View.GONE);
            viewHolder.awardRoot.setBackgroundResource(R.drawable.item_card1_bg);

            Glide.with(context).load(items.get(4).getImg()).into(viewHolder.icon);
            viewHolder.title.setText(items.get(4).getTitle() + "");
            dataIndex = 4;
        } else if (position == 7) {
            viewHolder.awardLayout.setVisibility(View.VISIBLE);
            viewHolder.centerBtn.setVisibility(View.GONE);
            viewHolder.awardRoot.setBackgroundResource(R.drawable.item_card1_bg);

            Glide.with(context).load(items.get(8).getImg()).into(viewHolder.icon);
            viewHolder.title.setText(items.get(8).getTitle() + "");
            dataIndex = 8;
        } else if (position == 8) {
            viewHolder.awardLayout.setVisibility(View.VISIBLE);
            viewHolder.centerBtn.setVisibility(View.GONE);
            viewHolder.awardRoot.setBackgroundResource(R.drawable.item_card1_bg);

            Glide.with(context).load(items.get(7).getImg()).into(viewHolder.icon);
            viewHolder.title.setText(items.get(7).getTitle() + "");
            dataIndex = 7;
        } else if (position == 9) {
            viewHolder.awardLayout.setVisibility(View.VISIBLE);
            viewHolder.centerBtn.setVisibility(View.GONE);
            viewHolder.awardRoot.setBackgroundResource(R.drawable.item_card1_bg);

            Glide.with(context).load(items.get(6).getImg()).into(viewHolder.icon);
            viewHolder.title.setText(items.get(6).getTitle() + "");
            dataIndex = 6;
        } else if (position == 10) {
            viewHolder.awardLayout.setVisibility(View.VISIBLE);
            viewHolder.centerBtn.setVisibility(View.GONE);
            viewHolder.awardRoot.setBackgroundResource(R.drawable.item_card1_bg);

            Glide.with(context).load(items.get(5).getImg()).into(viewHolder.icon);
            viewHolder.title.setText(items.get(5).getTitle() + "");
            dataIndex = 5;
        }

        // Recycled holders may still carry the red or highlight colours and the selected
        // background from an earlier cell, so the defaults captured in the holder are restored
        // first.
        viewHolder.title.setTextColor(viewHolder.defaultTitleColors);
        viewHolder.awardLayout.setBackground(viewHolder.defaultAwardBackground);

        // Items of kind 2 get a red title; the highlight below overrides it.
        if (items.get(dataIndex).getKind() == 2) {
            viewHolder.title.setTextColor(Color.parseColor("#FF0202"));
        }

        // The position != 5 test keeps the centre cell from being highlighted, since its dataIndex
        // was left over from another cell.
        if (selected == dataIndex && position != 5) {
            viewHolder.awardRoot.setBackgroundResource(R.drawable.item_card1_select);
            viewHolder.awardLayout.setBackgroundResource(R.drawable.item_card2_select);
            viewHolder.title.setTextColor(Color.parseColor("#FFF000"));
        }

        // The new listener copies dataIndex at once, so it must be created after the mapping
        // above. Cells bound while no listener is registered get no click handler.
        if (itemClickListener != null) {
            ((LuckAwardViewHolder) viewHolder).itemView.setOnClickListener(
                    new ListItemClickListener(this, viewHolder)
            );
        }
    }

    public class LuckAwardViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView num;
        public LinearLayout awardLayout;
        public RelativeLayout awardRoot;
        public LinearLayout centerBtn;
        private ColorStateList defaultTitleColors;
        private Drawable defaultAwardBackground;

        /**
         * 应该缓存findViewById()的返回结果
         */
        public LuckAwardViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_award);
            title = itemView.findViewById(R.id.tv_award);
            num = itemView.findViewById(R.id.tv_num);
            awardLayout = itemView.findViewById(R.id.ll_award);
            awardRoot = itemView.findViewById(R.id.rl_award);
            centerBtn = itemView.findViewById(R.id.ll_center_btn);
            // Captures the text colours and background of the freshly inflated row so that bind
            // can restore them when the holder is reused.
            defaultTitleColors = title.getTextColors();
            defaultAwardBackground = awardLayout.getBackground();
        }
    }

    @Override
    public int getItemCount() {
        // The extra cell is the centre, so ten items give eleven positions, 0 to 10.
        return items.size() + 1;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener itemClickListener;

    /**
     * Set this before cells bind, because bind attaches click handlers only when it is non-null.
     */
    public void setOnItemClickLitener(OnItemClickListener clickLitener) {
        this.itemClickListener = clickLitener;
    }
}
