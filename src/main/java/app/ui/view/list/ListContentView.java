package app.ui.view.list;

import app.ui.state.view.PageView;
import app.data.model2.GameListItem;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * ListContentView - 列表内容 View 接口
 * 继承 PageView，列表内容特有方法
 */
public interface ListContentView extends PageView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    // List-specific: show list data
    void showGameList(List<GameListItem> data, boolean refresh);

    // Context
    @Override
    Context getContext();
}
