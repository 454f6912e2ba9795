package app.shortcut.model;

public class ShortcutInfo {
    public String iconUrl;
    public String gameName;
    public String gameId;

    public ShortcutInfo(String iconUrl, String gameName, String gameId) {
        this.iconUrl = iconUrl;
        this.gameName = gameName;
        this.gameId = gameId;
    }

    /**
     * A null gameId gives "0"; otherwise it is the decimal String.hashCode, which may be negative,
     * e.g. "a" gives "97".
     */
    public String getGameIdHash() {
        return gameId == null ? "0" : String.valueOf(gameId.hashCode());
    }
}
