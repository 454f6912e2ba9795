package cmgame.sdk.ads;

/** Ad settings the host app may give the game module (none are read yet). */
public class AdSettings {
}
