/*
 * Displays an array of rule strings as numbered rows, using the item_luck_rule layout and no click
 * handling. Row n shows n+1 next to the string at index n. Both text views are looked up once,
 * when the holder is created.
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

public class LuckRuleAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] rules;

    public LuckRuleAdapter(Context context, String[] rules) {
        this.context = context;
        this.rules = rules;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LuckRuleViewHolder luckRuleViewHolder = (LuckRuleViewHolder) holder;
        // Puts the bind position in the row's tag so that code holding only the view can read it.
        luckRuleViewHolder.itemView.setTag(position);
        luckRuleViewHolder.numberView.setText((position+1)+"");
        // A null array entry shows as the text "null" because of the concatenation with "".
        luckRuleViewHolder.textView.setText(rules[position]+"");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_luck_rule,parent,false);
        return new LuckRuleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rules.length;
    }

    public class LuckRuleViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView;
        public TextView textView;

        public LuckRuleViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.tv_num);
            textView = (TextView) itemView.findViewById(R.id.tv_txt);
        }
    }

}
