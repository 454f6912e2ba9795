/*
 * Receives a share result and shows or hides the fragment's entrance image: when open, it loads
 * the image URL with Glide and attaches a click listener holding this result; when closed, it
 * hides the view and drops the listener.
 */
package app.draw.popup;

import io.reactivex.functions.Consumer;

import android.view.View;

import app.data.model.ShareResultData;

import com.bumptech.glide.Glide;

/**
 * 邀请入口消费者
 * 根据返回数据显示或隐藏入口图片
 */
public final class InviteEntranceConsumer implements Consumer {
    public final InviteFragment fragment;
    
    public InviteEntranceConsumer(InviteFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(Object data) {
        ShareResultData result = (ShareResultData) data;
        // A failed result or missing data leaves the image's visibility and listener exactly as
        // they were.
        if (result.isOk() && result.getData() != null) {
            if (result.getData().is_open()) {
                fragment.rankGifImage.setVisibility(View.VISIBLE);
                Glide.with(fragment.rankGifImage).load(result.getData().getImage_url()).into(fragment.rankGifImage);
                fragment.rankGifImage.setOnClickListener(new InviteEntranceClickListener(fragment, result));
            } else {
                fragment.rankGifImage.setVisibility(View.GONE);
                fragment.rankGifImage.setOnClickListener(null);
            }
        }
    }
}
