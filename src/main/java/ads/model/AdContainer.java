/*
 * Holds placement data for a load (position, tag, view group and a load cap) and can be built only
 * through builder(), which exposes the new instance in its final field.
 */
package ads.model;

import android.view.ViewGroup;

public class AdContainer {
    public int position;
	public String tag;
    public ViewGroup container;

	/**
	 * 最大可加载的广告数量
	 */
	public int maxLoad = 1;

    private AdContainer() {}

    public static AdContainer.Builder builder() {
        return new AdContainer.Builder();
    }

    public static class Builder {
        public final AdContainer container;

        private Builder() {
            container = new AdContainer();
        }

    }
}
