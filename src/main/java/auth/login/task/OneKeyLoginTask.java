/*
 * Finishes a one-key login attempt when the session still has a context. For code 1000 it parses
 * the JSON result into a TokenResult, records a login_onekey event and launches a login coroutine
 * with the token. For any code it then logs the outcome and makes the submit view clickable again.
 */
package auth.login.task;

import app.data.model.TokenResult;
import app.net.http.AdConstants;
import app.stats.GameUtils;
import app.ui.activitystack.Logger2;
import app.cyratra.utils.HideViewErrorAction;
import app.cyratra.utils.OnekeyLoginCoroutine;
import app.common.utils.SessionContext;
import app.cyratra.utils.UmengUtil;
import runtime.jvm.internal.RuntimeChecks;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLifeScope;

import android.content.Context;

public class OneKeyLoginTask implements Runnable {
    public final AuthSession session;
    public final int code;
    public final String result;

    public OneKeyLoginTask(AuthSession session, int code, String result) {
        this.session = session;
        this.code = code;
        this.result = result;
    }

    @Override
    public void run() {
        SessionContext sessionContext = session.sessionContext;
        // With a null session context nothing runs, so the submit view stays unclickable.
        if (sessionContext != null) {
            Context ctx = sessionContext.context;
            int loginCode = code;
            String loginResult = result;
            RuntimeChecks.checkNotNullParameter(ctx, "$ctx");
            if (loginCode == 1000) {
                TokenResult tokenr = (TokenResult) GameUtils.wrap(TokenResult.class).cast(new Gson().fromJson(loginResult, TokenResult.class));
                // A null token becomes the empty string, so the coroutine never receives null.
                String token = RuntimeChecks.valueOrDefault( tokenr.getToken(), "" );
                UmengUtil.onEvent( ctx, "login_onekey" );
                // Mask 12: the last two arguments take their defaults
                RxLifeScope.launch$default(new RxLifeScope(), new OnekeyLoginCoroutine( ctx, "chuanglan", token, null ),
                        AdConstants.wrapAction(HideViewErrorAction.INSTANCE), null, null, 12);
            }

            Logger2.logError("VVV", "初始化5： code==" + loginCode + "   result==" + loginResult);
            // Runs for every code, so the view is re-enabled after failures as well as after code
            // 1000.
            session.submitView.setClickable(true);
        }
    }
}
