package sdk.open.common.env;

import android.app.Application;

import app.task.serial.AppContext;

import java.io.File;

/**
 * The SDK's app-specific directory, relative to external storage:
 * Android/data/&lt;package&gt;/files ("Android/data/files" before the application is known).
 */
public final class AppEnv {

    public static String dirName = appDirName();

    private AppEnv() {
    }

    private static String appDirName() {
        Application application = AppContext.getApplication();
        StringBuilder builder = new StringBuilder("Android").append(File.separator).append("data");
        if (application != null) {
            builder.append(File.separator).append(application.getPackageName());
        }
        return builder.append(File.separator).append("files").toString();
    }
}
