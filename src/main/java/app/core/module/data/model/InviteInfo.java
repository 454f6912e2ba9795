package app.core.module.data.model;

/**
 * One row of the monthly invite ranking: the user (masked account, avatar and frame), the gold
 * earned from invites and the prize of the place ("" when none).
 */
public class InviteInfo {
    private String userAccount;
    private String img_head;
    private String head_frame;
    private String sumG;
    private String gift;

    public String getUserAccount() {
        return userAccount;
    }

    public String getImg_head() {
        return img_head;
    }

    public String getHead_frame() {
        return head_frame;
    }

    public String getSumG() {
        return sumG;
    }

    public String getGift() {
        return gift;
    }
}
