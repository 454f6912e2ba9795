/*
 * Mirrors the three columns of a prompt_info row.
 */
package app.shortcut.model;

public class ShortcutRecord {
    public String gameId;
    public long lastTime;
    public int count;

}
