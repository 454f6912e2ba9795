/*
 * Holds a ChargeRecord list and an int isMore on top of BaseResponse2. isMore is only stored and
 * reads 0 until set, and the list is kept by reference.
 */
package app.data.model;

import java.util.List;

public class PagedList extends BaseResponse2 {
    private int isMore;
    private List<ChargeRecord> list;

    public int getIsMore() {
        return isMore;
    }

    public List<ChargeRecord> getList() {
        return list;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public void setList(List<ChargeRecord> list) {
        this.list = list;
    }
}
