// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.ads.cfg;

/** How video creatives play: the auto-play policy and whether they start muted. */
public class VideoOption {
    final int autoPlayPolicy;
    final boolean autoPlayMuted;

    private VideoOption(Builder builder) {
        this.autoPlayPolicy = builder.autoPlayPolicy;
        this.autoPlayMuted = builder.autoPlayMuted;
    }

    public static final class Builder {
        private int autoPlayPolicy;
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayPolicy(int policy) {
            this.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            this.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
