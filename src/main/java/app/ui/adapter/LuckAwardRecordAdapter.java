/*
 * Shows the prize records from a list of TurnItem, one row each. A row carries the prize picture,
 * its description and date, and a claim button. The button's text comes from the record, and it is
 * hidden when that text is empty. Clicks on the button reach AwardItemClickListener, which gets
 * this adapter and the row's holder. It is attached only when a listener is set before the row is
 * bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

import app.data.model.TurnItem;

/**
 * The prize records of the lucky draw: picture, description and date of each prize, and a button
 * (its text from the record) that claims it; the claim depends on the record's target.
 */
public class LuckAwardRecordAdapter extends RecyclerView.Adapter<LuckAwardRecordAdapter.RecordViewHolder> {

    /** Marks the screen that handles the claims; the rows' buttons work once one is set. */
    public interface OnItemClickListener {
    }

    /**
     * Used both to inflate the rows and as the Glide context for loading images.
     */
    public final Context context;
    /**
     * Kept by reference, so a caller changing it must notify the adapter.
     */
    public final List<TurnItem> items;
    /** One flag per record; the last one claimed is set. */
    public final List<Boolean> checked = new ArrayList<>();
    /**
     * Null until setOnItemClickLitener is called; rows bound while it is null get no button click
     * handler.
     */
    public OnItemClickListener itemClickListener;

    /**
     * checked receives one false per item present now; limitDays and hasMore are not stored.
     */
    public LuckAwardRecordAdapter(Context context, List<TurnItem> items, int limitDays, boolean hasMore) {
        this.context = context;
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            checked.add(false);
        }
    }

    public void setOnItemClickLitener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_luck_award_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        TurnItem item = items.get(position);
        holder.des.setText(item.getDes());
        holder.date.setText(item.getDate());
        // With no image URL the ImageView is left untouched, so a recycled row keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(item.getImg())) {
            Glide.with(context).load(item.getImg()).into(holder.img);
        }
        // A null or empty button text hides the button; otherwise it is shown again, which matters
        // for recycled rows.
        if (TextUtils.isEmpty(item.getBtn())) {
            holder.button.setVisibility(View.GONE);
        } else {
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText(item.getBtn());
        }
        if (itemClickListener != null) {
            // A new handler is made on every bind, holding the holder so it can read the row's
            // current position.
            holder.button.setOnClickListener(new AwardItemClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty one shows no rows.
        return items.size();
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public final ImageView img;
        public final TextView des;
        public final TextView date;
        public final Button button;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // The four views are looked up once per inflated row and reused when the row is
            // rebound.
            img = itemView.findViewById(R.id.iv_award);
            des = itemView.findViewById(R.id.tv_des);
            date = itemView.findViewById(R.id.tv_date);
            button = itemView.findViewById(R.id.btn_award);
        }
    }
}
