/*
 * Interface with no methods.
 */
package app.game.misc;

public interface Lifecycle2 {
}
