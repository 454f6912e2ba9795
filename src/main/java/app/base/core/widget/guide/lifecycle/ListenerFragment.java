package app.base.core.widget.guide.lifecycle;

import androidx.fragment.app.Fragment;

/**
 * A fragment without a view, added to the fragment a guide is shown on, so the guide hears when
 * that fragment's view is destroyed.
 */
public class ListenerFragment extends Fragment {

    public GuideComponent listener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            listener.onDestroyView();
        }
    }
}
