/*
 * Wraps an already inflated view whose root is a FrameLayout and which holds an EditText and a
 * TextView, both found by id. bind checks the two ids in order and builds the binding only when
 * both are present. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

public final class PhoneCodeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final EditText phoneCodeInput;
    @NonNull
    public final TextView getCodeButton;

    public PhoneCodeBinding(@NonNull FrameLayout rootLayout,
            @NonNull EditText phoneCodeInput, @NonNull TextView getCodeButton) {
        this.rootLayout = rootLayout;
        this.phoneCodeInput = phoneCodeInput;
        this.getCodeButton = getCodeButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhoneCodeBinding bind(@NonNull View rootView) {
        // This variable holds the id currently being looked up, so the error at the end can name
        // whichever view failed.
        int i = R.id.edt_phone_code;
        EditText phoneCodeInput = rootView.findViewById(i);
        if (phoneCodeInput != null) {
            int i2 = R.id.tv_get_code;
            TextView getCodeButton = rootView.findViewById(i2);
            if (getCodeButton != null) {
                // Reached only when both lookups succeeded; the cast requires the root to be a
                // FrameLayout.
                return new PhoneCodeBinding((FrameLayout) rootView, phoneCodeInput, getCodeButton);
            }
            // Reached only when the input exists but the button does not, so the reported id
            // becomes tv_get_code. If the input is missing, the button is never looked up and
            // edt_phone_code is reported.
            i = i2;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
