/*
 * popItemBean has to be set before the dialog is first shown, because onCreate reads it once to
 * load the image and wire the click. If it is left null, only the close button works.
 */
package app.magic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cmcm.cmgame.magicdialog.bean.PopItemBean;
import com.zw.youpai.R;

import app.sync.util.CommonUtils;

/**
 * An operations popup: its image opens the popup's target; the close button dismisses it.
 */
public class MagicDialog extends Dialog {

    public final Activity activity;

    public PopItemBean popItemBean;

    public MagicDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, as Android rejects feature requests after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_magic_popup);
        Window window = getWindow();
        if (window != null) {
            // The window is transparent so that only the layout's own image and close button show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView image = findViewById(R.id.iv_magic_image);
        findViewById(R.id.iv_magic_close).setOnClickListener(v -> dismiss());
        if (popItemBean == null) {
            return;
        }
        Glide.with(image).load(popItemBean.getImage()).into(image);
        image.setContentDescription(popItemBean.getTitle());
        // The target is read at click time. An empty or null target just dismisses; otherwise
        // CommonUtils routes it in the host activity first.
        image.setOnClickListener(v -> {
            String target = popItemBean.getTarget();
            if (!TextUtils.isEmpty(target)) {
                CommonUtils.parseRouteUrl(activity, target);
            }
            dismiss();
        });
    }
}
