package app.cmgame.sdk.stats;

import app.stats.GameMainEvent;

/** Reports an action on a cube card (shown, title action clicked, ...). */
public class CardActionReport extends GameMainEvent {

    public void report(int action, String typeName, String tab, String themeName) {
        reportTheme(action, typeName, tab, themeName);
    }
}
