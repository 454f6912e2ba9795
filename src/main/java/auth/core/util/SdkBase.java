package auth.core.util;

import auth.core.sdk.BaseSdkCore;

/**
 * Holds a shared instance field. Nothing in this class creates or assigns it.
 */
public class SdkBase extends BaseSdkCore {
    public static volatile SdkBase instance;
}
