package app.magic.filter;

/**
 * A rule that can hold a popup back.
 */
public interface PopFilter {

    /**
     * @return true when the popup must not be shown now
     */
    boolean accept(FilterContext.Entry context);
}
