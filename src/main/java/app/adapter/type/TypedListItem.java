package app.adapter.type;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A list row that names the view type it is shown with, so one multi-type adapter can hold rows
 * of several layouts.
 */
public interface TypedListItem extends MultiItemEntity {

    @Override
    int getItemType();
}
