/*
 * Holds no state: getType always returns false, and toString always returns the same fixed text
 * with default margins, size and rules, whatever the instance.
 */
package app.fenronia.core;

public class CustomViewSetting {

    public CustomViewSetting() {
    }

    public boolean getType() {
        return false;
    }

    @Override
    public String toString() {
        return "CLCustomViewSetting{marginLeft=0, marginRight=0, marginTop=0, marginBottom=0, width=-1, height=-1, verticalRule=10, horizontalRule=14, isFinish=false, type=false, view=null, fenroNiaCustomInterface=null}";
    }
}
