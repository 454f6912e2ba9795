/*
 * Describes two optional display slots, one floating and one popup. Each slot has an image string,
 * a URL string and an int flag, and the bean only stores and returns these values.
 */
package app.data.model;

public class AdConfig {
    private String floating_img;
    private String floating_url;
    /**
     * The has_ flags are ints rather than booleans, so they default to 0. The class never reads
     * them itself, so what each value means is decided by the callers.
     */
    private int has_floating;
    private int has_popup;
    private String popup_img;
    private String popup_url;

    public String getFloating_img() {
        return this.floating_img;
    }

    public String getFloating_url() {
        return this.floating_url;
    }

    public int getHas_floating() {
        return this.has_floating;
    }

    public int getHas_popup() {
        return this.has_popup;
    }

    public String getPopup_img() {
        return this.popup_img;
    }

    public String getPopup_url() {
        return this.popup_url;
    }

    public void setFloating_img(String floating_img) {
        this.floating_img = floating_img;
    }

    public void setFloating_url(String floating_url) {
        this.floating_url = floating_url;
    }

    public void setHas_floating(int has_floating) {
        this.has_floating = has_floating;
    }

    public void setHas_popup(int has_popup) {
        this.has_popup = has_popup;
    }

    public void setPopup_img(String popup_img) {
        this.popup_img = popup_img;
    }

    public void setPopup_url(String popup_url) {
        this.popup_url = popup_url;
    }
}
