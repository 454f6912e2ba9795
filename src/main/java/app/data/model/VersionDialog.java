/*
 * Wraps a VersionConfig on top of BaseResponse2, along with a boolean isdiss.
 */
package app.data.model;

public class VersionDialog extends BaseResponse2 {
    private VersionConfig data;
    /**
     * isdiss starts as true, so a new instance reports true from isIsdiss until setIsdiss(false)
     * is called.
     */
    private boolean isdiss = true;

    public VersionConfig getData() {
        return this.data;
    }

    public boolean isIsdiss() {
        return this.isdiss;
    }

    public void setData(VersionConfig versionConfig) {
        this.data = versionConfig;
    }

    public void setIsdiss(boolean isdiss) {
        this.isdiss = isdiss;
    }
}
