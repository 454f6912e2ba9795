/*
 * Empty abstract supertype; NetworkLogger.getInstance returns its singleton under this type.
 */
package app.fenronia.core;

public abstract class BaseLogger {
}
