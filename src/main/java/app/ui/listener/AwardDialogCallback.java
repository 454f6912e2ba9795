/*
 * Handles the server's answer to a reward request made from CmGameActivity. A transport failure
 * shows a short toast. A response is parsed into an AwardResponse before any UI work, and the UI
 * work is then posted with runOnUiThread, since views may only be touched on the main thread. When
 * error equals 1, a popup dialog is built and stored in activity.dialog, filled from the response,
 * and wired with close, play-more and withdraw buttons; any other value shows the server message
 * instead.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.util.StringUtils;
import app.data.model.AwardResponse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.activity.CmGameActivity;
import com.android.youzhuan.activity.MineTxActivity;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.zw.youpai.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class AwardDialogCallback implements ApiClient.ApiCallback {

    public final CmGameActivity activity;

    public AwardDialogCallback(CmGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "请求失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Parsing happens before the hop to the UI thread; a null result skips the whole branch,
        // so an unparseable body shows nothing, not even a toast.
        final AwardResponse award = StringUtils.parseResponse(response, AwardResponse.class);

        if (award != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // Only error equal to 1 opens the popup; for example 0 or 2 both fall through
                    // to the message toast.
                    if (award.getError() == 1) {
                        // Stored on the activity, not in a local, so the close listener below and
                        // the activity itself act on the same dialog; each successful response
                        // replaces the reference with a new dialog.
                        activity.dialog = new AlertDialog.Builder(activity).create();
                        WindowManager.LayoutParams params = activity.dialog.getWindow().getAttributes();
                        activity.dialog.getWindow().setAttributes(params);
                        // show() must come before setContentView on the window, because showing an
                        // AlertDialog installs its own content, which would otherwise replace the
                        // custom layout.
                        activity.dialog.show();
                        activity.dialog.setCanceledOnTouchOutside(true);
                        StringUtils.applyWindowStyle(null,null,activity.dialog.getWindow());
                        activity.dialog.getWindow().setContentView(R.layout.dialog_award_flk);

                        // These lookups only find views after dialog_award_flk has been set as the
                        // content; an id missing from that layout leaves a null that fails at the
                        // setText calls below.
                        TextView tv_popTitle = activity.dialog.getWindow().findViewById(R.id.tv_popTitle);
                        TextView tv_popCon = activity.dialog.getWindow().findViewById(R.id.tv_popCon);
                        TextView tv_popConRed = activity.dialog.getWindow().findViewById(R.id.tv_popConRed);
                        TextView tv_popCon2  = activity.dialog.getWindow().findViewById(R.id.tv_popCon2);
                        TextView tv_popTips  = activity.dialog.getWindow().findViewById(R.id.tv_popTips);
                        TextView btn_zq = activity.dialog.getWindow().findViewById(R.id.btn_zq);
                        TextView btn_tx= activity.dialog.getWindow().findViewById(R.id.btn_tx);

                        // Appending "" turns each value into a String, so a null field shows as
                        // the text null rather than throwing.
                        tv_popTitle.setText(award.getPopTitle() + "");
                        tv_popCon.setText(award.getPopCon() + "");
                        // The reward line is built around the value, e.g. a popConRed of 50 reads
                        // "+50金币".
                        tv_popConRed.setText("+" + award.getPopConRed() + "金币");
                        tv_popCon2.setText(award.getPopCon2() + "");
                        tv_popTips.setText(award.getPopTips() + "");

                        View iv_close = activity.dialog.getWindow().findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads activity.dialog at click time, so it dismisses whichever
                                // dialog the field holds then.
                                activity.dialog.dismiss();
                            }
                        });
                        btn_zq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the "moregame" page through MainActivity without
                                // dismissing the dialog.
                                MainActivity.openPage(activity, "moregame");
                            }
                        });
                        btn_tx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Explicit intent naming MineTxActivity, started from the game
                                // activity's context.
                                Intent intent = new Intent();
                                intent.setClass(activity, MineTxActivity.class);
                                activity.startActivity(intent);
                            }
                        });

                    } else {
                        // Every error value other than 1 ends here, showing the server's msg text.
                        Toast.makeText(activity, award.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
