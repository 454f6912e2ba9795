/*
 * Forwards only the text after each edit to a Kotlin callback, with the other text-watching hooks
 * left empty by the parent class.
 */
package app.ui.activitystack;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AfterTextChangedWatcher extends SimpleTextWatcher {
    public final Function1<String, Unit> callback;

    public AfterTextChangedWatcher(Function1<? super String, Unit> callback) {
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The callback gets a String copy of the edited text, not the live Editable.
        callback.invoke(s.toString());
    }
}
