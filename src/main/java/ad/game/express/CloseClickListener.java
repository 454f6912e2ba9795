/*
 * Close-button handler for a native interaction ad: it hides the ad's container while keeping its
 * layout space, then asks the ad to show its next one.
 */
package ad.game.express;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public CloseClickListener(NativeInteractionAd ad) {
        target = ad;
    }

    public final NativeInteractionAd target;

    @Override
    public void onClick(View v) {
        if (target.container != null) {
            target.container.setVisibility(View.INVISIBLE);
            target.showNextAd();
        }
    }
}
