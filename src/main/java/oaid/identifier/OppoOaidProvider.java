/*
 * Gives the OAID lookup Oppo's package, service class, action and interface names.
 */
package oaid.identifier;

public class OppoOaidProvider extends OaidServiceProvider {
    public OppoOaidProvider() {
        super("com.heytap.openid", "com.heytap.openid.IdentifyService", "action.com.heytap.openid.OPEN_ID_SERVICE",
                "com.heytap.openid.IOpenID");
    }
}
