/*
 * Gives the OAID lookup Huawei's package, action and interface names, leaving the service class
 * empty.
 */
package oaid.identifier;

public class HuaweiOaidProvider extends OaidServiceProvider {
    public HuaweiOaidProvider() {
        super("com.huawei.hwid", "", "com.uodis.opendevice.OPENIDS_SERVICE",
                "com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
    }
}
