/*
 * Holds the look of the login page as public fields. Callers set fields on a Builder, each of
 * which starts with a default, and then call build(). The private constructor copies every Builder
 * field once, so later Builder changes do not reach a built UiConfig. The customViews list and the
 * drawables are still shared by reference. The constructor also derives an AuthThemeConfig.Builder
 * from a subset of the values, which gives the theme its own view of these settings.
 */
package app.fenronia.core;

import ui.listener.ClauseItem;

import android.graphics.drawable.Drawable;

import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.ArrayList;

public class UiConfig {
    /**
     * This is the only field not copied from the Builder. The constructor creates a new one on
     * each build.
     */
    public AuthThemeConfig.Builder themeBuilder;
    public int numberColor;
    public int navColor;
    public boolean logoHidden;
    public boolean navHidden;
    public int logoOffsetY;
    public int numFieldOffsetY;
    public int numberOffsetY;
    public int numberOffsetX;
    public int privacyOffsetY;
    public int privacyOffsetX;
    public boolean numberBold;
    public boolean sloganHidden;
    public int numberSize;
    public boolean clauseUnderline;
    public boolean clauseBoldOutside;
    /**
     * Only privacyState goes into the theme; privacyChecked is kept here alone.
     */
    public boolean privacyChecked;
    public boolean privacyState;
    public int logBtnTextColor;
    public int logBtnOffsetY;
    public int logBtnHeight;
    public String logBtnText;
    public Drawable logBtnBackground;
    public Drawable navBackImage;
    public Drawable checkboxCheckedImage;
    public Drawable checkboxUncheckedImage;
    public boolean checkboxHidden;
    public boolean dialogMode;
    public String sloganText;
    public String navTitle;
    public String clauseHeadText;
    public String clauseSecondName;
    public String clauseSecondUrl;
    public String clauseFirstName;
    public String clauseFirstUrl;
    public String clauseText;
    public String checkHintText;
    /**
     * This is the Builder's list itself, not a copy, and it is null unless the caller sets one.
     */
    public ArrayList<ClauseItem> customViews;
    public int clauseColor;
    public int clauseHighlightColor;
    public int logBtnBackgroundColor;

    private UiConfig(Builder builder) {
        this.numberColor = builder.numberColor;
        this.navColor = builder.navColor;
        this.logoHidden = builder.logoHidden;
        this.navHidden = builder.navHidden;
        this.logoOffsetY = builder.logoOffsetY;
        this.numberOffsetX = builder.numberOffsetX;
        this.numberOffsetY = builder.numberOffsetY;
        this.numberBold = builder.numberBold;
        this.navBackImage = builder.navBackImage;
        this.sloganHidden = builder.sloganHidden;
        this.numFieldOffsetY = builder.numFieldOffsetY;
        this.numberSize = builder.numberSize;
        this.privacyChecked = builder.privacyChecked;
        this.clauseUnderline = builder.clauseUnderline;
        this.privacyOffsetX = builder.privacyOffsetX;
        this.logBtnOffsetY = builder.logBtnOffsetY;
        this.logBtnBackground = builder.logBtnBackground;
        this.logBtnTextColor = builder.logBtnTextColor;
        this.logBtnBackgroundColor = builder.logBtnBackgroundColor;
        this.logBtnHeight = builder.logBtnHeight;
        this.checkboxCheckedImage = builder.checkboxCheckedImage;
        this.checkboxHidden = builder.checkboxHidden;
        this.checkboxUncheckedImage = builder.checkboxUncheckedImage;
        this.privacyState = builder.privacyState;
        this.clauseBoldOutside = builder.clauseBoldOutside;
        this.privacyOffsetY = builder.privacyOffsetY;
        this.dialogMode = builder.dialogMode;
        this.sloganText = builder.sloganText;
        this.navTitle = builder.navTitle;
        this.logBtnText = builder.logBtnText;
        this.clauseText = builder.clauseText;
        this.clauseFirstName = builder.clauseFirstName;
        this.clauseFirstUrl = builder.clauseFirstUrl;
        this.clauseSecondName = builder.clauseSecondName;
        this.clauseSecondUrl = builder.clauseSecondUrl;
        this.clauseHeadText = builder.clauseHeadText;
        this.clauseColor = builder.clauseColor;
        this.clauseHighlightColor = builder.clauseHighlightColor;
        this.checkHintText = builder.checkHintText;
        // Only number color, size and offset, button offset and text color, privacy offset and
        // state, and the two clause colors come from the Builder. Nav text color, button text, the
        // bottom offsets and the button click listener are fixed here. The theme's button text
        // does not use logBtnText.
        this.themeBuilder = new AuthThemeConfig.Builder().setNavTextColor(0xFF080808).setNumberColor(builder.numberColor).setNumberSize(builder.numberSize).setNumFieldOffsetY(builder.numFieldOffsetY)
                .setNumFieldOffsetY_B(-1).setLogBtnText("本机号码一键登录").setLogBtnOffsetY(builder.logBtnOffsetY).setLogBtnOffsetY_B(-1).setLogBtnTextColor(builder.logBtnTextColor)
                .setPrivacyOffsetY(builder.privacyOffsetY).setPrivacyOffsetY_B(30).setPrivacyState(builder.privacyState).setLogBtnClickListener(new NoOpLoginClickListener(this))
                .setClauseColor(builder.clauseColor, this.clauseHighlightColor);
        // Changes to this list after build() are seen through both the Builder and this UiConfig.
        this.customViews = builder.customViews;
    }

    /**
     * Fields are public and set directly, with no setters or checks. Color defaults are ARGB ints,
     * so 0xFF333333 is an opaque dark grey and 0xFF0085D0 an opaque blue. Values that are never
     * set reach UiConfig unchanged.
     */
    public static class Builder {
        public int numberColor = 0xFF333333;
        public int navColor = 0xFFFFFFFF;
        public boolean logoHidden = false;
        public boolean navHidden = false;
        public int logoOffsetY = 50;
        public int numFieldOffsetY = 140;
        public int numberOffsetY = 75;
        public int numberOffsetX = 75;
        public boolean numberBold = false;
        public Drawable navBackImage = null;
        public boolean sloganHidden = false;
        public int numberSize = 18;
        public boolean clauseUnderline = false;
        /**
         * Both privacy flags default to true, so without a change the theme gets privacyState
         * true.
         */
        public boolean privacyChecked = true;
        public int privacyOffsetX = 15;
        public int logBtnOffsetY = 220;
        public int logBtnTextColor = 0xFFFFFFFF;
        public Drawable logBtnBackground = null;
        public int logBtnBackgroundColor = 0xFFFFFFFF;
        public int logBtnHeight = 46;
        public Drawable checkboxCheckedImage = null;
        public Drawable checkboxUncheckedImage = null;
        public boolean checkboxHidden = false;
        public boolean privacyState = true;
        public boolean clauseBoldOutside = false;
        /**
         * Unless set, this -1 is passed to setPrivacyOffsetY as it stands.
         */
        public int privacyOffsetY = -1;
        public boolean dialogMode = false;
        public String sloganText = null;
        public String navTitle = null;
        public String logBtnText = null;
        public String clauseText = null;
        public String clauseFirstName = null;
        public String clauseFirstUrl = null;
        public String clauseSecondName = null;
        public String clauseSecondUrl = null;
        public String clauseHeadText = null;
        public int clauseColor = 0xFF666666;
        public int clauseHighlightColor = 0xFF0085D0;
        /**
         * This is the one text field with a non-null default; the other texts stay null unless
         * set.
         */
        public String checkHintText = "请勾选协议";
        public ArrayList<ClauseItem> customViews = null;

        /**
         * Each call builds a new UiConfig, with a new theme builder and click listener, from the
         * Builder's current values. This lets one Builder produce several configs.
         */
        public UiConfig build() {
            return new UiConfig(this);
        }
    }

}
