/*
 * Placeholder loader that loads nothing: startLoad passes straight to the next loader, and status
 * reports, load-error reports and the empty-id log are all turned off.
 */
package ads.loader;

import ads.listener.LoadListener;
import ads.model.AdContainer;
import ads.model.AdItem;
import ads.source.AdSourceProvider;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyAdLoader extends AdLoaderBase {

	public EmptyAdLoader(@NonNull Activity activity, @NonNull AdItem item
			, AdSourceProvider adSource
			, @Nullable LoadListener listener
			, @Nullable AdContainer eventListener) {
		super(activity, item, adSource, listener, eventListener);
	}

	@Override
	public void startLoad() {
        // Reaching this loader is the same as skipping it; as the last link, it triggers the
        // all-failed callback.
        loadNext();
	}

	@Override
	public String getLoaderName() {
		return "empty";
	}

	@Override
    public boolean isErrorLogEnabled() {
	    return false;
    }

    @Override
    public void reportStatus(byte statusCode) {
	    return;
    }

    @Override
    public void reportLoadError(String adNo, int errorCode, String errorMsg) {
	    return;
    }
}
