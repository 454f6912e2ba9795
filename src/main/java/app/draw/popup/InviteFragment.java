/*
 * Shows the invite screen: a sideways auto-scrolling banner, the user's invite totals and a paged
 * list of invited friends, and shares the invite link to WeChat as text or as a downloaded image.
 * onCreateView binds the views, wires the listeners and posts the banner request, whose
 * InviteRunCallback fills bannerList and starts runnable. onResume resets pager to 1 and calls
 * loadInviteData, which stores the share fields (recomUrl, recomText, friendImageUrl and others)
 * that shareInvite later reads. recomList and bannerList are shared by reference with their
 * adapters, so they are changed in place and then followed by notifyDataSetChanged.
 */
package app.draw.popup;

import app.util.StringUtils;
import app.ui.adapter.InviteAdapter;
import app.ui.adapter.InviteRuleAdapter;
import app.main.module.data.event.LoginSuccessEvent;
import app.data.model.AccountStats;
import app.data.model.AvatarInfo;
import app.data.model.RecommendPage;
import app.data.model.ShareResultData;
import app.ui.activitystack.Logger2;
import app.net.ApiClient;
import app.net.http.AdConstants;
import app.cyratra.utils.CacheDirUtil;
import com.app.core.utils.ShareHelper;
import app.main.module.util.ToastUtils;
import app.cyratra.utils.WxApiHolder;
import app.share.wechat.ShareProviders;
import app.share.wechat.ShareTarget;
import app.share.wechat.ShareScene;
import app.share.wechat.WeChatImageSender;

import com.rxjava.rxlife.RxLife;
import com.tencent.tauth.IUiListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.application.YouzhuanApplication;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.analytics.MobclickAgent;
import com.zw.youpai.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InviteFragment extends BaseFragment {
    /**
     * Static, so every instance shares it; each onCreateView call replaces it with a new Tencent
     * instance.
     */
    public static com.tencent.tauth.Tencent shareApi;
    public LinearLayout orderTimeLayout;
    public RelativeLayout myRuleBtn;
    public TextView inviteBtn;
    public TextView rankText;
    public TextView countText;
    public TextView moneyText;
    public LinearLayout orderFriendLayout;
    public FrameLayout friendEmptyLayout;
    public RecyclerView runRecyclerView;
    public ImageView myTimeBtnImage;
    public RecyclerView mineInviteRecycler;
    public ImageView rankGifImage;
    public SmartRefreshLayout refreshLayout;
    public AlertDialog progressDialog;
    public AlertDialog shareDialog;
    public String recomUrl;
    public String qrImageUrl;
    public String inviteCode;
    public String headImageUrl;
    public String friendImageUrl;
    public String recomText;
    public InviteAdapter recomAdapter;
    public InviteRuleAdapter ruleAdapter;
    /**
     * Filled only by a successful loadInviteData response, so both arrays stay null until then.
     */
    public String[] rules;
    public String[] recomSkills;
    public List<AvatarInfo> bannerList = new ArrayList<>();
    public List<AccountStats> recomList = new ArrayList<>();
    /**
     * 0 shares recomText plus recomUrl as plain text; any other value makes shareInvite download
     * friendImageUrl and share it as an image.
     */
    public int shareMode = 1;
    /**
     * Page number sent as the "pager" parameter; onResume resets it to 1, and each successful
     * response overwrites it with the page number the server returns.
     */
    public int pager = 1;
    /**
     * Copied from the response's isMore value after each successful page load.
     */
    public int hasMore = 0;
    public int order = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; the same
     * handler posts runnable, so removing callbacks here stops the banner loop.
     */
    @SuppressLint({"HandlerLeak"})
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            InviteFragment.this.handler.removeCallbacks(InviteFragment.this.runnable);
        }
    };
    // Scrolls the banner list one pixel at a time and jumps back to the start after the last item.
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (InviteFragment.this.runRecyclerView != null) {
                // Needs the LinearLayoutManager that InviteRunCallback installs. With 5 banners,
                // seeing position 4 makes the list jump back to 0 before the next one-pixel step.
                int fir = ((LinearLayoutManager) InviteFragment.this.runRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (fir == InviteFragment.this.bannerList.size() - 1) {
                    InviteFragment.this.runRecyclerView.scrollToPosition(0);
                }
            }
            InviteFragment.this.runRecyclerView.scrollBy(1, 0);
            // Reposts itself every 20 ms, so one pixel per tick moves the banner about 50 pixels a
            // second until onDestroy removes it.
            InviteFragment.this.handler.postDelayed(this, 20L);
        }
    };
    /**
     * Reports each result of a QQ share as a short toast; onWarning does nothing.
     */
    public IUiListener shareListener = new IUiListener() {
        @Override
        public void onError(com.tencent.tauth.UiError error) {
            ToastUtils.showToast("onError: " + error.errorMessage, InviteFragment.this.getContext(), 200);
        }

        @Override
        public void onWarning(int i) {
        }

        @Override
        public void onComplete(Object obj) {
            ToastUtils.showToast("onComplete: " + obj.toString(), InviteFragment.this.getContext(), 200);
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast("onCancel:test ", InviteFragment.this.getContext(), 200);
        }
    };

    // Saves the downloaded invite image to the cache folder and shares it to the WeChat timeline.
    @SuppressLint("StaticFieldLeak")
    public class ShareImageTask extends AsyncTask {
        /**
         * Expects the bitmap, or the image URL to download, in slot 0. Returns the saved file path, or null if the bitmap is
         * null, the write fails or memory runs out. onPostExecute reports null with a toast.
         */
        @Override
        public Object doInBackground(Object[] objArr) {
            // shareInvite passes a String[], so the download runs here on the worker thread; any
            // other array is cast to Bitmap[] and used as given.
            Bitmap[] bitmapArr = objArr instanceof String[]
                    ? new Bitmap[]{decodeUriAsBitmapFromNet((String) objArr[0])} : (Bitmap[]) objArr;
            String savedPath = null;
            try {
                if (bitmapArr[0] != null) {
                    // The file name is the current time in milliseconds, so each share writes a
                    // new file in the cache folder.
                    String sdCardPath = CacheDirUtil.getCachePath(InviteFragment.this.getContext()) + "/" + System.currentTimeMillis() + ".jpg";
                    File file = new File(sdCardPath);
                    OutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(file));
                        bitmapArr[0].compress(Bitmap.CompressFormat.PNG, 90, bos);
                        bos.flush();
                        bos.close();
                        // The bitmap is recycled only after a full write, and savedPath is set
                        // only if every step before it succeeded.
                        bitmapArr[0].recycle();
                        savedPath = file.getPath();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    } finally {
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            } catch (OutOfMemoryError ignored) {
            }
            return savedPath;
        }

        @Override
        public void onPostExecute(Object obj) {
            // Runs on the main thread, so the context and the share call below are used from the
            // UI thread.
            String path = (String) obj;
            super.onPostExecute(path);
            if (path != null) {
                Context context = InviteFragment.this.getContext();
                String text = InviteFragment.this.recomText + InviteFragment.this.recomUrl;
                // The current provider is cast to WeChatImageSender, so any other kind of provider
                // would throw ClassCastException here.
                ShareTarget provider = ShareProviders.current;
                ((WeChatImageSender) provider).shareImage(context, path, text, ShareScene.SceneTimeline);
                return;
            }
            Toast.makeText(InviteFragment.this.getContext(), "图片处理失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareInvite() {
        // Both share modes stop here when WeChat is not installed.
        if (!WxApiHolder.getWxApi().isWXAppInstalled()) {
            Toast.makeText(getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = recomUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = recomText;
        // In text mode a failure from ShareHelper is only printed, so the user sees no message.
        if (shareMode == 0) {
            try {
                ShareHelper.shareText(getActivity(), recomText + recomUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AsyncTask task = new ShareImageTask();
            // The download and saving the file both happen in the background.
            task.execute(new String[]{friendImageUrl});
        }
    }

    /**
     * Downloads the URL with a plain HttpURLConnection and decodes it. Returns null for a
     * malformed URL, an I/O error or data BitmapFactory cannot decode. A friendImageUrl of "null",
     * which loadInviteData stores when the server sends no image, has no protocol, so it returns
     * null here and the task shows its failure toast.
     */
    private static Bitmap decodeUriAsBitmapFromNet(String url) {
        URL url2;
        Bitmap bitmap = null;
        Logger2.logInfo("decodeUriAsBitmapFromNet:" + url);
        try {
            url2 = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url2 = null;
        }
        if (url2 == null) {
            return null;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) url2.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // Blocks until the whole stream is read, so this must not run on the main thread.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            // The stream is closed and the connection dropped whether decoding succeeded or not.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_layout, container, false);
        Context context = getContext();
        Application application = YouzhuanApplication.instance;
        // Recreated on each onCreateView using the application's fileprovider authority.
        shareApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context, application.getPackageName() + ".fileprovider");
        rankText = (TextView) view.findViewById(R.id.tv_invite_jq);
        countText = (TextView) view.findViewById(R.id.tv_sumFriend);
        moneyText = (TextView) view.findViewById(R.id.tv_sumMoney);
        inviteBtn = (TextView) view.findViewById(R.id.tv_invite);
        refreshLayout = view.findViewById(R.id.sfv_view);
        orderTimeLayout = (LinearLayout) view.findViewById(R.id.ll_order_time);
        orderFriendLayout = (LinearLayout) view.findViewById(R.id.ll_order_friend);
        friendEmptyLayout = (FrameLayout) view.findViewById(R.id.ll_friend_empty);
        runRecyclerView = (RecyclerView) view.findViewById(R.id.rlv_run);
        mineInviteRecycler = (RecyclerView) view.findViewById(R.id.rv_mine_invite);
        myTimeBtnImage = (ImageView) view.findViewById(R.id.iv_order_time);
        myRuleBtn = (RelativeLayout) view.findViewById(R.id.rl_invite_rules);
        rankGifImage = (ImageView) view.findViewById(R.id.iv_inviterank_gif);
        ImageView topBg = (ImageView) view.findViewById(R.id.iv_invite_top_bg);
        Glide.with(topBg).load(Integer.valueOf(R.mipmap.invite_top_bg)).into(topBg);
        View statusHolder = view.findViewById(R.id.status_bar_holder);
        // Below API 23 the status bar spacer gets a solid background color; on every level its
        // height is set to the status bar height.
        if (Build.VERSION.SDK_INT < 23) {
            statusHolder.setBackgroundColor(-16777216);
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) statusHolder.getLayoutParams();
        params.height = app.sync.util.CommonUtils.getStatusBarHeight();
        statusHolder.setLayoutParams(params);
        // Each listener gets this fragment, so the handlers can read and change its fields.
        inviteBtn.setOnClickListener(new InviteChooseClickListener(this));
        rankText.setOnClickListener(new InviteSkillClickListener(this));
        myRuleBtn.setOnClickListener(new RuleClickListener(this));
        refreshLayout.setOnRefreshListener(new InviteRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new InviteLoadMoreListener(this));
        orderTimeLayout.setOnClickListener(new OrderTimeClickListener(this));
        orderFriendLayout.setOnClickListener(new OrderFriendClickListener(this));
        mineInviteRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter keeps the recomList reference, so loadInviteData refills that same list
        // instead of replacing it.
        recomAdapter = new InviteAdapter(getContext(), recomList);
        mineInviteRecycler.setAdapter(recomAdapter);
        // The banner request is sent only once per view creation; onResume does not repeat it.
        if (ApiClient.isNetworkAvailable(getContext())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userID", "" + YouzhuanApplication.userId);
            ApiClient.getInstance().post("recomNew.php?act=run", map, new InviteRunCallback(this));
        } else {
            Toast.makeText(getContext(), "网络不可用！", Toast.LENGTH_SHORT).show();
        }
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        return view;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getContext(), "invitation_page");
        MobclickAgent.onPageStart("invitation_page");
        // Resetting to 1 makes the next loadInviteData response clear recomList and refresh the
        // empty view.
        pager = 1;
        rxhttp.wrapper.param.RxHttp request = rxhttp.wrapper.param.RxHttp.postForm("/v2/invite/entry");
        ((rxhttp.wrapper.param.FormParam) request.getParam()).add("type", "invite_rank_entry");
        // RxLife ties the subscription to this fragment's lifecycle and delivers results on the
        // main thread; InviteEntranceConsumer handles the result and AdConstants.ERROR_HANDLER
        // handles errors.
        com.rxjava.rxlife.ObservableLife observable = (com.rxjava.rxlife.ObservableLife) request.asClass(ShareResultData.class)
                .as(RxLife.asOnMain(this));
        observable.subscribe(new InviteEntranceConsumer(this), AdConstants.ERROR_HANDLER,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        loadInviteData();
    }

    /**
     * Posts the current order and pager with the user id; it does not change pager before sending,
     * so callers set it first.
     */
    public final void loadInviteData() {
        if (!ApiClient.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), "网络不可用！", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", YouzhuanApplication.userId + "");
        map.put("order", order + "");
        map.put("pager", pager + "");
        // The OkHttp callbacks arrive off the main thread, so both branches post to the host
        // activity and skip the UI work once the fragment is detached.
        ApiClient.getInstance().post("20/recom.php?act=index", map, new ApiClient.ApiCallback() {
            @Override
            public void onFailure(Call call, IOException iOException) {
                Activity activity = InviteFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(InviteFragment.this.getContext(), "请求失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final RecommendPage page = (RecommendPage) StringUtils.parseResponse(response, RecommendPage.class);
                final Activity activity = InviteFragment.this.getActivity();
                // A response that fails to parse gives a null page and is dropped without any
                // message.
                if (page != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        @SuppressLint({"SetTextI18n"})
                        public void run() {
                            // Data is applied only when error equals 1; any other value just logs
                            // the server message.
                            if (page.getError() == 1) {
                                countText.setText(page.getRecomCount() + "");
                                moneyText.setText(page.getSumRecomG() + "");
                                // Joining with "" turns a null field into the text "null" rather
                                // than leaving the field null.
                                qrImageUrl = page.getImg_qr() + "";
                                friendImageUrl = page.getImg_friend() + "";
                                inviteCode = page.getCode() + "";
                                headImageUrl = page.getImg_head() + "";
                                recomUrl = page.getRecomUrl() + "";
                                recomText = page.getRecomTxt() + "";
                                rules = page.getRule();
                                recomSkills = page.getRecomSkill();
                                // Only the first page clears the list and decides whether the
                                // empty view shows; later pages only append.
                                if (pager == 1) {
                                    recomList.clear();
                                    if (page.getMyRecomList() == null || page.getMyRecomList().size() <= 0) {
                                        friendEmptyLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        friendEmptyLayout.setVisibility(View.GONE);
                                    }
                                }
                                hasMore = page.getIsMore();
                                // The server's pager value replaces the local one, so the next
                                // request uses whatever page number the server returned.
                                pager = page.getPager();
                                if (page.getMyRecomList() != null && page.getMyRecomList().size() > 0) {
                                    recomList.addAll(page.getMyRecomList());
                                }
                                recomAdapter.notifyDataSetChanged();
                                return;
                            }
                            Logger2.logError("message", page.getMsg() + "");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs only when requestCode is 1 and resultCode is 0; every other result is ignored here.
        if (resultCode == 0 && requestCode == 1) {
            Logger2.logError("tag1", "111");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the 20 ms scroll loop so it does not keep reposting after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Reloads with the current order and pager values when a login event arrives, without
     * resetting pager.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        loadInviteData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page that onResume opens, keeping the start and end calls paired.
        MobclickAgent.onPageEnd("invitation_page");
    }
}
