package com.cmcm.cmgame.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import app.download.FileDownloader;
import app.game.misc.FirstPacketLoadCallback;
import app.stats.GameUtils;

/**
 * The "first packet" of an H5 game: its first resources, packed next to the game's page as
 * first_packet.zip. Downloaded ahead of time into the app's files, it lets the game's WebView
 * serve those resources locally (requests under the game's URL prefix map into the packet).
 */
public class FirstPacketManager {
    public static final String PACKET_NAME = "first_packet.zip";

    /** Hears the download of a packet. */
    public interface OnLoadFinishCallback {
        void onProgress(int progress);

        void finish(boolean success);
    }

    /** The first-packet switch as read last (null before it was read). */
    public static Boolean switchOn;
    /** Resources known ahead: resource URL to file name in the packet directory. */
    public static HashMap<String, String> fileMap = new HashMap<>();

    public final Context context;
    public String gameId;
    public String gameUrl;
    /** URL of the packet to download. */
    public String packetPath;
    /** Where the packet's files go. */
    public String cacheDir;
    /** The directory requests are served from (the packet's files). */
    public String localPath;
    /** URL prefix of the game's resources, replaced by localPath. */
    public String remoteUrlPrefix = "";
    public int progress;
    /** Requests under the prefix not found locally; many of them turn interception off. */
    public int missCount;
    public boolean loaded;
    public boolean interceptEnabled = true;
    public OnLoadFinishCallback loadFinishCallback;

    public FirstPacketManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isSwitchOn() {
        switchOn = GameUtils.getBoolean("sp_sdk_first_package_switch", false);
        return switchOn;
    }

    /** Whether requests of the current game may be served from its packet. */
    public boolean isFirstPacketEnabled() {
        return isSwitchOn() && localPath != null && new File(localPath).isDirectory();
    }

    /** Works out the packet of a game from its URL; returns the packet's URL. */
    public String getPacketPath(String url) {
        cacheDir = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        int slash = path.lastIndexOf('/');
        if (slash <= path.indexOf("://") + 2) {
            return null;
        }
        remoteUrlPrefix = path.substring(0, slash);
        gameId = Integer.toHexString(remoteUrlPrefix.hashCode());
        cacheDir = new File(context.getFilesDir(), "first/" + gameId).getAbsolutePath();
        return remoteUrlPrefix + "/" + PACKET_NAME;
    }

    public boolean isPacketAvailable() {
        return isSwitchOn() && !TextUtils.isEmpty(packetPath);
    }

    public boolean isPacketDownloaded() {
        if (cacheDir == null) {
            return false;
        }
        String[] files = new File(cacheDir).list();
        return files != null && files.length > 0;
    }

    /** Downloads the game's packet; the callback hears the progress and the end. */
    public void loadPacket(String url, OnLoadFinishCallback callback) {
        gameUrl = url;
        packetPath = getPacketPath(url);
        loadFinishCallback = callback;
        if (packetPath == null) {
            loaded = false;
            if (callback != null) {
                callback.finish(false);
            }
            return;
        }
        File downloadDir = new File(context.getCacheDir(), "first_download");
        new FileDownloader().download(packetPath, downloadDir.getAbsolutePath(), gameId + ".zip",
                new FirstPacketLoadCallback(this, System.currentTimeMillis()));
    }

    /** Makes the game's packet ready (downloading it if needed) before its page loads. */
    public void loadFirstPacket(String url, OnLoadFinishCallback callback) {
        packetPath = getPacketPath(url);
        if (isPacketDownloaded()) {
            localPath = cacheDir;
            loaded = true;
            callback.finish(true);
            return;
        }
        loadPacket(url, new OnLoadFinishCallback() {
            @Override
            public void onProgress(int progress) {
                FirstPacketManager.this.progress = progress;
                callback.onProgress(progress);
            }

            @Override
            public void finish(boolean success) {
                if (success) {
                    localPath = cacheDir;
                }
                callback.finish(success);
            }
        });
    }
}
