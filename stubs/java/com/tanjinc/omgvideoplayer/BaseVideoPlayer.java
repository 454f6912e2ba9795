// Stand-in for OmgVideoPlayer (not served here): only the members this app calls.
package com.tanjinc.omgvideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A video view over android.media.MediaPlayer: a TextureView or SurfaceView (Builder display type)
 * with the Builder's mini layout on top as its controller. start() prepares the URL set by
 * setVideoUrl and plays it once prepared; the player is released when the view leaves its window.
 * Without multi-play, starting one player pauses every other one. Videos stream directly (no cache).
 */
public class BaseVideoPlayer extends FrameLayout {

    public enum DisplayType {
        TextureView, SurfaceView
    }

    public enum VideoViewType {
        FULL_SCREEN, FLOAT, MINI
    }

    public enum MediaPlayerType {
        MEDIA_PLAYER, EXO_PLAYER
    }

    /** Settings given to the constructor. */
    public static class Builder {
        private int miniLayoutId;
        private DisplayType displayType = DisplayType.TextureView;
        private VideoViewType videoViewType = VideoViewType.FULL_SCREEN;
        private MediaPlayerType mediaType = MediaPlayerType.MEDIA_PLAYER;

        public Builder setMiniLayoutId(int miniLayoutId) {
            this.miniLayoutId = miniLayoutId;
            return this;
        }

        public Builder setDisplayType(DisplayType displayType) {
            this.displayType = displayType;
            return this;
        }

        public Builder setVideoViewType(VideoViewType videoViewType) {
            this.videoViewType = videoViewType;
            return this;
        }

        /**
         * The media type is stored but never read in this stub, so every player here plays through
         * android.media.MediaPlayer, even when EXO_PLAYER is chosen, whereas the library can use
         * an ExoPlayer engine for that type.
         */
        public Builder setMediaType(MediaPlayerType mediaType) {
            this.mediaType = mediaType;
            return this;
        }
    }

    private static final List<WeakReference<BaseVideoPlayer>> PLAYERS = new ArrayList<>();

    private final Builder builder;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String videoUrl;
    private boolean mute;
    private boolean multiPlay;
    private boolean replay;
    private boolean useCache;
    private boolean screenOnWhilePlaying;
    private boolean prepared;
    private boolean playWhenPrepared;

    public BaseVideoPlayer(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        if (builder.displayType == DisplayType.SurfaceView) {
            SurfaceView surfaceView = new SurfaceView(context);
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    setSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    setSurface(null);
                }
            });
            addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            TextureView textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    setSurface(new Surface(texture));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    setSurface(null);
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (builder.miniLayoutId != 0) {
            View controller = LayoutInflater.from(context).inflate(builder.miniLayoutId, this, false);
            addView(controller);
        }
        synchronized (PLAYERS) {
            PLAYERS.add(new WeakReference<>(this));
        }
    }

    public void setVideoUrl(String url) {
        if (url != null && url.equals(videoUrl)) {
            return;
        }
        videoUrl = url;
        release();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** When false, starting this player pauses every other player. */
    public void enableMultiPlay(boolean multiPlay) {
        this.multiPlay = multiPlay;
    }

    /** Loop the video. */
    public void setReplay(boolean replay) {
        this.replay = replay;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(replay);
        }
    }

    /** Remembered only: there is no video cache here, videos stream directly. */
    public void useVideoCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        this.screenOnWhilePlaying = screenOn;
        setKeepScreenOn(screenOn && isPlaying());
    }

    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }
        if (!prepared) {
            return playWhenPrepared;
        }
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void start() {
        if (videoUrl == null || videoUrl.isEmpty()) {
            return;
        }
        if (!multiPlay) {
            pauseOthers();
        }
        playWhenPrepared = true;
        if (mediaPlayer == null) {
            prepare();
        } else if (prepared) {
            mediaPlayer.start();
            setKeepScreenOn(screenOnWhilePlaying);
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        setKeepScreenOn(false);
    }

    private void prepare() {
        mediaPlayer = new MediaPlayer();
        prepared = false;
        try {
            mediaPlayer.setDataSource(videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return;
        }
        mediaPlayer.setLooping(replay);
        float volume = mute ? 0f : 1f;
        mediaPlayer.setVolume(volume, volume);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playWhenPrepared) {
                    mp.start();
                    setKeepScreenOn(screenOnWhilePlaying);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                return true;
            }
        });
        mediaPlayer.prepareAsync();
    }

    private void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    private void pauseOthers() {
        synchronized (PLAYERS) {
            Iterator<WeakReference<BaseVideoPlayer>> iterator = PLAYERS.iterator();
            while (iterator.hasNext()) {
                BaseVideoPlayer player = iterator.next().get();
                if (player == null) {
                    iterator.remove();
                } else if (player != this) {
                    player.pause();
                }
            }
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        setKeepScreenOn(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        playWhenPrepared = false;
        release();
    }
}
