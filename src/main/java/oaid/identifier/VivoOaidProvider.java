/*
 * Sets the content lookup's authority and the path "IdentifierId/OAID".
 */
package oaid.identifier;

public class VivoOaidProvider extends ContentOaidProvider {
    public VivoOaidProvider() {
        super("com.vivo.vms.IdProvider", "IdentifierId/OAID");
    }
}
