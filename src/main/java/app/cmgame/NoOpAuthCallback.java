package app.cmgame;

/**
 * An OnResultCallback that discards every result.
 */
public class NoOpAuthCallback implements OnResultCallback
{
    @Override
    public void onResult(final Boolean aBoolean, final String s) {
    }
}
