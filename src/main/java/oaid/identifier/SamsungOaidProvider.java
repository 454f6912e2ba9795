/*
 * Gives the OAID lookup Samsung's package, service class and interface names, with an empty
 * action.
 */
package oaid.identifier;

public class SamsungOaidProvider extends OaidServiceProvider {
    public SamsungOaidProvider() {
        super("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService", "",
                "com.samsung.android.deviceidservice.IDeviceIdService");
    }
}
