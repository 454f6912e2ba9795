/*
 * Binds the new user task card: a constraint-layout root holding three included task item rows,
 * each wrapped in its own TaskItemBinding, plus a mask image, a panel layout and three text views.
 * inflate creates the card from its layout resource, optionally adds it to a parent, and hands the
 * view to bind. bind finds each child by ID in a fixed order and throws NullPointerException with
 * the resource name at the first missing one. It passes each included row to TaskItemBinding.bind
 * to build that row's nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

// Custom binding for new user task card, using includes
public final class NewUserTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final TaskItemBinding registerTask;     // home_new_user_task_item_1
    @NonNull
    public final TaskItemBinding publishTask;      // home_new_user_task_item_2
    @NonNull
    public final TaskItemBinding firstTask;        // home_new_user_task_item_3
    @NonNull
    public final ImageView imgMask;
    /**
     * In bind this panel is found by layout_task_panel. The three text fields below are found by
     * tv_new_user_task_redpacket_desc, tv_new_user_task_redpacket_go and tv_task_title
     * respectively, so field names do not match their IDs.
     */
    @NonNull
    public final ConstraintLayout clNewUserTaskFail;
    @NonNull
    public final TextView tvFailText;
    @NonNull
    public final TextView tvGgoodluck;
    @NonNull
    public final TextView tvFailTitle;

    /**
     * Arguments follow the order in which bind resolves the views.
     */
    public NewUserTaskBinding(@NonNull ConstraintLayout rootView, 
            @NonNull TaskItemBinding registerTask,
            @NonNull TaskItemBinding publishTask,
            @NonNull TaskItemBinding firstTask,
            @NonNull ImageView imgMask,
            @NonNull ImageView imgRedPacket,
            @NonNull ConstraintLayout clNewUserTaskFail,
            @NonNull TextView tvFailText,
            @NonNull TextView tvGgoodluck,
            @NonNull TextView tvFailTitle) {
        this.rootView = rootView;
        this.registerTask = registerTask;
        this.publishTask = publishTask;
        this.firstTask = firstTask;
        this.imgMask = imgMask;
        this.clNewUserTaskFail = clNewUserTaskFail;
        this.tvFailText = tvFailText;
        this.tvGgoodluck = tvGgoodluck;
        this.tvFailTitle = tvFailTitle;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent. The card comes back detached, and its root gets no
     * layout parameters from a parent.
     */
    @NonNull
    public static NewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewUserTaskBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters. Attaching is done separately below, and bind therefore
        // always receives the card's own root rather than the parent.
        View root = inflater.inflate(R.layout.home_new_user_task, parent, false);
        // If attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewUserTaskBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a null result's message names the missing ID
        // rather than the previous one.
        int id = R.id.home_new_user_task_item_1;
        View registerTaskView = rootView.findViewById(R.id.home_new_user_task_item_1);
        if (registerTaskView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        // The found row view is handed to TaskItemBinding.bind, which builds the nested binding
        // for that row.
        TaskItemBinding registerTask = TaskItemBinding.bind(registerTaskView);
        
        id = R.id.home_new_user_task_item_2;
        View publishTaskView = rootView.findViewById(R.id.home_new_user_task_item_2);
        if (publishTaskView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        TaskItemBinding publishTask = TaskItemBinding.bind(publishTaskView);
        
        id = R.id.home_new_user_task_item_3;
        View firstTaskView = rootView.findViewById(R.id.home_new_user_task_item_3);
        if (firstTaskView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        TaskItemBinding firstTask = TaskItemBinding.bind(firstTaskView);
        
        id = R.id.iv_mask;
        ImageView imgMask = rootView.findViewById(R.id.iv_mask);
        if (imgMask == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.iv_new_user_task_redpacket;
        ImageView imgRedPacket = rootView.findViewById(R.id.iv_new_user_task_redpacket);
        if (imgRedPacket == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.layout_task_panel;
        ConstraintLayout clNewUserTaskFail = rootView.findViewById(R.id.layout_task_panel);
        if (clNewUserTaskFail == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_new_user_task_redpacket_desc;
        TextView tvFailText = rootView.findViewById(R.id.tv_new_user_task_redpacket_desc);
        if (tvFailText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_new_user_task_redpacket_go;
        TextView tvGgoodluck = rootView.findViewById(R.id.tv_new_user_task_redpacket_go);
        if (tvGgoodluck == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_task_title;
        TextView tvFailTitle = rootView.findViewById(R.id.tv_task_title);
        if (tvFailTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        // The root is cast to ConstraintLayout, so bind requires the card's outer view. Passing a
        // child fails with ClassCastException.
        return new NewUserTaskBinding((ConstraintLayout) rootView, registerTask, publishTask, firstTask, imgMask, imgRedPacket, clNewUserTaskFail, tvFailText, tvGgoodluck, tvFailTitle);
    }
}
