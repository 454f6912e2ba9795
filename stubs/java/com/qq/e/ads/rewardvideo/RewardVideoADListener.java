// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/** Callbacks of one RewardVideoAD, on the main thread. */
public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    /** The reward is earned (the video was watched far enough). */
    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
