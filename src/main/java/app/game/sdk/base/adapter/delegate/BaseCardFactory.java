package app.game.sdk.base.adapter.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.game.sdk.cube.CardCallback;

/**
 * Makes the holders of one kind of cube card: which layout entries it takes, the layout it
 * inflates and the holder around it. The holder binds with the page's callback.
 */
public abstract class BaseCardFactory {
    public final CardCallback callback;

    public BaseCardFactory(CardCallback callback) {
        this.callback = callback;
    }

    public abstract int getLayoutId();

    public abstract boolean matchesItem(Object item, int position);

    public abstract RecyclerView.ViewHolder createViewHolder(View view);
}
