/*
 * Shows an array of rule strings as numbered rows and can forward row taps to an
 * OnInviteRuleClickListener. Binding attaches an InviteRuleClickListener only when a listener has
 * been set. That object reads the row's current layout position at tap time and calls onItemClick
 * with the row view.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zw.youpai.R;

public class InviteRuleAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] rules;
    public OnInviteRuleClickListener itemClickListener;

    public InviteRuleAdapter(Context context, String[] rules) {
        this.context = context;
        this.rules = rules;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        InviteRuleViewHolder inviteRuleViewHolder = (InviteRuleViewHolder) holder;

        // Rows bound before a listener is set stay without a click handler until they are bound
        // again.
        if (itemClickListener != null){
            inviteRuleViewHolder.itemView.setOnClickListener(new InviteRuleClickListener(this,inviteRuleViewHolder));
        }

        // Numbers count from one, so position 0 shows "1" and position 4 shows "5". The number
        // follows row order, not anything in the rule text.
        inviteRuleViewHolder.numberView.setText((position+1)+"");
        inviteRuleViewHolder.descView.setText(rules[position]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @NonNull
    public InviteRuleViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_rule, parent, false);
        return new InviteRuleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the array length on every call, so the row count always equals the number of
        // strings passed in.
        return rules.length;
    }

    public class InviteRuleViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView;
        public TextView descView;

        public InviteRuleViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.tv_num);
            descView = (TextView) itemView.findViewById(R.id.tv_des);
        }
    }

    /**
     * Receives the tapped row's view and the position that row holds at the moment of the tap.
     */
    public interface OnInviteRuleClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnInviteRuleClickListener listener) {
        itemClickListener = listener;
    }
}
