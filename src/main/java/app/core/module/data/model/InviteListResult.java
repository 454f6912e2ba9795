package app.core.module.data.model;

import app.data.model.BaseResponse2;

import java.util.List;

/**
 * The monthly invite ranking (recomNew.php?act=rankMonth): the user's avatar, place and invite
 * gold, a page of the ranking, where the next page starts (last) and whether there is one
 * (isMore 1). error 1 is success.
 */
public class InviteListResult extends BaseResponse2 {
    private String my_head;
    private String mingci;
    private String myRecomG;
    private List<InviteInfo> paihang;
    private String last;
    private int isMore;

    public String getMy_head() {
        return my_head;
    }

    public String getMingci() {
        return mingci;
    }

    public String getMyRecomG() {
        return myRecomG;
    }

    public List<InviteInfo> getPaihang() {
        return paihang;
    }

    public String getLast() {
        return last;
    }

    public int getIsMore() {
        return isMore;
    }
}
