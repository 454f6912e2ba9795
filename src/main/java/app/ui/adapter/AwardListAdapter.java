/*
 * Shows a list of award records in a RecyclerView, one row per record with an account text and an
 * award text. onCreateViewHolder inflates the row layout, and the view holder looks up both text
 * views once, so onBindViewHolder only has to set text.
 */
package app.ui.adapter;

import app.data.model.AwardRecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zw.youpai.R;

import java.util.List;

public class AwardListAdapter extends RecyclerView.Adapter{
    public Context context;
    /**
     * Holds the caller's list by reference, so getItemCount and onBindViewHolder read whatever
     * that list contains when they run.
     */
    public List<AwardRecord> awards;

    public AwardListAdapter(Context context, List<AwardRecord> articles) {
        this.context = context;
        this.awards = articles;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AwardViewHolder awardViewHolder = (AwardViewHolder) holder;
        AwardRecord award = awards.get(position);
        // A null account or award leaves that TextView untouched, so a recycled row keeps the text
        // of the record it showed before. The +"" turns the value into a string.
        if (award.getAccount() != null)awardViewHolder.accountView.setText(award.getAccount()+"");
        if (award.getAward() != null)awardViewHolder.awardView.setText(award.getAward()+"");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_luck_awardpmd,parent,false);
        return new AwardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return awards.size();
    }

    public class AwardViewHolder extends RecyclerView.ViewHolder{
        public TextView accountView;
        public TextView awardView;

        public AwardViewHolder(@NonNull View itemView) {
            super(itemView);
            accountView = (TextView) itemView.findViewById(R.id.tv_nick);
            awardView = (TextView) itemView.findViewById(R.id.tv_award);
        }
    }
}
