/*
 * Wraps one mutable PopupView reference so a single holder can be passed around and its popup read
 * or replaced; equality, hash code and text form all follow the held popup.
 */
package app.game.task.adapter;

import app.popup.core.PopupView;

import java.util.Objects;

public final class PopupHolder {
    public PopupView popup;

    public PopupHolder(PopupView popupView) {
        this.popup = popupView;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupHolder)) {
            return false;
        }
        PopupHolder popupHolder = (PopupHolder) obj;
        return Objects.equals(this.popup, popupHolder.popup);
    }

    @Override
    public int hashCode() {
        PopupView popupView = this.popup;
        // An empty holder hashes to 0, which agrees with equals treating two empty holders as
        // equal.
        if (popupView == null) {
            return 0;
        }
        return popupView.hashCode();
    }

    @Override
    public String toString() {
        return "PopupHolder(popup=" + this.popup + ')';
    }
}
