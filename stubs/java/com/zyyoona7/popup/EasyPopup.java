// Stand-in for EasyPopup (not served here): only the members this app calls.
package com.zyyoona7.popup;

/** The ready-to-use popup: every setting of BasePopup, chained on an EasyPopup. */
public class EasyPopup extends BasePopup<EasyPopup> {

    public EasyPopup() {
    }
}
