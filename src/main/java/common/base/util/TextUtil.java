package common.base.util;

import app.cyratra.utils.FenroNiaUtils;

/**
 * Text keys of the popup dialogs.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** The stored-value key prefix of a popup dialog (see FenroNiaUtils.getSectionDialogKey). */
    public static String getSectionDialogKey(String popupsId) {
        return FenroNiaUtils.getSectionDialogKey(popupsId);
    }
}
