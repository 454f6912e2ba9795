/*
 * Handles the end of a first-packet download for a FirstPacketManager. On success it copies the
 * file into the manager's cache directory, marks the manager loaded and deletes the downloaded
 * file. On any failure it marks it not loaded. Each stage reports a FirstPacketEvent with elapsed
 * times, and the manager's loadFinishCallback, if set, receives the outcome.
 */
package app.game.misc;

import com.cmcm.cmgame.utils.FirstPacketManager;

import java.io.File;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.download.FileDownloader;
import app.stats.FirstPacketEvent;
import app.stats.GameUtils;
import app.util.StringUtils;

public class FirstPacketLoadCallback implements FileDownloader.DownloadCallback {

    public final FirstPacketManager manager;
    /**
     * Wall-clock millis taken when the download began; every costTime is measured from it.
     */
    public final long startTime;

    public FirstPacketLoadCallback(FirstPacketManager manager, long startTime) {
        this.manager = manager;
        this.startTime = startTime;
    }

    @Override
    public void onDownloadComplete(File file, long length, String url, String sha1) {
        try {
            long costTime = System.currentTimeMillis() - startTime;
            // Stage codes reported here: 2 after the download, 4 before the copy, 5 after the
            // copy, 6 if a step throws, and 3 in onDownloadFailed.
            new FirstPacketEvent().reportDownload(2, manager.gameId, (int) costTime, 0, "", length, url, sha1);
            // The boolean result is ignored, so this step does not change the outcome unless a
            // later step throws.
            FileUtils.ensureDirectoryPath(manager.cacheDir);
            long startCopying = System.currentTimeMillis();
            FirstPacketEvent event = new FirstPacketEvent();
            event.reportDownload(4, manager.gameId, (int) costTime, 0, "", length, "", "");
            GameUtils.copyFile(file.getAbsolutePath(), manager.cacheDir);
            long copyCost = System.currentTimeMillis() - startCopying;
            event = new FirstPacketEvent();
            event.reportDownload(5, manager.gameId, 0, (int) copyCost, "", length, "", "");
            // loaded is set before the temporary file is deleted, and deletePath reports failure
            // by returning false, so a failed delete leaves the load counted as successful.
            manager.loaded = true;
            FileUtils.deletePath(file);
        } catch (Exception e) {
            manager.loaded = false;
            BaseLogger.defaultInstance.error("gamesdk_first_packet", e.getMessage());
            long costTime = System.currentTimeMillis() - startTime;
            FirstPacketEvent event = new FirstPacketEvent();
            event.reportDownload(6, manager.gameId, (int) costTime, 0, e.getMessage(), length, "", "");
        } finally {
            // Runs on both the success and the exception path, passing whichever value the branch
            // left in manager.loaded.
            if (manager.loadFinishCallback != null) {
                manager.loadFinishCallback.finish(manager.loaded);
            }
        }
    }

    @Override
    public void onDownloadFailed(Exception exception, long length, String url) {
        BaseLogger.defaultInstance.debug("gamesdk_first_packet", StringUtils.concat(StringUtils.newBuilder("onDownloadFailed: "), manager.gameId, " not found"));
        manager.loaded = false;
        if (manager.loadFinishCallback != null) {
            // Here the callback runs before the failure event is reported, the opposite order from
            // onDownloadComplete.
            manager.loadFinishCallback.finish(false);
        }
        long costTime = System.currentTimeMillis() - startTime;
        FirstPacketEvent event = new FirstPacketEvent();
        event.reportDownload(3, manager.gameId, (int) costTime, 0, exception.getMessage(), length, url, "");
    }
}
