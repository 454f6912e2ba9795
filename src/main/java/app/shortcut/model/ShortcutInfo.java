package app.shortcut.model;

public class ShortcutInfo {
    public String iconUrl;
    public String gameName;
    public String gameId;
    /** The link the shortcut opens: the game's page of the mini-game module. */
    public String router;

    public ShortcutInfo(String iconUrl, String gameName, String gameId) {
        this.iconUrl = iconUrl;
        this.gameName = gameName;
        this.gameId = gameId;
        this.router = "cfgame://game?game_id=" + gameId + "&launchFrom=shortcut";
    }

    /**
     * A null gameId gives "0"; otherwise it is the decimal String.hashCode, which may be negative,
     * e.g. "a" gives "97".
     */
    public String getGameIdHash() {
        return gameId == null ? "0" : String.valueOf(gameId.hashCode());
    }
}
