/*
 * Carries a bonus popup reply on top of BaseResponse2: several display strings, an int addG and a
 * nested data object. The nesting runs BonusPopupResponse to BonusInfo to BonusAction, whose
 * action and result strings sit two getters deep, so a reader calls getData().getBonus() and must
 * check each step for null, since nothing here fills them. Accessors store and return values as
 * given, with no checks or copies.
 */
package app.data.model;

public class BonusPopupResponse extends BaseResponse2 {
    private int addG;
    private BonusInfo data;
    private String msg2;
    private String msg3;
    private String popCon;
    private String popCon2;
    private String popConRed;
    private String popTips;
    private String popTitle;

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * BonusPopupResponse, and code outside must create it through an existing outer instance.
     */
    public class BonusAction {
        private String action;
        private String result;

        public String getAction() {
            return this.action;
        }

        public String getResult() {
            return this.result;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * Also a non-static inner class; its single field links to a BonusAction.
     */
    public class BonusInfo {
        private BonusAction bonus;

        public BonusAction getBonus() {
            return this.bonus;
        }

        public void setBonus(BonusAction bonus) {
            this.bonus = bonus;
        }
    }

    public int getAddG() {
        return this.addG;
    }

    public BonusInfo getData() {
        return this.data;
    }

    public String getMsg2() {
        return this.msg2;
    }

    public String getMsg3() {
        return this.msg3;
    }

    public String getPopCon() {
        return this.popCon;
    }

    public String getPopCon2() {
        return this.popCon2;
    }

    public String getPopConRed() {
        return this.popConRed;
    }

    public String getPopTips() {
        return this.popTips;
    }

    public String getPopTitle() {
        return this.popTitle;
    }

    public void setAddG(int addG) {
        this.addG = addG;
    }

    public void setData(BonusInfo data) {
        this.data = data;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public void setPopCon(String popCon) {
        this.popCon = popCon;
    }

    public void setPopCon2(String popCon2) {
        this.popCon2 = popCon2;
    }

    public void setPopConRed(String popConRed) {
        this.popConRed = popConRed;
    }

    public void setPopTips(String popTips) {
        this.popTips = popTips;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }
}
