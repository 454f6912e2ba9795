/*
 * View holder for the recent-play card, serving as its own BaseCardView and supplying a
 * RecentPlayBinder as presenter.
 */
package app.cube.holder.recent;

import app.game.sdk.base.presenter.BaseCardPresenter;
import game.list.holder.CubeViewHolder;
import app.game.sdk.cube.BaseCardView;

import android.view.View;

import androidx.annotation.NonNull;

public class RecentPlayHolder extends CubeViewHolder implements BaseCardView {

    public RecentPlayHolder(@NonNull View itemView) {
        super(itemView);

    }

    @Override
    public BaseCardPresenter createPresenter() {
        // A new presenter on each call, bound to this holder.
        return new RecentPlayBinder(this);
    }
}
