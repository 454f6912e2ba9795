/*
 * Binds a linear-layout login panel holding pwd, sms and wx login option rows, plus an area for
 * other options with its own text. bind searches the given root for each view in a fixed order. At
 * the first view that is absent it stops and throws NullPointerException with that view's resource
 * name, and it builds the binding only after every lookup succeeds. Screen code then reads the
 * three option rows as fields and uses getRoot to place the panel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

// Custom binding for login options
public final class LoginOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout pwdLoginLayout;
    @NonNull
    public final LinearLayout smsLoginLayout;
    @NonNull
    public final LinearLayout wxLoginLayout;

    /**
     * Stores the root and the three login option rows for direct access.
     */
    public LoginOptionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout pwdLoginLayout,
            @NonNull LinearLayout smsLoginLayout,
            @NonNull LinearLayout wxLoginLayout,
            @NonNull LinearLayout otherLoginLayout,
            @NonNull LinearLayout otherShowLayout,
            @NonNull TextView tvOtherTxt) {
        this.rootView = rootView;
        this.pwdLoginLayout = pwdLoginLayout;
        this.smsLoginLayout = smsLoginLayout;
        this.wxLoginLayout = wxLoginLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root must contain all six IDs checked below, or binding fails: the three option rows
     * plus ll_other_login, ll_other_show and tv_other_txt.
     */
    @NonNull
    public static LoginOptionsBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id before calling findViewById. If the result is null, the message
        // then names the ID that was missing, such as ll_login_pwd.
        int id = R.id.ll_login_pwd;
        LinearLayout pwdLoginLayout = rootView.findViewById(R.id.ll_login_pwd);
        if (pwdLoginLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ll_login_sms;
        LinearLayout smsLoginLayout = rootView.findViewById(R.id.ll_login_sms);
        if (smsLoginLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ll_login_wx;
        LinearLayout wxLoginLayout = rootView.findViewById(R.id.ll_login_wx);
        if (wxLoginLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ll_other_login;
        LinearLayout otherLoginLayout = rootView.findViewById(R.id.ll_other_login);
        if (otherLoginLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.ll_other_show;
        LinearLayout otherShowLayout = rootView.findViewById(R.id.ll_other_show);
        if (otherShowLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_other_txt;
        TextView tvOtherTxt = rootView.findViewById(R.id.tv_other_txt);
        if (tvOtherTxt == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        // The root itself is cast to LinearLayout, so bind must be given the panel's outer view
        // and not one of its child rows.
        return new LoginOptionsBinding(
                (LinearLayout) rootView,
                pwdLoginLayout,
                smsLoginLayout,
                wxLoginLayout,
                otherLoginLayout,
                otherShowLayout,
                tvOtherTxt);
    }
}
