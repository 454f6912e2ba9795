// Plain stand-in for the China Mobile (CMCC) auth SDK (com.cmic.sso.sdk; not served here, not its code): only the members this app calls.
package com.cmic.sso.sdk;

import com.cmic.sso.sdk.auth.LoginClickListener;

/**
 * Look of the operator's authorisation page. The stand-in never opens that page (there is no
 * operator gateway here), so the values are only kept.
 */
public class AuthThemeConfig {
    final int navTextColor;
    final int numberColor;
    final int numberSize;
    final int numFieldOffsetY;
    final int numFieldOffsetYBottom;
    final String logBtnText;
    final int logBtnOffsetY;
    final int logBtnOffsetYBottom;
    final int logBtnTextColor;
    final int privacyOffsetY;
    final int privacyOffsetYBottom;
    final boolean privacyState;
    final LoginClickListener logBtnClickListener;
    final int clauseBaseColor;
    final int clauseColor;

    private AuthThemeConfig(Builder b) {
        navTextColor = b.navTextColor;
        numberColor = b.numberColor;
        numberSize = b.numberSize;
        numFieldOffsetY = b.numFieldOffsetY;
        numFieldOffsetYBottom = b.numFieldOffsetYBottom;
        logBtnText = b.logBtnText;
        logBtnOffsetY = b.logBtnOffsetY;
        logBtnOffsetYBottom = b.logBtnOffsetYBottom;
        logBtnTextColor = b.logBtnTextColor;
        privacyOffsetY = b.privacyOffsetY;
        privacyOffsetYBottom = b.privacyOffsetYBottom;
        privacyState = b.privacyState;
        logBtnClickListener = b.logBtnClickListener;
        clauseBaseColor = b.clauseBaseColor;
        clauseColor = b.clauseColor;
    }

    /** Offsets ending in _B are measured from the bottom; -1 leaves that offset unused. */
    public static class Builder {
        private int navTextColor = 0xFF000000;
        private int numberColor = 0xFF000000;
        private int numberSize;
        private int numFieldOffsetY = -1;
        private int numFieldOffsetYBottom = -1;
        private String logBtnText = "";
        private int logBtnOffsetY = -1;
        private int logBtnOffsetYBottom = -1;
        private int logBtnTextColor = 0xFFFFFFFF;
        private int privacyOffsetY = -1;
        private int privacyOffsetYBottom = -1;
        private boolean privacyState;
        private LoginClickListener logBtnClickListener;
        private int clauseBaseColor = 0xFF666666;
        private int clauseColor = 0xFF0085D0;

        public Builder setNavTextColor(int color) {
            navTextColor = color;
            return this;
        }

        public Builder setNumberColor(int color) {
            numberColor = color;
            return this;
        }

        public Builder setNumberSize(int sp) {
            numberSize = sp;
            return this;
        }

        public Builder setNumFieldOffsetY(int dp) {
            numFieldOffsetY = dp;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int dp) {
            numFieldOffsetYBottom = dp;
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setLogBtnOffsetY(int dp) {
            logBtnOffsetY = dp;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int dp) {
            logBtnOffsetYBottom = dp;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            logBtnTextColor = color;
            return this;
        }

        public Builder setPrivacyOffsetY(int dp) {
            privacyOffsetY = dp;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int dp) {
            privacyOffsetYBottom = dp;
            return this;
        }

        /** Whether the privacy box starts ticked. */
        public Builder setPrivacyState(boolean checked) {
            privacyState = checked;
            return this;
        }

        public Builder setLogBtnClickListener(LoginClickListener listener) {
            logBtnClickListener = listener;
            return this;
        }

        /** Colours of the plain privacy text and of the clause names. */
        public Builder setClauseColor(int baseColor, int clauseColor) {
            this.clauseBaseColor = baseColor;
            this.clauseColor = clauseColor;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
