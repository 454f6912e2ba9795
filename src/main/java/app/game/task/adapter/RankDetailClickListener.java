/*
 * Each click builds a fresh RankAwardData from the title and description of extraInfo and the
 * rankList captured at construction, turns it into JSON with Gson, and starts
 * RankAwardDetailActivity from the adapter's context with that text as an extra.
 */
package app.game.task.adapter;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.RankAwardDetailActivity;
import com.google.gson.Gson;

import java.util.List;

import app.data.model2.ExtraInfo;
import app.data.model2.ExtraRank;
import app.data.model2.RankAwardData;

/**
 * A rank card's detail button: opens the rank award page with the card's title, description and
 * rank list.
 */
public final class RankDetailClickListener implements View.OnClickListener {
    public final GameRankGoalAdapter adapter;
    public final ExtraInfo extraInfo;
    public final List<ExtraRank> rankList;

    public RankDetailClickListener(GameRankGoalAdapter adapter, ExtraInfo extraInfo, List<ExtraRank> rankList) {
        this.adapter = adapter;
        this.extraInfo = extraInfo;
        this.rankList = rankList;
    }

    @Override
    public void onClick(View view) {
        RankAwardData data = new RankAwardData(extraInfo.getTitle(), extraInfo.getDescription(), rankList);
        Intent intent = new Intent(adapter.getContext(), RankAwardDetailActivity.class);
        // The detail activity has to read this same "RankAwardData" key and parse the JSON back
        // into RankAwardData.
        intent.putExtra("RankAwardData", new Gson().toJson(data));
        adapter.getContext().startActivity(intent);
    }
}
