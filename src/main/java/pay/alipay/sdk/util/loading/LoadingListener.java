package pay.alipay.sdk.util.loading;

/**
 * Told when the payment's loading indicator should show and hide.
 */
public interface LoadingListener {
    void showLoading();

    void hideLoading();
}
