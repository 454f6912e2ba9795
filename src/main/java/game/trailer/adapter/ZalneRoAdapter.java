/*
 * Binds game trailer rows: the title, gold amount and trailer date go into text views, an H5
 * marker and a registered badge are shown or hidden, and the subscribe button's text, color and
 * background follow the item's btn_status. Every branch sets each view's state because recycled
 * holders keep what the previous row left.
 */
package game.trailer.adapter;

import app.data.model.ZalneRoData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class ZalneRoAdapter
extends BaseQuickAdapter {
    public ZalneRoAdapter(List<ZalneRoData> list) {
        // The list argument is not passed on to the base adapter.
        super(R.layout.item_game_trailer, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object object) {
        // The raw base adapter delivers items as Object; any other type throws ClassCastException
        // here.
        ZalneRoData data = (ZalneRoData) object;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        String startTime = "";
        String title;
        // Null items or fields fall back to empty text so a recycled row never shows stale values.
        if (data == null || (title = data.getAdvert_title()) == null) {
            title = "";
        }
        baseViewHolder.setText(R.id.tv_game_name, title);
        String gold;
        if (data == null || (gold = data.getGold()) == null) {
            gold = "";
        }
        baseViewHolder.setText(R.id.tv_money, gold);
        String trailerDate;
        if (data == null || (trailerDate = data.getTrailer_date()) == null) {
            trailerDate = "";
        }
        baseViewHolder.setText(R.id.tv_start_time, trailerDate);
        if (data != null) {
            String date = data.getTrailer_date();
            if (date != null) {
                startTime = date;
            }
        }
        baseViewHolder.setText(R.id.tv_start_time, startTime);
        // iv_h5 is shown only when game_class equals the compared literal; a null item, a null
        // class or any other value hides it.
        if (Intrinsics.areEqual(data == null ? null : data.getGame_class(), "")) {
            baseViewHolder.setGone(R.id.iv_h5, false);
        } else {
            baseViewHolder.setGone(R.id.iv_h5, true);
        }
        // Both checks must pass, for example btn_status 2 with is_reserve 1 shows the badge, while
        // status 2 with is_reserve 0 hides it.
        if (data != null && data.getBtn_status() == 2 && data.is_reserve() == 1) {
            baseViewHolder.setVisible(R.id.iv_registered, true);
        } else {
            baseViewHolder.setGone(R.id.iv_registered, true);
        }
        Integer btnStatus = null;
        if (data != null) {
            btnStatus = data.getBtn_status();
        }
        String textColor;
        if (btnStatus != null && btnStatus == 4) {
            baseViewHolder.setText(R.id.tv_game_trailer_subscribe, "");
            textColor = "";
        } else if (btnStatus != null && btnStatus == 3) {
            baseViewHolder.setText(R.id.tv_game_trailer_subscribe, "");
            textColor = "";
        } else if (btnStatus != null && btnStatus == 2) {
            baseViewHolder.setText(R.id.tv_game_trailer_subscribe, "");
            textColor = "";
        } else if (btnStatus != null && btnStatus == 1) {
            baseViewHolder.setText(R.id.tv_game_trailer_subscribe, "");
            textColor = "";
        } else if (btnStatus != null && btnStatus == 0) {
            baseViewHolder.setText(R.id.tv_game_trailer_subscribe, "");
            baseViewHolder.setTextColor(R.id.tv_game_trailer_subscribe, Color.parseColor(""));
            baseViewHolder.setBackgroundResource(R.id.tv_game_trailer_subscribe,
                    R.drawable.shape_bg_game_trailer_subscribe);
            return;
        } else {
            baseViewHolder.setText(R.id.tv_game_trailer_subscribe, "");
            textColor = "";
        }
        // Statuses 1 to 4, null and unknown values end here; background 0 clears any drawable a
        // recycled status-0 row left behind.
        baseViewHolder.setTextColor(R.id.tv_game_trailer_subscribe, Color.parseColor(textColor));
        baseViewHolder.setBackgroundResource(R.id.tv_game_trailer_subscribe, 0);
    }
}
