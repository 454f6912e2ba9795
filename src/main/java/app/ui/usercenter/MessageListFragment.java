/*
 * Shows a paged message list for the category given by the "type" string argument. The same type
 * goes into every page request to MessageListPresenter and into the cache key, so each category
 * keeps separate cached data. initView sets type, runs the base setup and then calls loadCache.
 * Taps on a card are sent to MessageCardClickListener, which gets the adapter and this fragment.
 */
package app.ui.usercenter;

import app.ui.binding.RefreshListBinding4;
import app.client.main.ui.adapter.usercenter.MessageAdapter;
import app.ui.fragment.BaseListFragment;
import app.client.main.widget.EmptyViewBuilder;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;

import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.presenter.user.MessageListPresenter;
import com.zw.youpai.R;

/**
 * 消息列表
 */
public final class MessageListFragment extends BaseListFragment {
    public final Lazy adapterLazy;


    /**
     * The "system" default lasts only until initView, which replaces it with the argument or, when
     * that is absent, with "".
     */
    public String type;

    public MessageListFragment() {
        this.type = "system";
        final class AdapterProvider extends Lambda<MessageAdapter> implements Function0<MessageAdapter> {
            AdapterProvider() {
                super(0);
            }

            @Override
            public MessageAdapter invoke() {
                MessageAdapter adapter = new MessageAdapter(null);
                // Child clicks are reported only for registered ids, so layout_card must be added
                // for the listener below to fire.
                adapter.addChildClickViewIds(R.id.layout_card);
                adapter.setOnItemChildClickListener(new MessageCardClickListener(adapter, MessageListFragment.this));
                return adapter;
            }
        }
        this.adapterLazy = LazyKt.lazy(new AdapterProvider());
    }


    @Override
    public void initView() {

        Bundle arguments = getArguments();
        String type = "";
        if (arguments != null) {
            type = arguments.getString("type");
            if (type == null) {
                type = "";
            }
        }
        // Set before super.initView and loadCache, because getCacheKey and the page loaders read
        // this field.
        this.type = type;
        super.initView();
        // Cache loading follows the base setup, so the key it uses already holds the argument's
        // type.
        loadCache();
    }

    @Override
    public BasePresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public void loadFirstPage() {
        ((MessageListPresenter) getPresenter()).getMsgList(this.type, true);
    }

    @Override
    public void loadNextPage() {
        ((MessageListPresenter) getPresenter()).getMsgList(this.type, false);
    }

    @Override
    public View getLoadingView() {
        return EmptyViewBuilder.create(getContext(),"暂无消息", R.mipmap.img_empty_list_common);
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
        return (MessageAdapter) adapterLazy.getValue();
    }

    @Override
    public void onRetry() {
        ((RefreshListBinding4) getBinding()).refreshLayout.autoRefresh();
    }

    @Override
    public String getCacheKey() {
        // For example, type "system" gives "message_list_system", and an empty type gives
        // "message_list_".
        return Intrinsics.stringPlus("message_list_",this.type);
    }
}
