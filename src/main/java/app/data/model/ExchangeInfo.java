/*
 * Carries three strings, des, exName and exNo, on top of BaseResponse2; each is null until set and
 * is stored and returned unchanged.
 */
package app.data.model;

public class ExchangeInfo extends BaseResponse2 {
    private String des;
    private String exName;
    private String exNo;

    public String getDes() {
        return this.des;
    }

    public String getExName() {
        return this.exName;
    }

    public String getExNo() {
        return this.exNo;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setExName(String exName) {
        this.exName = exName;
    }

    public void setExNo(String exNo) {
        this.exNo = exNo;
    }
}
