/*
 * Result listener that asks the shared account manager to refresh its token, only when the result
 * is a success.
 */
package app.cmgame;

public final class ResultCallback implements OnResultCallback {

    @Override
    public void onResult(Boolean success, String reason) {
        if (success) {
            AccountManager.Holder.INSTANCE.refreshToken();
        }
    }
}
