/*
 * Binds a list of coin records to rows of item_wallet_record, where each row shows the record's
 * title, date and amount text as the model gives them.
 */
package app.cyratra.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.GoldLogItem;

import com.zw.youpai.R;

import java.util.List;

/**
 * The wallet's coin records: what each was for, when, and the coins it added or took.
 */
public class WalletRecordAdapter extends RecyclerView.Adapter<WalletRecordAdapter.RecordHolder> {

    public final Context context;
    /**
     * The list is held by reference and not copied; a null list shows as empty, and the owner must
     * call a notify method for changes to appear.
     */
    public final List<GoldLogItem> records;

    public WalletRecordAdapter(Context context, List<GoldLogItem> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallet_record, parent, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        GoldLogItem item = records.get(position);
        // Each field is set on every bind, with null as empty text, so a recycled row never shows
        // the previous record's values.
        holder.title.setText(item.getTitle() == null ? "" : item.getTitle());
        holder.date.setText(item.getcDate() == null ? "" : item.getcDate());
        holder.amount.setText(item.getLogG() == null ? "" : item.getLogG());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return records == null ? 0 : records.size();
    }

    /** One record row. */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;
        public final TextView amount;

        /**
         * The three views are looked up once per row here, so binding does no findViewById.
         */
        public RecordHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_record_title);
            date = itemView.findViewById(R.id.tv_record_date);
            amount = itemView.findViewById(R.id.tv_record_amount);
        }
    }
}
