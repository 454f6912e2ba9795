/*
 * Wraps a List of SearchBarAdData on top of BaseResponse2. setData stores the caller's list object
 * itself, so later edits to that list show through getData.
 */
package app.data.model;

import java.util.List;

public final class ListResponse extends BaseResponse2 {
    private List<SearchBarAdData> data;

    public final List<SearchBarAdData> getData() {
        return this.data;
    }

    public final void setData(List<SearchBarAdData> list) {
        this.data = list;
    }
}
