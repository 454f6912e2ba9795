/*
 * Static flags, reset only when the process restarts, that mark guides as already shown.
 */
package app.newuser.guide;

public final class GuideShownFlags {

    public static boolean userCenterGuideShown = false;
    public static boolean tipGuideShown = false;
}
