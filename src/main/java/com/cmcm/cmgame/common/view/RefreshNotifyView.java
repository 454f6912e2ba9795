/*
 * Inflates its layout into itself as a centred vertical column and keeps the three children it
 * needs; the setters only forward resource ids and the click listener to those children.
 */
package com.cmcm.cmgame.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.cmgame.R;

/** Shown over a game page that failed to load: a picture, a text and a "refresh" button. */
public class RefreshNotifyView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;
    /**
     * Public, so callers can reach the button directly as well as through
     * setOnRefreshClickListener.
     */
    public final TextView refreshButton;

    public RefreshNotifyView(Context context) {
        this(context, null);
    }

    public RefreshNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // With attachToRoot set to true the inflated views go straight into this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.cmgame_sdk_refresh_notify_view, this, true);
        imageView = findViewById(R.id.cmgame_sdk_refresh_image);
        textView = findViewById(R.id.cmgame_sdk_refresh_text);
        refreshButton = findViewById(R.id.cmgame_sdk_refresh_button);
    }

    public void setRefreshText(int textRes) {
        textView.setText(textRes);
    }

    public void setRefreshImage(int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public void setOnRefreshClickListener(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
