/*
 * A dialog that asks the user to add a game shortcut. initViews reads shortcutInfo for the icons
 * and title, so it must be set before that runs. Each start reports action 22, the create button
 * 23 and the settings button 24 through a GameMainEvent. Nothing is reported while shortcutInfo is
 * null.
 */
package app.shortcut.ui;

import app.game.shortcut.compat.ShortcutAdManager;
import app.dialog.base.BaseDialog;
import telsalia.TelsaLiaHelper;
import app.shortcut.game.ShortcutCreator;
import app.shortcut.model.ShortcutInfo;
import app.stats.EventRecord;
import app.stats.GameMainEvent;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.R;

/**
 * 快捷方式引导弹窗
 */
public class ShortcutDialog extends BaseDialog implements View.OnClickListener {
    public ShortcutInfo shortcutInfo;
    public ImageView bigImage;

    public ShortcutDialog(Activity activity) {
        super(activity);
        // Back presses do not dismiss the dialog; the close button calls dismiss.
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_create_game_shortcut_dialog;
    }

    @Override
    public void initViews() {
        findViewById(R.id.close_btn).setOnClickListener(this);
        ImageView littleImage = findViewById(R.id.little_img);
        bigImage = findViewById(R.id.big_img);
        findViewById(R.id.create_shortcut_btn).setOnClickListener(this);
        findViewById(R.id.open_setting_btn).setOnClickListener(this);
        TextView gameTitle = findViewById(R.id.game_title);
        TextView settingDetail = findViewById(R.id.open_setting_detail);
        // The settings detail string is rendered from HTML markup rather than shown as plain text.
        settingDetail.setText(Html.fromHtml(getContext().getString(R.string.cmgame_sdk_create_game_shortcut_open_setting_detail)));

        if (shortcutInfo != null) {
            TelsaLiaHelper.loadGameIcon(getContext(), shortcutInfo.iconUrl, littleImage);
            // The big image is kept in a field because its drawable later becomes the shortcut
            // icon.
            TelsaLiaHelper.loadGameIcon(getContext(), shortcutInfo.iconUrl, bigImage);
            gameTitle.setText(shortcutInfo.gameName);
        }
    }

    public final void reportAction(int action) {
        if (shortcutInfo == null) {
            return;
        }
        EventRecord record = new GameMainEvent();
        record.putValue("gamename", shortcutInfo.gameName);
        // The action code is stored as text, for example 23 becomes "23".
        record.values.put("action", String.valueOf(action));
        record.send();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_btn) {
            dismiss();
        } else if (view.getId() == R.id.create_shortcut_btn) {
            if (shortcutInfo != null) {
                reportAction(23);
                ShortcutCreator shortcutCreator = new ShortcutCreator();
                // Uses whatever drawable the big image holds at click time. The dialog is not
                // dismissed here.
                shortcutCreator.create(getContext(), shortcutInfo, bigImage.getDrawable());
            }
        } else if (view.getId() == R.id.open_setting_btn) {
            // Settings open even when shortcutInfo is null; only the report is skipped then.
            ShortcutAdManager.Holder.INSTANCE.openSettings(getContext());
            reportAction(24);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported on each start, so a dialog that stops and starts again reports 22 again.
        reportAction(22);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
