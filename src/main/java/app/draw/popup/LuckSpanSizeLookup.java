/*
 * Makes grid position 5 take two spans and every other position one span.
 */
package app.draw.popup;

import androidx.recyclerview.widget.GridLayoutManager;

public class LuckSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public LuckSpanSizeLookup(LuckRotaryFragment owner) {
    }

    @Override
    public int getSpanSize(int i) {
        if (i == 5) {
            return 2;
        } else {
            return 1;
        }
    }
}
