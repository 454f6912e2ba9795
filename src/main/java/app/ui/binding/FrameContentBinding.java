/*
 * Pairs a frame-layout root with a nested title bar binding. The back area, right slot and text
 * views of the title bar are reached through titleBar, while getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// Custom binding for a frame layout with a title bar
public final class FrameContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final TitleBarBinding titleBar;

    public FrameContentBinding(@NonNull FrameLayout rootView, @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
