package com.app.core.guard;

import androidx.lifecycle.LifecycleOwner;

import app.cyratra.utils.AuthManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs an action that needs a signed-in user: the action learns whether the login is valid
 * (true), not valid (false) or could not be checked (null). The check is
 * {@link AuthManager#checkToken}, which can also bring up the login.
 */
public final class ActionGuard {

    private ActionGuard() {
    }

    public static void check(LifecycleOwner owner, boolean showLogin, Function1<? super Boolean, Unit> action) {
        AuthManager.INSTANCE.checkToken(owner, showLogin, action);
    }
}
