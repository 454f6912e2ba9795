package pay.alipay.sdk.config.channel;

/**
 * A payment app to hand payments to: its package, the lowest version code that takes them and
 * the fingerprint of its signing certificate.
 */
public class ChannelConfig {
    public final String packageName;
    public final int minVersionCode;
    public final String signature;

    public ChannelConfig(String packageName, int minVersionCode, String signature) {
        this.packageName = packageName;
        this.minVersionCode = minVersionCode;
        this.signature = signature;
    }
}
