package app.game.core.list.adapter.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One kind of row of a multi-type list: which items it takes, its layout and its holder. */
public abstract class ItemViewDelegate {

    public abstract int getLayoutId();

    public abstract boolean isForViewType(Object item, int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(View view);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, int position);
}
