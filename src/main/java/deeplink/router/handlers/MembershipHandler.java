/*
 * Accepts every Uri and opens the membership center. It passes page_id and source as int extras
 * named pageId and source.
 */
package deeplink.router.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.cmgame.membership.MembershipCenterActivity;

import deeplink.router.UriHandler;

public class MembershipHandler implements UriHandler {

    @Override
    public boolean matches(Uri uri) {
        return true;
    }

    @Override
    public void handle(Context context, Uri uri) {
        String pageId = uri.getQueryParameter("page_id");
        String source = uri.getQueryParameter("source");
        // Both values default to 0 when they are missing, empty or not a valid int.
        int pageIdInt = 0;
        int sourceInt = 0;
        // Each value is parsed in its own try block, so a bad page_id does not throw away a valid
        // source: page_id=x&source=3 gives pageId 0 and source 3.
        try {
            if (!TextUtils.isEmpty(pageId)) {
                pageIdInt = Integer.parseInt(pageId);
            }
        } catch (Exception e){
        }
        try {
            if (!TextUtils.isEmpty(source)) {
                sourceInt = Integer.parseInt(source);
            }
        } catch (Exception e){

        }

        Intent vipIntent = new Intent();
        vipIntent.setClass(context, MembershipCenterActivity.class);
        vipIntent.putExtra("pageId", pageIdInt);
        vipIntent.putExtra("source", sourceInt);
        context.startActivity(vipIntent);
    }
}
