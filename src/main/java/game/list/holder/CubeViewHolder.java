/*
 * A RecyclerView row base that gives each holder its own presenter and can route a URI from the
 * row's context. The presenter is created once in the constructor. bind lets the subclass fill its
 * views first, then hands the callback and data to the presenter to render. unbind releases the
 * presenter so the holder can be reused.
 */
package game.list.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import telsalia.TelsaLiaHelper;

import app.game.sdk.base.presenter.BaseCardPresenter;
import app.game.sdk.cube.CardCallback;

public abstract class CubeViewHolder<T extends BaseCardPresenter> extends RecyclerView.ViewHolder {
    public T presenter;

    public CubeViewHolder(@NonNull View itemView) {
        super(itemView);
        // createPresenter runs while the base constructor is executing, before subclass field
        // initializers, so implementations cannot rely on their own instance fields yet.
        presenter = createPresenter();
    }

    public void openUri(Uri uri) {
        // A null uri, or a view with no context, returns without routing anything.
        if (uri == null) return;
        Context context = itemView.getContext();
        if (context == null) return;
        TelsaLiaHelper.routeUri(context, uri);
    }

    /**
     * 需要子类实现，供presenter做不同逻辑使用
     */
    public abstract T createPresenter();

    /**
     * 子类需要重载该方法做数据绑定
     */
    public void onBind(CubeLayoutInfo data, CardCallback callback, int position) {

    }

    public void bind(CubeLayoutInfo data, CardCallback callback, int position) {
        onBind(data, callback, position);
        // The callback is assigned before render so the presenter already has it while rendering.
        presenter.callback = callback;
        presenter.render(data, position);
    }

    public void unbind() {
        presenter.release();
    }
}
