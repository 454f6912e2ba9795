/*
 * Serializable record of four String fields. Each field is set and read only through its own
 * accessor, with no parsing or checks, so cDate stays whatever text was given.
 */
package app.data.model;

import java.io.Serializable;

public class GoldLogItem implements Serializable {
    private String logG;
    private String title;
    private String userG;
    private String cDate;

   
    public String getLogG() {
        return logG;
    }
    public String getTitle() {
        return title;
    }
    public String getUserG() {
        return userG;
    }

    public void setLogG(String logG) {
        this.logG = logG;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setUserG(String userG) {
        this.userG = userG;
    }

    public void setcDate(String cDate) {
        this.cDate = cDate;
    }

    public String getcDate() {
        return cDate;
    }
}
