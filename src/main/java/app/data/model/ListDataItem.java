package app.data.model;

/**
 * A row that a {@link app.ui.view.list.ListDataView} shows; each page casts the rows back to its
 * own data class.
 */
public interface ListDataItem {
}
