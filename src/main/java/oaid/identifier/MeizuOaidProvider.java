/*
 * Sets the content lookup's authority with an empty path, so the query URI ends in a slash.
 */
package oaid.identifier;

public class MeizuOaidProvider extends ContentOaidProvider {
    public MeizuOaidProvider() {
        super("com.meizu.flyme.openidsdk", "");
    }
}
