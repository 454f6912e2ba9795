/*
 * Binds a ranked list of AccountStats into item_invite_mine rows. Each row shows its rank
 * (position + 1), a circle-cropped avatar loaded by Glide, the account, the login time and the sum
 * value. The checked list holds one selection flag per item. InviteItemClickListener is attached
 * at bind only when a listener is registered; it rewrites those flags, redraws the list and
 * forwards the click through OnItemClickListener.
 */
package app.ui.adapter;

import app.data.model.AccountStats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AccountStats> items;
    public List<Boolean> checked;

    public int selectedPosition;

    public InviteAdapter(Context context, List<AccountStats> list) {
        this.context = context;
        this.items = list;
        // The field still holds 0 at this point, so the loop below marks only the first item as
        // checked; three items give [true, false, false], and an empty list gives an empty checked
        // list.
        this.selectedPosition = selectedPosition;
        checked = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            checked.add(i == selectedPosition ? true : false);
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
    public InviteViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        return new InviteViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_invite_mine, parent, false)
        );
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InviteViewHolder viewHolder = (InviteViewHolder) holder;

        ((InviteViewHolder) viewHolder).itemView.setTag(position);

        // The click handler is attached only if a listener is already set when the row binds, so
        // setOnItemClickLitener has to run before rows are bound, or be followed by a refresh.
        if (itemClickListener != null) {
            ((InviteViewHolder) viewHolder).itemView.setOnClickListener(
                    new InviteItemClickListener(this, viewHolder)
            );
        }

        // Ranks start at 1. The first three rows each get their own badge drawable with white
        // text, and every later row shares one badge with grey text; position 4, for example,
        // shows 5 on item_invite_num04.
        viewHolder.num.setText((position + 1) + "");
        if (position == 0) {
            viewHolder.num.setBackgroundResource(R.drawable.item_invite_num01);
            viewHolder.num.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (position == 1) {
            viewHolder.num.setBackgroundResource(R.drawable.item_invite_num02);
            viewHolder.num.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (position == 2) {
            viewHolder.num.setBackgroundResource(R.drawable.item_invite_num03);
            viewHolder.num.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.num.setBackgroundResource(R.drawable.item_invite_num04);
            viewHolder.num.setTextColor(Color.parseColor("#CCCCCC"));
        }

        // Each field is written only when it is non-null, so a null value leaves whatever the view
        // already shows.
        if (items.get(position).getImg_head() != null) {
            Glide.with(context).load(items.get(position).getImg_head()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.avatar);
        }

        if (items.get(position).getUserAccount() != null) {
            viewHolder.nick.setText(items.get(position).getUserAccount() + "");
        }
        if (items.get(position).getLoginTime() != null) {
            viewHolder.time.setText(items.get(position).getLoginTime() + "");
        }

        if (items.get(position).getSumG() != null) {
            viewHolder.friendGx.setText(items.get(position).getSumG() + "");
        }
    }

    /**
     * Caches the five views of a row so that bind does not look them up again.
     */
    public class InviteViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView num;
        public TextView nick;
        public TextView time;
        public TextView friendGx;

        public InviteViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_img);
            num = itemView.findViewById(R.id.tv_num);
            nick = itemView.findViewById(R.id.tv_nick);
            time = itemView.findViewById(R.id.tv_time);
            friendGx = itemView.findViewById(R.id.tv_friendgx);
        }
    }

    @Override
    public int getItemCount() {
        // One row per item, with no extra cell.
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickLitener(OnItemClickListener clickLitener) {
        this.itemClickListener = clickLitener;
    }
}
