/*
 * Single callback invoked when an ad is displayed.
 */
package app.ad.controller;

public interface AdShowListener {
    void onAdShow();
}
