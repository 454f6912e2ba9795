/*
 * Contract for a deep-link target: matches tests a Uri, and handle acts on it with a Context.
 */
package deeplink.router;

import android.content.Context;
import android.net.Uri;

public interface UriHandler {

    boolean matches(Uri uri);

    void handle(Context context, Uri uri);

}
