/*
 * Linear layout manager whose canScrollVertically always returns false, so the ranking list inside
 * a card never scrolls vertically by itself.
 */
package app.rankcard.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollLayoutManager extends LinearLayoutManager{

    public NonScrollLayoutManager(RankCardViewHolder holder, Context context) {
        super(context);
    }
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
