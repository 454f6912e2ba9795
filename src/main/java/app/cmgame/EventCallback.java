package app.cmgame;

/** Hears the result of a game token request: the token, or null and why it failed. */
public interface EventCallback {
    void onEvent(String gameToken, String error);
}
