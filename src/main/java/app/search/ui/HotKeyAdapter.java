/*
 * List delegate for items whose show type is 101. It renders each one as a single button labelled
 * with the item's name. Binding attaches a HotKeyClickListener that holds this delegate and the
 * item. At tap time the listener reads the activity field below and puts the name into the search
 * view.
 */
package app.search.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.game.core.list.adapter.delegate.ItemViewDelegate;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.search.CmSearchActivity;

public class HotKeyAdapter extends ItemViewDelegate {
    /**
     * Read by HotKeyClickListener on each tap, not at bind time. The field is public and not
     * final, so if it is null when a key is tapped, the tap does nothing.
     */
    public CmSearchActivity activity;

    public HotKeyAdapter(CmSearchActivity cmSearchActivity) {
        activity = cmSearchActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_search_hotkey_layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new HotKeyViewHolder(view);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return ((GameInfo) item).getShowType() == 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        HotKeyViewHolder hotKeyViewHolder = (HotKeyViewHolder) holder;
        GameInfo gameInfo = (GameInfo) item;
        hotKeyViewHolder.keyText.setText(gameInfo.getName());
        hotKeyViewHolder.keyText.setOnClickListener(new HotKeyClickListener(this, gameInfo));
    }

    public static class HotKeyViewHolder extends RecyclerView.ViewHolder {
        public TextView keyText;

        public HotKeyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup runs once per holder, so each rebind only sets the text and the listener
            // on this button.
            keyText = itemView.findViewById(R.id.keyBtn);
        }
    }
}
