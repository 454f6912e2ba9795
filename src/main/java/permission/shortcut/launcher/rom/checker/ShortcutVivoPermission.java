package permission.shortcut.launcher.rom.checker;

/**
 * Shortcut permission on Vivo launchers, which follow the standard pinned-shortcut check.
 */
public class ShortcutVivoPermission extends ShortcutDefaultPermission {
}
