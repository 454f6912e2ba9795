package app.base.core.widget.guide.lifecycle;

/**
 * Something a guide keeps alive with its host fragment; told when the fragment's view goes.
 */
public class GuideComponent {

    public void onDestroyView() {
    }
}
