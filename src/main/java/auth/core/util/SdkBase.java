/*
 * Subclass of AuthCore that adds only a volatile static instance field.
 */
package auth.core.util;

import auth.core.sdk.AuthCore;

public class SdkBase extends AuthCore {
    public static volatile SdkBase instance;
}
