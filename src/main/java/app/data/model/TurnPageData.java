/*
 * Carries a list of TurnItem entries together with an int pager, an int limitDays and a boolean
 * isMore, on top of BaseResponse2.
 */
package app.data.model;

import java.util.List;

public class TurnPageData extends BaseResponse2{
    private int         limitDays;
    private List<TurnItem>   list;
    private boolean     isMore;
    private int         pager;

    public int getLimitDays() {
        return limitDays;
    }

    public List<TurnItem> getList() {
        return list;
    }

    public int getPager() {
        return pager;
    }

    /**
     * The accessor pair isMore()/setMore() names a bean property called more, while the field
     * itself is named isMore. Tools that read accessors and tools that read fields therefore see
     * different names.
     */
    public boolean isMore() {
        return isMore;
    }

    public void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public void setList(List<TurnItem> list) {
        this.list = list;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }
}
