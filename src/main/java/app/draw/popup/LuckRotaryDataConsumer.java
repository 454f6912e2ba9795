/*
 * Applies a lottery info response to the lucky wheel fragment: on error code 0 it formats the user
 * total into tv_jb, stores the free and video turn counts, loads the avatar, frame and skin images
 * with Glide, rebuilds the prize grid and the record list, and keeps the rule list. The award and
 * record lists belong to the fragment and are cleared and refilled here, so adapters built on them
 * see the new contents. Any nonzero error code leaves the fragment untouched.
 */
package app.draw.popup;

import io.reactivex.functions.Consumer;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.model.LotteryInfo;
import app.storage.UserSession;
import app.ui.adapter.AwardListAdapter;
import app.ui.adapter.LuckTurnAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;

/**
 * 幸运转盘数据消费者
 * 处理转盘数据的回调
 */
public final class LuckRotaryDataConsumer implements Consumer {
    public final LuckRotaryFragment fragment;
    
    public LuckRotaryDataConsumer(LuckRotaryFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(Object data) {
        LotteryInfo info = (LotteryInfo) data;
        if (info.getError() == 0) {
            DecimalFormat format = new DecimalFormat("#,###");
            // Pattern #,### groups thousands and keeps no decimals: 1234567 becomes 1,234,567, and
            // any fraction is rounded away.
            fragment.tv_jb.setText("" + format.format(Double.parseDouble("" + info.getUserG())));
            fragment.currentTurn = info.getFree();
            fragment.defaultTurnId = info.getVideoTimes();
            if (info.getUserHeadImg() != null) {
                Glide.with(fragment.getContext()).load(info.getUserHeadImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fragment.iv_headImg);
            }
            Glide.with(fragment.iv_headImg_frame).load(UserSession.getUserAvatarFrame())
                    .into(fragment.iv_headImg_frame);
            // With no free turns the first label text shows only if videoTimes is above 0 (0 or -1
            // hides it, 2 shows it); any other count always shows the second text.
            if (fragment.currentTurn == 0) {
                fragment.tv_free.setText("\u770b\u89c6\u9891\u514d\u8d39\u62bd\u4e00\u6b21");
                if (info.getVideoTimes() <= 0) {
                    fragment.tv_free.setVisibility(View.GONE);
                } else {
                    fragment.tv_free.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.tv_free.setText("\u514d\u8d39\u62bd\u4e00\u6b21");
                fragment.tv_free.setVisibility(View.VISIBLE);
            }
            // Each skin image loads only when its URL is non-null, so a null keeps whatever the
            // view already shows.
            if (info.getBgr() != null) {
                Glide.with(fragment.getContext()).load(info.getBgr()).into(fragment.iv_bg);
            }
            if (info.getBgrWord() != null) {
                Glide.with(fragment.getContext()).load(info.getBgrWord()).into(fragment.iv_banner);
            }
            if (info.getBtn1() != null) {
                Glide.with(fragment.getContext()).load(info.getBtn1()).into(fragment.iv_btn1);
            }
            if (info.getBtn2() != null) {
                Glide.with(fragment.getContext()).load(info.getBtn2()).into(fragment.iv_btn6);
            }
            fragment.startIndex = info.getPool();
            // Clearing first keeps awards in step with this response; when the new list is empty,
            // the existing adapter, which holds this same list, is told to redraw it empty.
            fragment.awards.clear();
            if (info.getList() != null && info.getList().size() > 0) {
                fragment.awards.addAll(info.getList());
                // Four-column grid; per-position span sizes come from LuckSpanSizeLookup.
                GridLayoutManager manager = new GridLayoutManager(fragment.getContext(), 4);
                manager.setSpanSizeLookup(new LuckSpanSizeLookup(fragment));
                fragment.rv_run.setLayoutManager(manager);
                // The adapter receives startIndex, assigned from getPool just above, so that
                // assignment must come before this line.
                fragment.runAdapter = new LuckTurnAdapter(fragment.getContext(), fragment.awards, 0, fragment.startIndex);
                fragment.rv_run.setAdapter(fragment.runAdapter);
            } else if (fragment.runAdapter != null) {
                fragment.runAdapter.notifyDataSetChanged();
            }
            fragment.pmd_awards.clear();
            if (info.getRecord() != null && info.getRecord().size() > 0) {
                fragment.pmd_awards.addAll(info.getRecord());
                fragment.rv_pmd.setAdapter(new AwardListAdapter(fragment.getContext(), fragment.pmd_awards));
                fragment.rv_pmd.setLayoutManager(
                        new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false));
                // Removing any pending scrollTask before posting keeps a single scroll loop when
                // data arrives again; it restarts 50 ms later.
                fragment.scrollHandler.removeCallbacks(fragment.scrollTask);
                fragment.scrollHandler.postDelayed(fragment.scrollTask, 50L);
            }
            if (info.getRule() != null) {
                fragment.mNewsList = info.getRule();
            }
        }
    }
}
