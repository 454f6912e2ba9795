/*
 * Single-method test that decides whether a Uri fits, with no action attached.
 */
package deeplink.router;

import android.net.Uri;

public interface UriMatcher {

    boolean matches(Uri uri);

}
