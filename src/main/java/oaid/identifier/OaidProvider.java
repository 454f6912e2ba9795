/*
 * Contract each identifier source implements: check support, prepare, then read the identifier.
 */
package oaid.identifier;

import android.content.Context;

public interface OaidProvider {
    boolean isSupported(Context context);

    boolean init(Context context);

    String getOaid(Context context);
}
