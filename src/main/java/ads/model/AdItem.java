/*
 * Config for one ad slot; sorting puts a higher order value first.
 */
package ads.model;

public class AdItem implements Comparable {
	public String title;
	public int order;
	public String adId;
	public String name;
	public String adType;
	public int weight;

	@Override
	public int compareTo(Object o) {
		AdItem rhs = (AdItem) o;
		if (rhs == null) {
			return -1;
		}

		// For example, order 5 against 3 gives -2, so the item with order 5 sorts first.
		return -(this.order - rhs.order);
	}
}
