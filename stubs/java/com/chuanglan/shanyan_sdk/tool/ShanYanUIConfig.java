// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Look of the authorisation page, built with {@link Builder}. The stand-in's page uses the privacy
 * box state and text and the custom views; the other values are only kept.
 */
public class ShanYanUIConfig {

    /** A view the app adds to the page, with what a click on it does. */
    public static class CustomView {
        public final View view;
        /** Whether a click on the view also closes the page (the isFinish argument). */
        public final boolean checked;
        /** Whether the view goes into the title bar rather than the page body. */
        public final boolean type;
        public final ShanYanCustomInterface listener;

        public CustomView(View view, boolean checked, boolean type, ShanYanCustomInterface listener) {
            this.view = view;
            this.checked = checked;
            this.type = type;
            this.listener = listener;
        }
    }

    // navigation bar and window
    final int navColor;
    final String navText;
    final int navTextColor;
    final boolean navReturnImgHidden;
    final boolean authNavHidden;
    final boolean authNavTransparent;
    final boolean lightColor;
    final boolean statusBarHidden;
    final boolean fullScreen;
    // logo
    final Drawable logoImgPath;
    final int logoWidth;
    final int logoHeight;
    final int logoOffsetY;
    final boolean logoHidden;
    // number
    final int numberColor;
    final int numberSize;
    final boolean numberBold;
    final int numFieldOffsetY;
    // login button
    final String logBtnText;
    final int logBtnTextColor;
    final int logBtnTextSize;
    final Drawable logBtnImgPath;
    final int logBtnOffsetY;
    final int logBtnWidth;
    final int logBtnHeight;
    // privacy line
    final String privacyOneName;
    final String privacyOneUrl;
    final String privacyTwoName;
    final String privacyTwoUrl;
    final int privacyBaseColor;
    final int privacyClauseColor;
    final String[] privacyText;
    final int privacyOffsetY;
    final int privacyOffsetBottomY;
    final boolean privacyOffsetGravityLeft;
    final boolean privacySmhHidden;
    final boolean privacyState;
    final Drawable checkedImgPath;
    final Drawable uncheckedImgPath;
    final boolean checkBoxHidden;
    final String privacyCustomToastText;
    // slogans
    final boolean sloganHidden;
    final boolean shanYanSloganHidden;
    // extra views
    final View loadingView;
    private final List<CustomView> customViews;

    private ShanYanUIConfig(Builder b) {
        navColor = b.navColor;
        navText = b.navText;
        navTextColor = b.navTextColor;
        navReturnImgHidden = b.navReturnImgHidden;
        authNavHidden = b.authNavHidden;
        authNavTransparent = b.authNavTransparent;
        lightColor = b.lightColor;
        statusBarHidden = b.statusBarHidden;
        fullScreen = b.fullScreen;
        logoImgPath = b.logoImgPath;
        logoWidth = b.logoWidth;
        logoHeight = b.logoHeight;
        logoOffsetY = b.logoOffsetY;
        logoHidden = b.logoHidden;
        numberColor = b.numberColor;
        numberSize = b.numberSize;
        numberBold = b.numberBold;
        numFieldOffsetY = b.numFieldOffsetY;
        logBtnText = b.logBtnText;
        logBtnTextColor = b.logBtnTextColor;
        logBtnTextSize = b.logBtnTextSize;
        logBtnImgPath = b.logBtnImgPath;
        logBtnOffsetY = b.logBtnOffsetY;
        logBtnWidth = b.logBtnWidth;
        logBtnHeight = b.logBtnHeight;
        privacyOneName = b.privacyOneName;
        privacyOneUrl = b.privacyOneUrl;
        privacyTwoName = b.privacyTwoName;
        privacyTwoUrl = b.privacyTwoUrl;
        privacyBaseColor = b.privacyBaseColor;
        privacyClauseColor = b.privacyClauseColor;
        privacyText = b.privacyText.clone();
        privacyOffsetY = b.privacyOffsetY;
        privacyOffsetBottomY = b.privacyOffsetBottomY;
        privacyOffsetGravityLeft = b.privacyOffsetGravityLeft;
        privacySmhHidden = b.privacySmhHidden;
        privacyState = b.privacyState;
        checkedImgPath = b.checkedImgPath;
        uncheckedImgPath = b.uncheckedImgPath;
        checkBoxHidden = b.checkBoxHidden;
        privacyCustomToastText = b.privacyCustomToastText;
        sloganHidden = b.sloganHidden;
        shanYanSloganHidden = b.shanYanSloganHidden;
        loadingView = b.loadingView;
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    /** The view set with setLoadingView, or null. */
    public View getLoadingView() {
        return loadingView;
    }

    /** Whether the privacy box starts ticked. */
    public boolean isPrivacyState() {
        return privacyState;
    }

    /** The text shown when login is tapped with the privacy box not ticked. */
    public String getPrivacyCustomToastText() {
        return privacyCustomToastText;
    }

    /** The views added with addCustomView, in the order added. */
    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private int navColor = 0xFFFFFFFF;
        private String navText = "";
        private int navTextColor = 0xFF000000;
        private boolean navReturnImgHidden;
        private boolean authNavHidden;
        private boolean authNavTransparent;
        private boolean lightColor;
        private boolean statusBarHidden;
        private boolean fullScreen;
        private Drawable logoImgPath;
        private int logoWidth;
        private int logoHeight;
        private int logoOffsetY;
        private boolean logoHidden;
        private int numberColor = 0xFF000000;
        private int numberSize;
        private boolean numberBold;
        private int numFieldOffsetY;
        private String logBtnText = "";
        private int logBtnTextColor = 0xFFFFFFFF;
        private int logBtnTextSize;
        private Drawable logBtnImgPath;
        private int logBtnOffsetY;
        private int logBtnWidth;
        private int logBtnHeight;
        private String privacyOneName;
        private String privacyOneUrl;
        private String privacyTwoName;
        private String privacyTwoUrl;
        private int privacyBaseColor = 0xFF666666;
        private int privacyClauseColor = 0xFF0085D0;
        private String[] privacyText = new String[5];
        private int privacyOffsetY;
        private int privacyOffsetBottomY;
        private boolean privacyOffsetGravityLeft;
        private boolean privacySmhHidden;
        private boolean privacyState;
        private Drawable checkedImgPath;
        private Drawable uncheckedImgPath;
        private boolean checkBoxHidden;
        private String privacyCustomToastText;
        private boolean sloganHidden;
        private boolean shanYanSloganHidden;
        private View loadingView;
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder setNavColor(int color) {
            navColor = color;
            return this;
        }

        public Builder setNavText(String text) {
            navText = text;
            return this;
        }

        public Builder setNavTextColor(int color) {
            navTextColor = color;
            return this;
        }

        public Builder setNavReturnImgHidden(boolean hidden) {
            navReturnImgHidden = hidden;
            return this;
        }

        public Builder setAuthNavHidden(boolean hidden) {
            authNavHidden = hidden;
            return this;
        }

        public Builder setAuthNavTransparent(boolean transparent) {
            authNavTransparent = transparent;
            return this;
        }

        /** Dark status-bar icons (for a light navigation bar). */
        public Builder setLightColor(boolean light) {
            lightColor = light;
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            statusBarHidden = hidden;
            return this;
        }

        public Builder setFullScreen(boolean full) {
            fullScreen = full;
            return this;
        }

        public Builder setLogoImgPath(Drawable drawable) {
            logoImgPath = drawable;
            return this;
        }

        public Builder setLogoWidth(int dp) {
            logoWidth = dp;
            return this;
        }

        public Builder setLogoHeight(int dp) {
            logoHeight = dp;
            return this;
        }

        public Builder setLogoOffsetY(int dp) {
            logoOffsetY = dp;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            logoHidden = hidden;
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

        public Builder setNumberBold(boolean bold) {
            numberBold = bold;
            return this;
        }

        public Builder setNumFieldOffsetY(int dp) {
            numFieldOffsetY = dp;
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnTextSize(int sp) {
            logBtnTextSize = sp;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            logBtnImgPath = drawable;
            return this;
        }

        public Builder setLogBtnOffsetY(int dp) {
            logBtnOffsetY = dp;
            return this;
        }

        public Builder setLogBtnWidth(int dp) {
            logBtnWidth = dp;
            return this;
        }

        public Builder setLogBtnHeight(int dp) {
            logBtnHeight = dp;
            return this;
        }

        /** First app clause: its name and the page it opens. */
        public Builder setAppPrivacyOne(String name, String url) {
            privacyOneName = name;
            privacyOneUrl = url;
            return this;
        }

        /** Second app clause: its name and the page it opens. */
        public Builder setAppPrivacyTwo(String name, String url) {
            privacyTwoName = name;
            privacyTwoUrl = url;
            return this;
        }

        /** Colours of the plain privacy text and of the clause names. */
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            privacyBaseColor = baseColor;
            privacyClauseColor = clauseColor;
            return this;
        }

        /** The words around the clauses: lead-in, three joiners, closing phrase. */
        public Builder setPrivacyText(String leadIn, String joiner1, String joiner2, String joiner3, String closing) {
            privacyText = new String[]{leadIn, joiner1, joiner2, joiner3, closing};
            return this;
        }

        public Builder setPrivacyOffsetY(int dp) {
            privacyOffsetY = dp;
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int dp) {
            privacyOffsetBottomY = dp;
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            privacyOffsetGravityLeft = left;
            return this;
        }

        /** Hides the book-title marks around clause names. */
        public Builder setPrivacySmhHidden(boolean hidden) {
            privacySmhHidden = hidden;
            return this;
        }

        /** Whether the privacy box starts ticked. */
        public Builder setPrivacyState(boolean checked) {
            privacyState = checked;
            return this;
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            checkedImgPath = drawable;
            return this;
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            uncheckedImgPath = drawable;
            return this;
        }

        public Builder setCheckBoxHidden(boolean hidden) {
            checkBoxHidden = hidden;
            return this;
        }

        /** Toast shown when login is pressed with the privacy box unticked. */
        public Builder setPrivacyCustomToastText(String text) {
            privacyCustomToastText = text;
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            sloganHidden = hidden;
            return this;
        }

        public Builder setShanYanSloganHidden(boolean hidden) {
            shanYanSloganHidden = hidden;
            return this;
        }

        /** A view shown while the token is fetched (see OneKeyLoginManager.setLoadingVisibility). */
        public Builder setLoadingView(View view) {
            loadingView = view;
            return this;
        }

        /**
         * Adds a view to the page. isFinish: a click also closes the page; type: the view goes into
         * the title bar; listener (may be null) gets the clicks.
         */
        public Builder addCustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, isFinish, type, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
