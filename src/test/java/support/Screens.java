package support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test support: writes a PNG of an activity's window to target/screens/NAME.png. Needs the test class to draw
 * natively: {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)} and {@code @Config(qualifiers = "w360dp-h640dp-xhdpi")}.
 */
public final class Screens {
    private Screens() {
    }

    public static void save(Activity activity, String name) throws IOException {
        save(activity.getWindow().getDecorView(), name);
    }

    /** Writes a PNG of a window's root view, e.g. a dialog's {@code getWindow().getDecorView()}. */
    public static void save(View root, String name) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
