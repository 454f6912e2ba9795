/*
 * Mutable holder for a launcher shortcut's id, labels, intent, icon forms and flags.
 */
package app.ads.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

public class ShortcutData implements Cloneable {
    public Context context;
    public IconCompat icon;
    public String id;
    public Intent intent;
    public CharSequence label;

    public CharSequence longLabel;

    /**
     * New shortcuts start enabled.
     */
    public boolean enabled = true;

    /** Whether the launcher always shows the app's badge on the shortcut's icon. */
    public boolean alwaysBadged;

    @Nullable
    public Bitmap bitmap;
    @Nullable
    public Drawable drawable;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
