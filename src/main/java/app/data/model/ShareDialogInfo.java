/*
 * Holds the content of a share dialog on top of BaseResponse2: button texts, a share message, a
 * show text, an int canShare and a list of LotteryOption entries. Fields are set and read as
 * given, with no checks.
 */
package app.data.model;

import java.util.List;

public class ShareDialogInfo extends BaseResponse2{
    private String btnDes;
    private String btnDes2;
    private String btnGo;
    private int canShare;
    private String showText;

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    private String shareMessage;

    /**
     * Returns the stored list itself. It is null when setList was never called, so callers that
     * iterate it must handle that case.
     */
    public List<LotteryOption> getList() {
        return list;
    }

    public void setList(List<LotteryOption> list) {
        this.list = list;
    }

    private List<LotteryOption> list;

    public String getBtnDes() {
        return btnDes;
    }

    public String getBtnDes2() {
        return btnDes2;
    }

    public String getBtnGo() {
        return btnGo;
    }

    /**
     * Kept as an int, so it reads 0 when never set and any int value is accepted.
     */
    public int getCanShare() {
        return canShare;
    }

    public String getShowText() {
        return showText;
    }

    public void setBtnDes(String btnDes) {
        this.btnDes = btnDes;
    }

    public void setBtnDes2(String btnDes2) {
        this.btnDes2 = btnDes2;
    }

    public void setBtnGo(String btnGo) {
        this.btnGo = btnGo;
    }

    public void setCanShare(int canShare) {
        this.canShare = canShare;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
