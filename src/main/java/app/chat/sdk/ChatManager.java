/*
 * Drives a visitor's side of a chat with a remote support API: it keeps the current session,
 * assigned agent and visitor, turns each call into a request on apiClient, and hands results to
 * callbacks, success mostly posted through mainHandler. Most methods read the static
 * currentSession without a null check, so setSession must run first. Messages go from sendContent,
 * through an upload for audio, photo and video, to sendMessage, which queues the visitor through
 * queueForAgent when no agent is set. History runs fetchMessages and then loadTicketReplies.
 * Profile and device data are cached as JSON in preferences so that unchanged data can be skipped.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meiqia.core.MeiQiaService;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringUtils;
import app.common.base.core.utils.RequestParams;

import app.chat.sdk.model.AgentInfo;
import app.chat.sdk.model.EnterpriseConfig;
import app.chat.sdk.model.SessionInfo;
import app.chat.sdk.model.TicketMessage;
import app.chat.sdk.model.VisitorInfo;
import app.chat.sdk.callback.ClientIdCallback;
import app.chat.sdk.callback.MessageSendCallback;
import app.chat.sdk.callback.ResultCallback;
import app.chat.sdk.callback.SessionCreatedCallback;
import app.chat.sdk.callback.StringSuccessCallback;
import app.chat.sdk.callback.SuccessCallback;
import app.chat.sdk.callback.TicketsCallback;
import app.chat.sdk.util.DeviceUtils;
import app.chat.sdk.util.PreferenceHelper;

public class ChatManager {
    /**
     * Static, so every ChatManager shares it and SaveInfoTask reads it directly. It stays null
     * until setSession gets a non-null session. The methods that read its trackId, enterpriseId or
     * visitId assume it is set.
     */
    public static SessionInfo currentSession;
    /**
     * Assigned agent; null means none, which makes sendMessage queue the visitor first. Change it
     * through setAgent so the helper singleton and the stored agent token stay in step.
     */
    public AgentInfo agent;
    public EnterpriseConfig enterpriseConfig;
    /**
     * Its fallback value is sent with every queue request built in queueForAgent.
     */
    public RedirectType redirectType = RedirectType.REDIRECT_ENTERPRISE;
    /**
     * Set only by setBotMode, which also writes or clears the stored agent token.
     */
    public boolean botMode = false;

    /**
     * Group and agent tokens that sendMessage passes to queueForAgent; null or empty values are
     * left out of the queue request.
     */
    public String groupToken;
    /**
     * When agent is also set, its name, avatar and email are copied onto outgoing messages in
     * sendContent; error 19997 in sendMessage clears it.
     */
    public VisitorInfo visitor;
    public String agentToken;

    public final PreferenceHelper prefHelper;
    public final Handler mainHandler;
    /**
     * Not final; the constructor creates it, and every request in this class goes through it.
     */
    public MQHttpClient apiClient;
    /**
     * Local store for messages, tickets and sessions; sendContent writes each message here before
     * sending, and failures write it again.
     */
    public final ChatStore dataStore;

    public final Context context;

    /**
     * Each manager gets its own HTTP client; the handler given here is where results are posted.
     */
    public ChatManager(Context context, PreferenceHelper prefHelper, ChatStore dataStore, Handler handler) {
        this.context = context;
        this.prefHelper = prefHelper;
        this.mainHandler = handler;
        this.apiClient = MQHttpClient.create();
        this.dataStore = dataStore;
    }

    /**
     * A non-bot agent clears the current session's stored agent token, while null or a bot agent
     * leaves the token as it is. The agent is also copied to the helper singleton for this
     * context, so both hold the same one.
     */
    public void setAgent(AgentInfo agent) {
        this.agent = agent;
        if(agent != null && !"bot".equals(agent.agentType)) {
            prefHelper.setAgentToken(currentSession, null);
        }
        MeiQiaHelper.getInstance(context).agent = agent;
    }

    /**
     * A null session is ignored and the previous current session stays. Otherwise it becomes the
     * static current session and its track id is saved in preferences.
     */
    public void setSession(SessionInfo session) {
        if(session == null) {
            return;
        }
        currentSession = session;
        prefHelper.saveTrackId(session.trackId);
        // Debug text is built but not written anywhere
        StringUtils.joinBuilder("current info: t = " + session.trackId, " b ").append(session.browserId).toString();
        boolean serviceFlag = MeiQiaService.debugMode;
    }

    /**
     * With no agent assigned the message is not posted. The visitor is queued instead, and
     * QueuedMessageSender gets the queue result together with the message and callback.
     */
    public final void sendMessage(final TicketMessage message, final MessageSendCallback callback) {
        if(agent != null) {
            HashMap<String, Object> params = new HashMap<>();
            // All three identifiers come from currentSession. Content and type come from the
            // message, whose content sendContent has already replaced after any upload.
            params.put("browser_id", currentSession.browserId);
            params.put("track_id", currentSession.trackId);
            params.put("ent_id", currentSession.enterpriseId);
            params.put("type", message.contentType);

            params.put("content", message.content);

            // Only video messages carry extra: the JSON text built in sendContent is parsed to an
            // object. If parsing fails, the extra parameter is still added, with a null value.
            if (TextUtils.equals(message.contentType, "video")) {
                JSONObject extra = null;
                try {
                    extra = new JSONObject(message.extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("extra", extra);
            }
            // Shared error handler for this send. Code 19997 clears visitor and agent and queues
            // the visitor again, and QueuedMessageSender resends this message. Any other code
            // marks the message failed, saves it and reports it. Code 20009 also clears the agent,
            // so the next send starts by queueing.
            MessageSendHandler errorCallback = new MessageSendHandler(message, callback) {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (errorCode != 19997) {
                        if (errorCode == 20009) {
                            setAgent(null);
                        }
                        message.status = "failed";
                        dataStore.updateMessage(message);
                        if(callback != null) {
                            callback.onMessageFailed(message, errorCode, errorMsg);
                        }
                    } else {
                        visitor = null;
                        setAgent(null);
                        queueForAgent(dataStore, groupToken, agentToken, false, redirectType, new QueuedMessageSender(ChatManager.this, message, callback));
                    }
                }
            };
            // MessageSentCallback reads the response and reports success through the handler,
            // which also receives errors.
            apiClient.post("https://new-api.meiqia.com/client/send_msg", params, new MessageSentCallback(apiClient, errorCallback), errorCallback);
        } else {
            queueForAgent(dataStore, groupToken, agentToken, false, redirectType, new QueuedMessageSender(ChatManager.this, message, callback));
        }
    }

    /**
     * A value of -1 for categoryId or for the stored conversation id means none, and the matching
     * key is left out: categoryId -1 with conversation 42 sends only conv_id 42.
     * FileUploadCallback completes the message on success and marks it failed on error.
     */
    public void createTicket(TicketMessage message, long categoryId, Map<String, String> profile, MessageSendCallback callback) {
        long conversationId = prefHelper.getConvId(currentSession);

        HashMap<String, Object> params = new HashMap<>();
        if (categoryId != -1) {
            params.put("category_id", categoryId);
        }
        if (conversationId != -1) {
            params.put("conv_id", conversationId);
        }
        params.put("enterprise_id", currentSession.enterpriseId);
        params.put("track_id", currentSession.trackId);
        params.put("visit_id", currentSession.visitId);
        params.put("channel", "sdk");
        params.put("content_type", message.contentType);
        params.put("content", message.content);
        FileUploadCallback uploadCallback = new FileUploadCallback(ChatManager.this, message, callback);
        apiClient.requestJson(false, "https://new-api.meiqia.com/client/tickets_v2", params, new TicketCreatedCallback(apiClient, uploadCallback), uploadCallback);

        // Sent right after the ticket request without waiting for it, with overwrite false and no
        // callback, so a failed profile update is not reported.
        ChatManager.this.updateClientInfo(false, profile, null);
    }

    /**
     * Same request as createTicket but without a category. The caller's UploadCallback gets both
     * the result and errors, and the profile update again goes out at once with no callback.
     */
    public final void postTicketMessage(final TicketMessage msg, final Map<String, String> profile, final MQHttpClient.UploadCallback callback) {
        long conversationId = prefHelper.getConvId(currentSession);

        HashMap<String, Object> params = new HashMap<>();
        params.put("enterprise_id", currentSession.enterpriseId);
        params.put("track_id", currentSession.trackId);
        params.put("visit_id", currentSession.visitId);
        params.put("channel", "sdk");
        if (conversationId != -1) {
            params.put("conv_id", conversationId);
        }
        params.put("content_type", msg.contentType);
        params.put("content", msg.content);
        apiClient.requestJson(false, "https://new-api.meiqia.com/client/tickets_v2", params, new TicketCreatedCallback(apiClient, callback), callback);
        ChatManager.this.updateClientInfo(false, profile, null);
    }

    /**
     * Loads messages, then replies newer than the last stored ticket update time. With no
     * conversation on record, an empty list is posted to the main thread and no request is made.
     * Error 20010 from the message load is passed on, and any other error still loads replies,
     * starting from an empty list.
     */
    public void fetchTickets(final TicketsCallback callback) {
        if (!prefHelper.hasConversation(currentSession)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onTicketsLoaded(new ArrayList<TicketMessage>());
                }
            });
            return;
        }


        fetchMessages(new TicketsCallback() {
            @Override
            public void onTicketsLoaded(@NonNull List<TicketMessage> tickets) {
                // If no ticket update time was stored, the current time is used, so replies start
                // from now.
                String beginTime = RequestParams.formatTime(prefHelper.preferences.getLong(prefHelper.keyFor(currentSession, "mq_last_ticket_msg_update_time"), System.currentTimeMillis()));
                loadTicketReplies(ChatManager.this, currentSession, beginTime, tickets, callback);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (errorCode == 20010) {
                    callback.onError(errorCode, errorMsg);
                } else {
                    String beginTime = RequestParams.formatTime(prefHelper.preferences.getLong(prefHelper.keyFor(currentSession, "mq_last_ticket_msg_update_time"), System.currentTimeMillis()));
                    loadTicketReplies(ChatManager.this, currentSession, beginTime, new ArrayList<TicketMessage>(), callback);
                }
            }
        });
    }

    /**
     * Static so that TicketLoadCallback can reuse it. Sends a GET for the session's track with the
     * enterprise id and begin time. RepliesSortCallback handles the response, and
     * RepliesLoadCallback gets the given tickets and the final callback.
     */
    public static void loadTicketReplies(ChatManager chatManager, SessionInfo session, String beginTime, List tickets, TicketsCallback callback) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("enterprise_id", session.enterpriseId);
        params.put("begin", beginTime);
        RepliesLoadCallback repliesCallback = new RepliesLoadCallback(chatManager, tickets, callback);
        chatManager.apiClient.getJson(StringUtils.concat("https://new-api.meiqia.com/client/tickets_v2/", session.trackId, "/replies"), params, new RepliesSortCallback(chatManager.apiClient, repliesCallback), repliesCallback);
    }

    /**
     * When not excluding, the static flag checked first is true, an agent is already assigned and
     * a conversation exists, no queue request is built and QueueRetryTask is posted instead.
     * Otherwise device info is synced before QueueRequestCallback sends the queue request.
     */
    public void queueForAgent(final ChatStore dataStore, String groupToken, String agentToken, boolean excluded, RedirectType redirectType, @NonNull final ChatListeners.AgentListener callback) {
        if (!excluded && MeiQiaService.connected && this.agent != null && prefHelper.hasConversation(currentSession)) {
            mainHandler.post(new QueueRetryTask(this, callback));
            return;
        }
        // Session values are read once here, before any asynchronous step. QueueRequestCallback
        // later reuses the map built below.
        final String trackId = currentSession.trackId;
        final String visitId = currentSession.visitId;
        final String enterpriseId = currentSession.enterpriseId;

        final HashMap<String, Object> queueMap = new HashMap<>();
        if (!TextUtils.isEmpty(groupToken)) {
            queueMap.put("group_token", groupToken);
        }
        if (!TextUtils.isEmpty(agentToken)) {
            queueMap.put("agent_token", agentToken);
        }

        queueMap.put("fallback", redirectType.fallback);
        queueMap.put("visit_id", visitId);
        queueMap.put("track_id", trackId);
        // ent_id goes out as a Long; an enterpriseId that is not a number throws
        // NumberFormatException here, before any request is sent.
        queueMap.put("ent_id", Long.valueOf(enterpriseId));

        // With excluded true, the current agent's token is sent in exclude_agent_tokens.
        if (excluded && this.agent != null) {
            queueMap.put("exclude_agent_tokens", Arrays.asList(this.agent.agentToken));
        }

        // A stored queueing robot agent id replaces the list set just above, because put
        // overwrites the key: when both apply, only the robot id is excluded.
        if (!TextUtils.isEmpty(prefHelper.getString(prefHelper.keyFor(currentSession, "mq_queueing_robot_agent_id"), null))) {
            queueMap.put("exclude_agent_tokens", Arrays.asList(prefHelper.getString(prefHelper.keyFor(currentSession, "mq_queueing_robot_agent_id"), null)));
        }

        queueMap.put("queueing", Boolean.TRUE);

        // Without a conversation there is no history to fetch, so device info is synced at once
        // and QueueRequestCallback gets null tickets. With one, tickets are fetched and saved first;
        // error 20010 ends queueing, other errors continue with null tickets.
        if (!prefHelper.hasConversation(currentSession)) {
            syncDeviceInfos(currentSession.trackId, new QueueRequestCallback(this, queueMap, null, callback));
        } else {
            fetchTickets(new TicketsCallback() {
                @Override
                public void onTicketsLoaded(List<TicketMessage> tickets) {
                    dataStore.saveTickets(tickets);
                    syncDeviceInfos(currentSession.trackId, new QueueRequestCallback(ChatManager.this, queueMap, tickets, callback));
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (errorCode == 20010) {
                        callback.onError(errorCode, errorMsg);
                        return;
                    }
                    syncDeviceInfos(currentSession.trackId, new QueueRequestCallback(ChatManager.this, queueMap, null, callback));
                }

            });
        }
    }

    /**
     * The begin time is the later of the session's default time and its last stored conversation
     * message time: default 1000 with stored 1500 gives 1500, and stored 800 gives 1000. An empty
     * key uses the current session. Otherwise the session is looked up by the key, and if none is
     * found the call starts over with the current session.
     */
    public void loadConversation(String searchKey, final TicketsCallback callback) {
        long lastTime;
        String beginTime;
        int enterpriseId;
        String trackId;
        SessionInfo session;
        if (TextUtils.isEmpty(searchKey)) {
            lastTime = prefHelper.getDefaultTime(currentSession);
            long latestConversationTime = prefHelper.preferences.getLong(prefHelper.keyFor(currentSession, "mq_conversation_last_msg_time"), prefHelper.getDefaultTime(currentSession));
            if (lastTime <= latestConversationTime) {
                lastTime = latestConversationTime;
            }
            beginTime = RequestParams.formatTime(lastTime);
            // enterpriseId must parse as an int; a non-numeric value throws before any request.
            enterpriseId = Integer.parseInt(currentSession.enterpriseId);
            session = currentSession;
            trackId = session.trackId;
        } else {
            // Looked up first with the flag false, then with it true, before falling back.
            session = dataStore.findSession(dataStore.getSessionKey(), searchKey, false);
            if (session == null) {
                session = dataStore.findSession(dataStore.getSessionKey(), searchKey, true);
            }
            if (session == null) {
                loadConversation(null, callback);
                return;
            }
            lastTime = prefHelper.getDefaultTime(session);
            long latestConversationTime = prefHelper.preferences.getLong(prefHelper.keyFor(session, "mq_conversation_last_msg_time"), prefHelper.getDefaultTime(session));
            if (lastTime <= latestConversationTime) {
                lastTime = latestConversationTime;
            }
            beginTime = RequestParams.formatTime(lastTime);
            enterpriseId = Integer.parseInt(session.enterpriseId);
            trackId = session.trackId;
        }
        // TicketLoadCallback keeps session, beginTime and lastTime, so the replies request and the
        // later filter use the same window.
        apiClient.fetchMessages(trackId,
                100, enterpriseId, beginTime, 1, new TicketLoadCallback(this, session, beginTime, lastTime, callback));
    }

    /**
     * Sends device info to the statistics endpoint unless it matches the cache. The upload is
     * skipped, and success posted, when the current session's and the group session's caches are
     * both non-empty and the current one equals the newly built JSON. After a successful upload,
     * the JSON is stored under the group session if its cache was empty, else under the current
     * session. An exception while preparing posts error 20000.
     */
    public final void syncDeviceInfos(final String groupToken, final ResultCallback callback) {
        try {
            final String infoCache = prefHelper.preferences.getString(prefHelper.keyFor(currentSession, "mq_dev_infos"), null);
            // groupToken is used both to look up a session here and as the group token of the
            // statistics request.
            final SessionInfo groupSession = dataStore.findSession(dataStore.getSessionKey(), groupToken, false);
            final String lastInfoCache = prefHelper.preferences.getString(prefHelper.keyFor(groupSession, "mq_dev_infos"), null);
            final Map<String, Object> info = DeviceUtils.buildDeviceInfo(context);
            final String newInfoCache = RequestParams.toJson(info).toString();
            if (!TextUtils.isEmpty(lastInfoCache)
                    && !TextUtils.isEmpty(infoCache)
                    && !TextUtils.isEmpty(infoCache) && infoCache.equals(newInfoCache)) {
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                }
                return;
            }

            SuccessCallback statisticsCallback = new SuccessCallback() {
                @Override
                public void onSuccess() {
                    if (TextUtils.isEmpty(lastInfoCache)) {
                        prefHelper.saveDevInfos(groupSession, newInfoCache);
                    } else {
                        prefHelper.saveDevInfos(currentSession, newInfoCache);
                    }
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess();
                            }
                        });
                    }
                }

                // Upload errors are passed straight through, not posted to mainHandler, and
                // nothing is cached.
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }
                }
            };
            // SuccessNotifyCallback turns the response into onSuccess or onError of
            // statisticsCallback.
            apiClient.postWithGroupToken(true, groupToken, "https://new-api.meiqia.com/sdk/statistics", info, null, new SuccessNotifyCallback(apiClient, statisticsCallback), statisticsCallback);

        } catch (Exception e) {
            if (callback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(20000, "UNKNOW");
                    }
                });
            }
        }
    }

    /**
     * Resolves a customized id to a track id. An empty id fails at once with 20001, and a cached
     * session answers at once with its track id. Both paths call the callback directly without a
     * null check, so callback must be non-null there. Otherwise the server issues a client id, a
     * session holding the customized id and the device id is saved, and the track id is posted to
     * the main thread.
     */
    public void getClientIdByCustomizedId(final String customizedId, final ClientIdCallback callback) {
        if (TextUtils.isEmpty(customizedId)) {
            callback.onError(20001, "customizedId can't be empty");
            return;
        }
        SessionInfo info = dataStore.findSession(dataStore.getSessionKey(), customizedId, true);
        if (info == null) {
            SessionCreatedCallback sessionCallback = new SessionCreatedCallback() {
                @Override
                public void onSessionCreated(boolean conStatus, String clientId, final String trackId, String enterpriseId, String sessionToken, String appId, String uid) {
                    String browserId = prefHelper.getDeviceId();
                    SessionInfo info = new SessionInfo(browserId, customizedId, trackId, clientId, enterpriseId, sessionToken, appId, uid);

                    dataStore.saveSession(info);

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(trackId);
                            }
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }
                }
            };
            // The customized id goes out as dev_client_id; DevClientIdCallback reads the response
            // into onSessionCreated.
            apiClient.post("https://new-api.meiqia.com/sdk/get_dev_client_id",
                    StringUtils.mapOf("dev_client_id", customizedId),
                    new DevClientIdCallback(apiClient, sessionCallback),
                    sessionCallback);
        } else {
            callback.onSuccess(info.trackId);
        }
    }

    /**
     * Builds a client message from the arguments and saves it before any network step, so the
     * store can later mark it failed. Text goes straight to sendMessage. Other types are uploaded
     * first and sent from onPrepared. Any upload error marks the message failed, saves it and
     * reports it.
     */
    public void sendContent(final String content, final String contentType, final String path, final MessageSendCallback callback) {
        final TicketMessage message = new TicketMessage(contentType);
        message.content = content;
        message.localPath = path;
        message.senderType = "client";
        message.clientId = prefHelper.getClientId(currentSession);
        message.senderType = "client";
        message.kind = "message";
        String trackId = currentSession.trackId;
        if (!TextUtils.isEmpty(trackId)) {
            message.ticketId = trackId;
        }
        // Sender details are copied only when both visitor and agent are set.
        if (visitor != null && agent != null) {
            message.agentName = agent.agentName;
            message.senderName = visitor.name;
            message.senderAvatar = visitor.avatar;
            message.senderEmail = visitor.email;
        }

        dataStore.updateMessage(message);
        if ("text".equals(contentType)) {
            sendMessage(message, callback);
            return;
        }
        final MQHttpClient.UploadResultCallback uploadResultCallback = new MQHttpClient.UploadResultCallback() {
            // content becomes the uploaded content and extra becomes the local path; file messages
            // get an empty extra.
            public void onPrepared(String content, String extra) {
                message.localPath = extra;
                message.content = content;
                if ("file".equals(contentType)) {
                    message.extra = "";
                } else if ("video".equals(contentType)) {
                    message.content = content;
                    // For video, extra holds the local path and, optionally, a thumbnail URL
                    // joined by -separator-. a.mp4-separator-t.jpg gives local path a.mp4 and
                    // thumb_url t.jpg, while text without the separator sets only the local path.
                    String[] split = extra.split("-separator-");
                    message.localPath = split[0];
                    JSONObject extraObj = new JSONObject();
                    try {
                        if (split.length >= 2) {
                            extraObj.put("thumb_url", split[1]);
                        }
                        // Name and size are read from the original path given to sendContent, not
                        // from the uploaded copy.
                        File videoFile = new File(path);
                        extraObj.put("filename", videoFile.getName());
                        extraObj.put("size", videoFile.length());
                        extraObj.put("type", "video");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    message.extra = extraObj.toString();
                }
                ChatManager.this.sendMessage(message, callback);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                message.status = "failed";
                dataStore.updateMessage(message);
                if (callback != null) {
                    callback.onMessageFailed(message, errorCode, errorMsg);
                }
            }
        };

        // new File throws only on a null path, which is reported as 19996.
        File torage;
        try {
            torage = new File(path);
        } catch (Exception e) {
            uploadResultCallback.onError(19996, "file not found");
            return;
        }

        switch (contentType) {
            case "file":
                break;
            // Audio is posted as a multipart form part named file.amr with type audio/amr. The
            // upload URL carries the client's user id and the enterprise id, or an empty id when
            // there is no session.
            case "audio": {
                UploadResponseHandler audioHandler = new UploadResponseHandler(this, uploadResultCallback);
                String entId = currentSession != null ? currentSession.enterpriseId : "";
                String uploadUrl = StringUtils.startBuilder("https://eco-api-upload.meiqia.com/upload?user_id=")
                        .append(apiClient.getUserId()).append("&ent_id=").append(entId).toString();
                torage.exists();
                RequestBody body = RequestBody.create(MediaType.parse("audio/amr"), torage);
                MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "file.amr", body).build();
                apiClient.upload(new Request.Builder().url(uploadUrl).post(multipartBody).build(), new DelegatingCallback(apiClient, audioHandler), uploadResultCallback);
                break;
            }
            // Photos are first copied to a new file under an mq folder in the app's external files
            // directory, named by the current time in millis, and that copy is what gets uploaded.
            case "photo": {
                File externalFilesDir = context.getExternalFilesDir(null);
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdir();
                }
                File mqDir = new File(externalFilesDir.getAbsolutePath() + "/mq");
                if (!mqDir.exists()) {
                    mqDir.mkdir();
                }
                final File photoStorage = new File(mqDir.getAbsolutePath(), "" + System.currentTimeMillis());
                // From Android 10 the source is read through a content URI and the content
                // resolver rather than the path; any failure posts UploadErrorTask and ends the
                // send.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        final Uri uri = DeviceUtils.toContentUri(context, path);
                        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                        String targetPath = photoStorage.getAbsolutePath();
                        InputStream input = null;
                        FileOutputStream output = null;
                        try {
                            input = new FileInputStream(fileDescriptor);
                            output = new FileOutputStream(targetPath);
                            byte[] buffer = new byte[1444];
                            while (true) {
                                int read = input.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            // Streams are closed here on success. The finally block closes them
                            // again quietly, which also covers the exception path and the file
                            // descriptor.
                            input.close();
                            output.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mainHandler.post(new UploadErrorTask(this, uploadResultCallback, e));
                            return;
                        } finally {
                            closeQuietly(input);
                            closeQuietly(output);
                            closeQuietly(parcelFileDescriptor);
                        }
                        torage = photoStorage;
                    } catch (final Exception e) {
                        mainHandler.post(new UploadErrorTask(this, uploadResultCallback, e));
                        return;
                    }
                }
                // From Android 10 torage already points at the copy, so this copy runs only on
                // older versions. A copy failure is only logged, and the upload still goes ahead.
                if (torage != photoStorage) {
                    try {
                        RequestParams.copyStream(RequestParams.wrapSource(RequestParams.toFileSource(torage.getAbsolutePath())), photoStorage);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                UploadResponseHandler photoHandler = new UploadResponseHandler(this, uploadResultCallback);
                String entId = currentSession != null ? currentSession.enterpriseId : "";
                String uploadUrl = StringUtils.startBuilder("https://eco-api-upload.meiqia.com/upload?user_id=")
                        .append(apiClient.getUserId()).append("&ent_id=").append(entId).toString();
                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), photoStorage);
                MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "file.jpeg", body).build();
                apiClient.upload(new Request.Builder().url(uploadUrl).post(multipartBody).build(), new ForwardingCallback(apiClient, photoHandler), uploadResultCallback);
                break;
            }
            // Video first asks the server for an upload policy named by the file's base name.
            // OssUploadCallback then uploads the file, sharing the params map with
            // OssPolicyCallback, which reports to uploadResultCallback.
            case "video":
                if (currentSession == null || TextUtils.isEmpty(currentSession.enterpriseId)) {
                    uploadResultCallback.onError(20001, "unknown contentType");
                } else {
                    final Map<String, String> params = new HashMap<>();
                    OssPolicyCallback policyCallback = new OssPolicyCallback(this, uploadResultCallback, params);
                    HashMap<String, Object> policyParams = new HashMap<>();
                    policyParams.put("ent_id", currentSession.enterpriseId);
                    policyParams.put("content_type", "video");
                    policyParams.put("filename", torage.getName());
                    apiClient.requestJson(false, "https://new-api.meiqia.com/upload/oss/policies", policyParams,
                            new OssUploadCallback(apiClient, params, torage, policyCallback), policyCallback);
                }
                break;
            default:
                uploadResultCallback.onError(20001, "unknown contentType");
        }
    }

    /**
     * Sends the full profile to the server. When the profile JSON equals the cached client-info
     * JSON and a callback is given, success is reported at once with no request. The avatar, if
     * present, is stored locally before the request. InfoSyncCallback saves the new JSON as the
     * cache only after the update succeeds. Any exception while building the request reports
     * 20001.
     */
    public void syncClientInfo(final Map<String, String> profile, @Nullable final SuccessCallback callback) {
        try {
            final String profileString = RequestParams.toJson(profile).toString();
            final String cached = prefHelper.preferences.getString(prefHelper.keyFor(currentSession, "mq_client_infos"), "");
            if (profileString.equals(cached) && callback != null) {
                callback.onSuccess();
                return;
            }
            final Map<String, Object> attributes = parseAttributes(profile);
            final String trackId = currentSession.trackId;
            final String enterpriseId = currentSession.enterpriseId;
            final JSONObject attributeJson = RequestParams.toJson(attributes);
            final HashMap<String, Object> params = new HashMap<>();
            params.put("attrs", attributeJson);
            params.put("track_id", trackId);
            params.put("ent_id", enterpriseId);
            params.put("visit_id", currentSession.visitId);
            if (profile.containsKey("avatar")) {
                prefHelper.putString(prefHelper.keyFor(currentSession, "mq_client_avatar_url"), profile.get("avatar"));
            }
            apiClient.updateClient(params, new InfoSyncCallback(this, profileString, callback));
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(20001, "parameter error");
            }
        }
    }

    /**
     * The avatar is stored first, whatever happens next. With no client-info cache yet, the call
     * goes to syncClientInfo for a first full upload. With overwrite true, a profile equal to the
     * cached update JSON succeeds at once when a callback is given. Otherwise the attributes are
     * sent with overwrite set, and overwrite true also caches the JSON under the update key on
     * success. With overwrite false and a cache present, the request is sent every time.
     */
    public void updateClientInfo(final boolean overwrite, @NonNull final Map<String, String> profileMap, @Nullable final SuccessCallback callback) {
        try {
            if (profileMap.containsKey("avatar")) {
                prefHelper.putString(prefHelper.keyFor(currentSession, "mq_client_avatar_url"), profileMap.get("avatar"));
            }
            String cached = prefHelper.preferences.getString(prefHelper.keyFor(currentSession, "mq_client_infos"), "");
            if (TextUtils.isEmpty(cached)) {
                syncClientInfo(profileMap, callback);
                return;
            }
            if (overwrite) {
                cached = prefHelper.preferences.getString(prefHelper.keyFor(currentSession, "mq_client_update_infos"), "");
                if (RequestParams.toJson(profileMap).toString().equals(cached) && callback != null) {
                    callback.onSuccess();
                    return;
                }
            }
            final Map<String, Object> attributes = parseAttributes(profileMap);
            final String trackId = currentSession.trackId;
            final String enterpriseId = currentSession.enterpriseId;
            final JSONObject attributeJson = RequestParams.toJson(attributes);
            final HashMap<String, Object> params = new HashMap<>();
            params.put("attrs", attributeJson);
            params.put("track_id", trackId);
            params.put("ent_id", enterpriseId);
            params.put("visit_id", currentSession.visitId);
            params.put("overwrite", Boolean.TRUE);

            // Unlike syncClientInfo, this path leaves the client-info cache as it is; only the
            // separate update cache changes, and only with overwrite.
            apiClient.updateClient(params, new SuccessCallback() {
                @Override
                public void onSuccess() {
                    if (overwrite) {
                        String profileString = RequestParams.toJson(profileMap).toString();
                        (prefHelper.editor = prefHelper.preferences.edit())
                                .putString(prefHelper.keyFor(currentSession, "mq_client_update_infos"), profileString);
                        prefHelper.editor.apply();
                    }
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess();
                            }
                        });
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(20001, "parameter error");
            }
        }
    }

    /**
     * Turning bot mode on stores the agent token only when the current agent is a bot; with no
     * agent or another type, only the flag changes. Turning it off clears the stored token.
     */
    public void setBotMode(boolean value) {
        this.botMode = value;
        if (value) {
            if (agent == null || !TextUtils.equals("bot", agent.agentType)) {
                return;
            }
            prefHelper.setAgentToken(currentSession, agent.agentToken);
        } else {
            prefHelper.setAgentToken(currentSession, null);
        }
    }

    /**
     * Keeps the previous timestamp as text in extra, then sets the new one: timeMillis 1700 with
     * updateTime 2500 leaves extra "1700" and timeMillis 2500.
     */
    public static void setMessageTime(TicketMessage msg, long updateTime) {
        msg.extra = StringUtils.appendToString(new StringBuilder(), msg.timeMillis, "");
        msg.timeMillis = updateTime;
    }

    /**
     * Null is skipped and close errors are ignored, so it can run in finally blocks after a stream
     * was already closed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Fetches the current session's messages since the stored last message update time, or from
     * now if none is stored. Client-sent messages get the current session's client id before the
     * list is posted to the main thread. Errors reach the callback directly, without posting.
     */
    public final void fetchMessages(final TicketsCallback callback) {

        long lastUpdateTime = prefHelper.preferences.getLong(prefHelper.keyFor(currentSession, "mq_last_msg_update_time"), System.currentTimeMillis());
        int len = Integer.parseInt(currentSession.enterpriseId);
        String beginTime = RequestParams.formatTime(lastUpdateTime);
        String trackId = currentSession.trackId;
        apiClient.fetchMessages(trackId, 100, len, beginTime, 1, new TicketsCallback() {
            @Override
            public void onTicketsLoaded(@NonNull final List<TicketMessage> tickets) {
                for (TicketMessage messageTmp : tickets) {
                    if (TextUtils.equals("client", messageTmp.senderType)) {
                        messageTmp.clientId = prefHelper.getClientId(currentSession);
                    }
                }
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onTicketsLoaded(tickets);

                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }


    /**
     * Built once and kept in the field. The first call fills it from the stored config JSON, and a
     * missing or unparsable entry leaves a default config. Later calls return the same object,
     * which initSdk updates in place.
     */
    public EnterpriseConfig getEnterpriseConfig() {
        if (enterpriseConfig == null) {
            enterpriseConfig = new EnterpriseConfig();
            String cachedConfig = prefHelper.getString(prefHelper.enterpriseKeyFor(currentSession, "mq_enterprise_config"), "");
            if (!TextUtils.isEmpty(cachedConfig)) {
                try {
                    RequestParams.parseConfig(enterpriseConfig,
                            new JSONObject(cachedConfig),
                            prefHelper,
                            currentSession);
                } catch (Exception ignored) {
                }
            }
        }
        return enterpriseConfig;
    }

    /**
     * On success the form is marked submitted in both the enterprise config and preferences before
     * the callback is posted; errors go straight to the callback. The client's user id is sent as
     * the group token.
     */
    public void submitForm(String trackId, Map<String, Object> args, Map<String, String> headers, final ResultCallback callback) {
        ResultCallback formCallback = new ResultCallback() {
            @Override
            public void onSuccess() {
                getEnterpriseConfig().form.submitted = true;
                prefHelper.putBoolean(prefHelper.keyFor(currentSession, "has_submitted_form"), true);
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        };
        HashMap params = StringUtils.mapOf("track_id", trackId);
        params.put("ent_id", currentSession.enterpriseId);
        params.put("data", args);
        apiClient.postWithGroupToken(false, apiClient.getUserId(), "https://new-api.meiqia.com/client/forms", params, headers, new SuccessNotifyCallback(apiClient, formCallback), formCallback);
    }

    /**
     * Refreshes the enterprise config at most once per 30 seconds per enterprise: a call 20
     * seconds after the last success fails at once with 20000. The time is stored only on success,
     * so a failed refresh can be retried straight away. The response is cached as JSON and parsed
     * into the shared config.
     */
    public void initSdk(@Nullable final ResultCallback callback) {
        final String key = "last_refresh_ent_config";
        final String sessionKey = prefHelper.enterpriseKeyFor(currentSession, key);
        long lastConfigTime = prefHelper.preferences.getLong(sessionKey, 0L);
        if (System.currentTimeMillis() - lastConfigTime < 30 * 1000) {
            if (callback != null) {
                callback.onError(20000, "request limit");
            }
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ent_id", currentSession.enterpriseId);
        params.put("track_id", currentSession.trackId);
        MQHttpClient.JsonCallback configCallback = new MQHttpClient.JsonCallback() {
            @Override
            public void onResponse(JSONObject object) {
                long currentTimeMillis = System.currentTimeMillis();
                prefHelper.putLong(prefHelper.enterpriseKeyFor(currentSession, "last_refresh_ent_config"), currentTimeMillis);
                prefHelper.putString(prefHelper.enterpriseKeyFor(currentSession, "mq_enterprise_config"), object.toString());
                RequestParams.parseConfig(getEnterpriseConfig(), object, prefHelper, currentSession);
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        };
        apiClient.requestJson(false, "https://new-api.meiqia.com/sdk/init", params, new ParsedJsonCallback(apiClient, configCallback), configCallback);
    }

    // Keys listed under obj_key_array hold JSON text; they are parsed into arrays, or objects as fallback
    public final Map<String, Object> parseAttributes(Map<String, String> profile) {
        HashMap<String, Object> attributes = new HashMap<>();
        for (Map.Entry<String, String> entry : profile.entrySet()) {
            attributes.put(entry.getKey(), entry.getValue());
        }
        try {
            if (profile.containsKey("obj_key_array")) {
                String keyArray = (String) attributes.remove("obj_key_array");
                JSONArray keys = new JSONArray(keyArray);
                // Example: obj_key_array holding ["tags"] with tags holding [1,2] gives tags as a
                // JSONArray and drops obj_key_array. A listed value that is neither array nor
                // object ends the loop. That key has already been removed, and any later listed
                // keys stay strings.
                for (int i = 0; i < keys.length(); i++) {
                    String key = keys.getString(i);
                    String value = (String) attributes.remove(key);
                    try {
                        attributes.put(key, new JSONArray(value));
                    } catch (Exception e) {
                        attributes.put(key, new JSONObject(value));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attributes;
    }

    /**
     * Session callback for a client without a customized id. It saves a session with an empty
     * customized id and the device id as browser id, then posts the track id to the main thread;
     * errors go to the callback directly.
     */
    public class ClientSessionCallback implements SessionCreatedCallback {
        public StringSuccessCallback callback;

        @Override
        public void onSessionCreated(boolean conStatus, String clientId, final String trackId, String enterpriseId, String sessionToken, String appId, String uid) {
            String browserId = prefHelper.getDeviceId();
            SessionInfo session = new SessionInfo(browserId, "", trackId, clientId, enterpriseId, sessionToken, appId, uid);
            dataStore.saveSession(session);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    StringSuccessCallback successCallback = ClientSessionCallback.this.callback;
                    if (successCallback != null) {
                        successCallback.onSuccess(trackId);
                    }
                }
            });
        }

        public ClientSessionCallback(StringSuccessCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            if (callback != null) {
                callback.onError(errorCode, errorMsg);
            }
        }
    }

    /**
     * The error handling of one message being sent; MessageSentCallback takes the message from it
     * and reports success through SendSuccessTask.
     */
    public abstract class MessageSendHandler implements MQHttpClient.ErrorCallback {
        /**
         * The outer manager, reachable from callbacks that hold this handler.
         */
        public final ChatManager manager = ChatManager.this;
        public final TicketMessage message;
        public final MessageSendCallback callback;

        public MessageSendHandler(TicketMessage message, MessageSendCallback callback) {
            this.message = message;
            this.callback = callback;
        }
    }
}
