/*
 * View holder for the search card: tapping anywhere on it opens the search activity, and the
 * presenter fills its text with the card name. The launch prefers the activity held by GameView
 * and falls back to the item view's context.
 */
package app.cube.holder.search;

import app.game.sdk.base.presenter.BaseCardPresenter;
import game.list.holder.CubeViewHolder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.search.CmSearchActivity;

public class SearchHolder extends CubeViewHolder implements SearchView {
    /**
     * Context of the item view, used only when GameView has no activity.
     */
    public Context context;
    /**
     * Shows the card's name.
     */
    public TextView textView;

    public SearchHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The listener sits on the whole item view, so a tap anywhere on the card starts a search.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearchActivity();
            }
        });

        textView = itemView.findViewById(R.id.search_layout);
    }

    @Override
    public BaseCardPresenter createPresenter() {
        return new SearchBinder(this);
    }

    @Override
    public void showSearchKey(SearchInfo info) {
        textView.setText(info.getName());
    }

    private void startSearchActivity() {
        // With an activity available, the launch stays in its task and
        // overridePendingTransition(0, 0) turns off the transition animation.
        if (GameView.getActivity() != null) {
            Log.d("SearchCardHolder", "startSearchActivity: ");
            Intent intent = new Intent(GameView.getActivity(), CmSearchActivity.class);
            intent.putExtra("source", 1);
            GameView.getActivity().startActivity(intent);
            GameView.getActivity().overridePendingTransition(0, 0);
        } else {
            Log.d("SearchCardHolder", "GameView.getActivity() is null");
            // The item context may not be an activity, so FLAG_ACTIVITY_NEW_TASK is added, which
            // Android requires for a start from a non-activity context.
            Intent intent = new Intent(context, CmSearchActivity.class);
            intent.putExtra("source", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
