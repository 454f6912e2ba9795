/*
 * A card row that implements GroupCardView, with a three-column grid of games fed by
 * GameGridAdapter and a title bar that may show a right-hand text or image link. bind resets the
 * row, gives the callback to its GroupCardPresenter, attaches it and registers reportListener.
 * That listener reports event 20 once per bind, when the right link is first seen on screen, and
 * clicking the link opens its URI and reports event 21. unbind detaches the presenter, unregisters
 * the listener and drops the adapter.
 */
package app.cmgame.cube.card;

import app.game.sdk.base.presenter.BaseCardPresenter;
import app.game.sdk.cube.CardCallback;
import game.list.holder.CubeViewHolder;
import telsalia.TelsaLiaHelper;
import app.listener.ListenerRegistry;
import app.game.misc.GridSpacingDecoration;
import app.game.misc.ViewUtils;
import app.cmgame.sdk.stats.CardActionReport;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class GroupCardViewHolder extends CubeViewHolder implements GroupCardView {
    // 标题
    public TextView titleView;
    // 标题右侧的标题
    public TextView rightTextView;
    // 标题右侧的图标
    public ImageView rightImageView;
    // 标题区域
    public View titleContainer;
    // 游戏列表
    public RecyclerView recyclerView;
    // 适配器
    public GameGridAdapter adapter;

    /**
     * Null until the first bind; reportListener does nothing until it is set.
     */
    public CubeLayoutInfo layoutInfo;

    /**
     * Set on every bind and cleared after one report, so event 20 is sent at most once per bind.
     */
    public boolean needsReport;

    public ListenerRegistry.Listener reportListener = new ListenerRegistry.Listener() {
        @Override
        public void onNotify() {
            if (null == layoutInfo) {
                return;
            }
            if (!needsReport) {
                return;
            }
            // Reports only when ViewUtils finds either right-hand view on screen; until then each
            // notification is ignored and the flag stays set.
            if (ViewUtils.isViewShown(rightImageView) || ViewUtils.isViewShown(rightTextView)) {
                needsReport = false;
                GroupCardPresenter presenter = (GroupCardPresenter) GroupCardViewHolder.this.presenter;
                new CardActionReport().report(20, "", presenter.callback.tabId, layoutInfo.getId());
            }
        }
    };

    public GroupCardViewHolder(@NonNull View itemView) {
        super(itemView);
        adapter = new GameGridAdapter();
        Context context = itemView.getContext();
        titleView = itemView.findViewById(R.id.cmgame_sdk_tvTitle);
        rightTextView = itemView.findViewById(R.id.cmgame_sdk_right_text);
        rightImageView = itemView.findViewById(R.id.cmgame_sdk_right_img);
        titleContainer = itemView.findViewById(R.id.title_container);
        recyclerView = itemView.findViewById(R.id.cmgame_sdk_item_recyclerview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Three columns, with the card margin dimension used for both spacings.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        int px = context.getResources().getDimensionPixelOffset(R.dimen.cmgame_sdk_game_card_margin);
        recyclerView.addItemDecoration(new GridSpacingDecoration(px, px));
    }

    @Override
    public BaseCardPresenter createPresenter() {
        return new GroupCardPresenter(this);
    }

    @Override
    public void onBind(CubeLayoutInfo model, CardCallback cardCallback, int position) {
        this.layoutInfo = model;

        // A recycled holder may carry visibility from its last card, so the parts are reset here
        // before the presenter shows them again.
        titleContainer.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);

        this.needsReport = true;

        adapter.cardInfo = cardCallback;
        // The layout id becomes the theme name for every tile in this card.
        adapter.themeName = model.getId();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(CubeLayoutInfo model, CardCallback cardCallback, int position) {
        // Order matters: onBind hides the parts before attach may show them. cardCallback must
        // be set before attach, because loadLayout reads its tabId.
        onBind(model, cardCallback, position);
        presenter.callback = cardCallback;
        presenter.attach(model, position);
        ListenerRegistry.ListenerRegistryHolder.instance.register(reportListener);
    }

    @Override
    public void unbind() {
        // Reverses bind, so a recycled holder no longer answers refresh URIs or report
        // notifications.
        presenter.detach();
        ListenerRegistry.ListenerRegistryHolder.instance.unregister(reportListener);
        recyclerView.setAdapter(null);
    }

    @Override
    public void setTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    @Override
    public void hideTitle() {
        // Hides the whole container, which takes the right-hand text and image with it.
        if (titleContainer.getVisibility() == View.VISIBLE) {
            titleContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRightText(String text, final Uri uri) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(text);
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUri(uri);
                reportExposure(GroupCardViewHolder.this);
            }
        });
    }

    @Override
    public void showRightImage(String icon, final Uri uri) {
        rightImageView.setVisibility(View.VISIBLE);
        TelsaLiaHelper.loadGameIcon(itemView.getContext(), icon, rightImageView);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUri(uri);
                reportExposure(GroupCardViewHolder.this);
            }
        });
    }

    @Override
    public void setGames(List<GameInfo> games) {
        // A null or empty list is ignored, so the grid keeps whatever games it held before.
        if (games != null && games.size() != 0) {
            adapter.games.clear();
            adapter.games.addAll(games);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isVisible() {
        // Counts as visible when ViewUtils finds at least 10% of the row on screen.
        return ViewUtils.isVisibleEnough(itemView, 0.1f);
    }

    /**
     * Needs the presenter's callback and layoutInfo, both of which bind sets before the link can
     * be clicked.
     */
    public static void reportExposure(GroupCardViewHolder holder) {
        GroupCardPresenter presenter = (GroupCardPresenter) holder.presenter;
        new CardActionReport().report(21, "", presenter.callback.tabId, holder.layoutInfo.getId());
    }
}
