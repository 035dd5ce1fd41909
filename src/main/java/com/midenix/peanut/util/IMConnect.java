/*
 * Keeps one Socket.IO connection to a push server and routes every incoming chat push into local
 * storage, events or broadcasts. connectSocketServer drops any previous socket, picks a server
 * from the configured list by user id, and registers listeners; the "message" listener parses each
 * payload into a Chat and passes it to onMessageReceive. onMessageReceive skips repeats using
 * PushDao and MessageDao, then calls dispatchMessage, records the id and acknowledges.
 * dispatchMessage branches on the type string, and the remaining chat types reach saveMessage,
 * which applies the type's configuration before inserting. The class shares static state across
 * these calls: the Gson instance, the chosen server URL, the counters and the videoCallFinished
 * flag.
 */
package com.midenix.peanut.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.google.gson.Gson;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.config.ConfigMessageUtil;
import com.midenix.peanut.config.ConfigNotifyUtil;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.config.model.ConfigNotify_notifyType;
import com.midenix.peanut.dao.ChatDao;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.DmxQDao;
import com.midenix.peanut.dao.GirlFriendsMessageContacts;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.dao.PushDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.dao.RewardDao;
import com.midenix.peanut.dao.SincereWordStateDao;
import com.midenix.peanut.encounter.RevokeHelper;
import com.midenix.peanut.event.NewGfMsgEvent;
import com.midenix.peanut.event.OytriggerEvent;
import com.midenix.peanut.event.PursePointEvent;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.HiBoyPush;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.bean.MsgBean;
import com.midenix.peanut.model.bean.NotiExtObj;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.model.bean.sincereword.DmxQBean;
import com.midenix.peanut.model.bean.sincereword.DmxQExt;
import com.midenix.peanut.model.bean.sincereword.SincereWordStateBean;
import com.midenix.peanut.model.response.SetPushServerResponse;
import com.midenix.peanut.model.response.lightinteraction.TruthAnswerExt;
import com.midenix.peanut.net.NetWorkConstants;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.questions.GroupMessageBean;
import com.midenix.peanut.questions.QuestionUtil;
import com.midenix.peanut.questions.ReceiveLetterDao;
import com.midenix.peanut.questions.ReceivePostcard;
import com.midenix.peanut.service.IMService;
import com.midenix.peanut.service.InboxPollingService;
import com.midenix.peanut.view.activityimpl.reward.RewardMainNewActivity;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.EngineIOException;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IMConnect
{

  /**
   * Tag for the receipt log line written in onMessageReceive before the statistics call;
   * MSG_TAG_AFTER tags the line written right after it, so the two timestamps bracket that call.
   */
  public static final String MSG_TAG = "IMConnect_Msg";

  public static final String MSG_TAG_AFTER = "IMConnect_after";

  /**
   * Set to true by saveMessage the first time a calling-type message opens the video call screen;
   * while it stays true, later calling messages are counted and dropped without opening the
   * screen.
   */
  public static boolean videoCallFinished = false;

  public static final String TAG = IMConnect.class.getSimpleName();

  /**
   * Chosen in connectSocketServer and then reported to the backend through setPushServer; it is
   * only overwritten when a server list exists, so an empty list keeps the previous value or falls
   * back to the default host.
   */
  static String pushServerUrl;

  /**
   * Created on first use by the message listener and by dispatchMessage, then reused by sendAck to
   * serialize the acknowledgement.
   */
  static Gson gson = null;

  /**
   * Copied into the public notifyTypeList by the static block below.
   */
  private static String[] notifyTypeCodes =
      {"-101", "-102", "-103", "-104", "-201", "-203", "-301", "-311", "-212"};

  /**
   * Notification types whose stored row gets an expiry of the send time plus seven days (see
   * dispatchMessage).
   */
  private static String[] lifeTimeTypeCodes =
      {"290010", "290011", "290012", "290013", "290014"};

  public static ArrayList<String> notifyTypeList = new ArrayList<String>();

  static
  {
    Collections.addAll(notifyTypeList, notifyTypeCodes);
  }

  /**
   * Counts every call to onMessageReceive that has a message id, duplicates included, and is
   * printed in the receipt log line.
   */
  private static int receivedCount = 0;

  /**
   * Incremented only for messages that pass the duplicate checks, so it lags receivedCount by the
   * number of repeats.
   */
  static int processedCount = 0;

  static String pushLogTag;

  static
  {
    pushLogTag = "push_test";
  };

  /**
   * Entry point that swallows every exception from connectSocketServer, including
   * URISyntaxException from a malformed server URL.
   */
  public static void connectIMServer() {
    try {
      connectSocketServer();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   *
   * 连接IM服务器
   */
  public static void connectSocketServer() throws URISyntaxException {
    LogUtil.i(pushLogTag, "connectServer:========");
    // Removes the old socket's listeners and closes it first, so repeated calls never leave two
    // live sockets sharing Global.socket.
    disconnect();
    final String userid = UserPreference.getCurrentToken();
    // With no token the method returns after the disconnect above, which leaves Global.socket
    // null.
    if (StringUtil.isEmpty(userid)) {
      return;
    }
    IO.Options options = new IO.Options();
    // forceNew gives this socket its own manager; with reconnection off the library never retries
    // by itself, so a lost connection stays down until this method runs again.
    options.forceNew = true;
    options.reconnection = false;
    options.transports = new String[] { "websocket" };

    String[] servers = null;
    // The setting is a comma-separated list; the user id modulo the list size picks one entry,
    // e.g. "a,b,c" with user id 10 gives 10 % 3 = 1, so "b". The same user maps to the same server
    // while the list is unchanged.
    if (!StringUtil.isEmpty(MyApplication.getInstance().getSocketServerUrl())) {
      servers = MyApplication.getInstance().getSocketServerUrl().split(",");
    }
    if (servers != null && servers.length > 0) {
      long size = servers.length;
      long hash = Long.valueOf(MyApplication.getInstance().getUserView().getUserId());
      long index = hash % size;
      pushServerUrl = servers[(int) index];
    }
    if (StringUtil.isEmpty(pushServerUrl)) {
      pushServerUrl = NetWorkConstants.URL_IM_HOST;
    }
    // The token and protocol version travel as query parameters, e.g. host?token=T&v=2.
    Global.socket = IO.socket(pushServerUrl + "?token=" + userid + "&v=2", options);

    // This and the next listeners only log; the exception text and current token are written when
    // the first argument is an EngineIOException.
    Global.socket.on("connect_error", new Emitter.Listener() {
      @Override public void call(Object... args) {
        LogUtil.i(TAG, "socket io event: " + "connect_error");
        if (args.length > 0 && args[0] instanceof EngineIOException) {
          LogUtil.e(TAG, "connect_error" + "::" + args[0].toString());
          LogUtil.i(TAG, "socket io token == " + UserPreference.getCurrentToken());
        }
      }
    });

    Global.socket.on("error", new Emitter.Listener() {
      @Override public void call(Object... args) {
        LogUtil.i(TAG, "socket io event: " + "error");
        if (args.length > 0 && args[0] instanceof EngineIOException) {
          LogUtil.e(TAG, "error" + "::" + args[0].toString());
          LogUtil.i(TAG, "socket io token == " + UserPreference.getCurrentToken());
        }
      }
    });

    Global.socket.on("connect_timeout", new Emitter.Listener() {
      @Override public void call(Object... args) {
        LogUtil.i(TAG, "socket io event: " + "connect_timeout");
        if (args.length > 0 && args[0] instanceof EngineIOException) {
          LogUtil.e(TAG, "connect_timeout" + "::" + args[0].toString());
          LogUtil.i(TAG, "socket io token == " + UserPreference.getCurrentToken());
        }
      }
    });

    Global.socket.on("disconnect", new Emitter.Listener() {
      @Override public void call(Object... args) {
        LogUtil.i(TAG, "socket io event: " + "disconnect");
        if (args.length > 0 && args[0] instanceof EngineIOException) {
          LogUtil.e(TAG, "disconnect" + "::" + args[0].toString());
          LogUtil.i(TAG, "socket io token == " + UserPreference.getCurrentToken());
        }
      }
    });

    Global.socket.on("reconnect_error", new Emitter.Listener() {
      @Override public void call(Object... args) {
        LogUtil.i(TAG, "socket io event: " + "reconnect_attempt");

        if (args.length > 0 && args[0] instanceof EngineIOException) {
          LogUtil.e(TAG, "reconnect_attempt" + "::" + args[0].toString());
          LogUtil.i(TAG, "socket io token == " + UserPreference.getCurrentToken());
        }
      }
    });

    Global.socket.on("reconnect_failed", new Emitter.Listener() {
      @Override public void call(Object... args) {
        LogUtil.i(TAG, "socket io event: " + "reconnect_failed");

        if (args.length > 0 && args[0] instanceof EngineIOException) {
          LogUtil.e(TAG, "reconnect_failed" + "::" + args[0].toString());
          LogUtil.i(TAG, "socket io token == " + UserPreference.getCurrentToken());
        }
      }
    });

    Global.socket.on("connect", new Emitter.Listener() {
      @Override public void call(Object... args) {
        LogUtil.i(TAG, "socket io event: " + "connect");
        if (args.length > 0 && args[0] instanceof EngineIOException) {
          LogUtil.e(TAG, "connect" + "::" + args[0].toString());
          LogUtil.i(TAG, "socket io token == " + UserPreference.getCurrentToken());
        }
      }
    });

    // Logs each argument, then parses args[0] as JSON into a Chat. When the server asked for an
    // acknowledgement, its Ack callback is the last argument; otherwise the cast fails, the
    // exception is ignored, and ack stays null, so sendAck does nothing.
    Global.socket.on("message", new Emitter.Listener() {
      @Override public void call(Object... args) {
        for (int i = 0; i < args.length; i++) {
          LogUtil.i(TAG, "socket io arg " + i + " >>> " + args[i].toString());
        }

        if (gson == null) {
          gson = new Gson();
        }
        Chat chat = gson.fromJson(args[0].toString(), Chat.class);

        if (chat != null) {
          Ack ack = null;
          try {
            ack = (Ack) args[args.length - 1];
          } catch (Exception e) {
          }
          onMessageReceive(chat, ack, StatisticsUtil.PushSource.Renmevo);
        }
      }
    });
    // connect() starts the handshake asynchronously; the code below runs without waiting for the
    // "connect" event.
    Global.socket.connect();

    LogUtil.i(pushLogTag, "currentPushServer:" + pushServerUrl);
    // Reports the chosen server to the backend; every callback returns false, and the success
    // value is only logged.
    NetworkDataApi.setPushServer(pushServerUrl, new NetWorkCallBack() {
      @Override public boolean onStart(String url) {
        return false;
      }

      @Override public boolean onSuccess(String url, Object result) {
        LogUtil.i(pushLogTag, "value:" + ((SetPushServerResponse) result).getValue());
        return false;
      }

      @Override public boolean onFailure(String url, HttpException error) {
        return false;
      }

      @Override public boolean onLoading(String url, long count, long current, boolean loading) {
        return false;
      }
    });
    LogUtil.i(TAG, "the socket was connected !");
  }

  /**
   *关闭socket连接
   */
  public static void disconnect() {
    if (Global.socket != null) {
      // off() removes every listener before close(), so the old socket's handlers cannot fire
      // while it shuts down.
      Global.socket.off();
      Global.socket.close();
      // Spins, logging on each pass, until the socket reports it is no longer connected, and only
      // then clears the shared reference.
      while (Global.socket.connected()) {
        LogUtil.i(TAG, "wait for socket close !!");
      }
      LogUtil.i(TAG, "the socket was closed !");
      Global.socket = null;
    }
  }

  /**
   * Replies with a MsgBean holding the message id and status 1; a null ack sends nothing, and any
   * failure is ignored.
   */
  private static void sendAck(Chat chat, Ack ack) {
    if (ack != null) {
      try {
        MsgBean bean = new MsgBean();
        bean.setMsgId(chat.getMsgId());
        bean.setStatus(1);
        ack.call(gson.toJson(bean));
      } catch (Exception e) {
      }
    }
  }

  /**
   * Synchronized on the class, so pushes from the socket and from any other source are handled one
   * at a time; dispatchMessage takes the same lock reentrantly.
   */
  public static synchronized void onMessageReceive(Chat chat, Ack ack, StatisticsUtil.PushSource source) {
    try {
      if (chat == null || StringUtils.isEmpty(chat.getMsgId())) {
        LogUtil.e(TAG, "onMessageReceive chat or msgid NULL");
        return;
      }
      {
        receivedCount++;
        LogUtil.d(MSG_TAG, String.format("信已收到!收信时间:|%s|%s|%s|%d", System.currentTimeMillis() + "",
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System
                .currentTimeMillis())), chat.getMsgId(), receivedCount));
        StatisticsUtil.messageReceived(chat, source);
        LogUtil.d(MSG_TAG_AFTER, String.format("方法调用后:|%s|%s|%s", System.currentTimeMillis() + "",
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System
                .currentTimeMillis())), chat.getMsgId()));
        // An id already in PushDao is dropped, with an ack, when its type is not configured or
        // when MessageDao already holds it. A known id whose configured message never reached
        // MessageDao falls through and is dispatched again.
        if (PushDao.hasMessage(UIUtils.getContext(), chat.getMsgId())) {
          if (!ConfigMessageUtil.hasMessageType(chat.getType())) {
            sendAck(chat, ack);
            return;
          }

          if (MessageDao.findByMsgId(chat.getMsgId()) != null) {
            ChatUtils.log(TAG, "onMessageReceive 信已存在 不处理 " + chat);
            sendAck(chat, ack);
            return;
          }
        }

        LogUtil.i(TAG, (processedCount++) + "  onMessageReceive-chat 去重后>>> " + chat);

        // Dispatch runs before the id is recorded and acknowledged: if it throws, control jumps to
        // the catch, so the id is not saved and no ack is sent.
        dispatchMessage(chat, source);

        //将该条数据插入至数据库
        PushDao.save(UIUtils.getContext(), chat.getMsgId());
        sendAck(chat, ack);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Builds a report from the cause, the exception text and every stack frame, then sends it
      // through logWithReport together with the chat.
      StringBuilder errdetails = new StringBuilder();
      errdetails.append("cause:  " + e.getCause());
      errdetails.append("detail: " + e.toString());

      StackTraceElement[] stems = e.getStackTrace();
      if (stems != null && stems.length > 0) {
        for (StackTraceElement stem : stems) {
          errdetails.append("\n stacktrace: " + stem.toString());
        }
      }

      ChatUtils.logWithReport(TAG, "onMessageReceive: " + chat.getType() + " 去重后入库前发生异常 "
          + errdetails.toString() + " \n chat:" + chat);
    }
  }

  private synchronized static void dispatchMessage(Chat chat, StatisticsUtil.PushSource source) {
    // processed starts true and each branch that fully handles the message sets it false. Only the
    // saveMessage path leaves it true, because saveMessage reports its own paths to
    // StatisticsUtil.
    String type = chat.getType();
    boolean processed = true;
    // The whole type switch runs only for users with sex 1, on the light test channel, or for
    // types that are not light-interaction messages. Anything else skips to the final else and is
    // counted as handled.
    if (MyApplication.getInstance().getUserView().getSex() == 1 || ToolsUtil.isLightTestChannel()
        || !ChatUtils.isLightInteractionMessage(type)) {
      if (type.equals("-536")) {
        // The flag key is the user id plus a fixed suffix, so each account on the device keeps its
        // own flag; the event carries 2 here and 1 for "-537".
        SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId()
            + "IS_SHOW_EXCHANGE_MONEY", true);
        EventBus.getDefault().post(new PursePointEvent(2));
        processed = false;
      } else if (type.equals("-537")) {
        SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId()
            + "IS_SHOW_EXCHANGE_POINT", true);
        EventBus.getDefault().post(new PursePointEvent(1));
        processed = false;
      } else if (type.equals("2001")) {
        MeetPushHelper.pushToMan(chat);
        processed = false;
      } else if (type.equals("2002")) {
        MeetPushHelper.pushToGirl(chat);
        processed = false;
      } else if (type.equals("2004")) {
        EventBus.getDefault().post(new OytriggerEvent());
        processed = false;
      } else if (type.equals("2003")) {
        MeetPushHelper.saveFlag(chat);
        processed = false;
      } else if (type.equals("90704")) {
        //账户被封号
        ReportUtils.showForbiddenDialog(chat.getMsg());
        processed = false;
      } else {

        if (type.startsWith("2")) {
          // Every "%s" in the text is replaced with the app name before the notification row is
          // built from chat.getMsg().
          if (type.equals("220501")) {
            String msg = chat.getMsg();
            if (msg != null) {
              chat.setMsg(msg.replace("%s", ToolsUtil.getAppName()));
              com.dalmerel.common.utils.LogUtil.i(TAG,
                  "replace " + "before:" + msg + "  " + "after :" + chat.getMsg());
            }
          }

          // Compares the incoming text with the text stored for this user. If nothing is stored,
          // or the text differs, it resets window_show to false, stores the new text and notifies
          // observers of the URI. Identical text changes nothing: stored "A" with incoming "A" is
          // a no-op, while "A" then "B" updates.
          if (type.equals("290009")) {
            LogUtil.e("kailiao", "收到信了");
            LogUtil.e("kailiao", chat.toString());
            String weiguan_text = SharePreferenceUtil.getString(MyApplication.getInstance()
                .getUserView().getUserId() + "weiguan_msg","");
            if (!TextUtils.isEmpty(weiguan_text) && !chat.getMsg().equals(weiguan_text)
                ) {
              SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId()
                  + "window_show", false);
              SharePreferenceUtil.saveString(MyApplication.getInstance().getUserView().getUserId()
                  + "weiguan_msg", chat.getMsg());
              MyApplication.getInstance()
                  .getApplicationContext()
                  .getContentResolver()
                  .notifyChange(RewardMainNewActivity.AUTHORITY_URI_WEIGUAN,
                      null);
            }else {
              if (TextUtils.isEmpty(weiguan_text)) {
                SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId()
                    + "window_show", false);
                SharePreferenceUtil.saveString(MyApplication.getInstance().getUserView().getUserId()
                    + "weiguan_msg", chat.getMsg());
                MyApplication.getInstance()
                    .getApplicationContext()
                    .getContentResolver()
                    .notifyChange(RewardMainNewActivity.AUTHORITY_URI_WEIGUAN,
                        null);
              }

            }
          }
          LogUtil.d("msg_type", chat.getType() + "");
          // notification
          if (NotifyContract.findByMsgId(chat.getMsgId()) != null) {
            com.dalmerel.common.utils.LogUtil.e(TAG, "handleMsg: 信通知已存在 不处理");
            {
              processed = false;
            }
          } else {
            final NotifyCommonObj notice = new NotifyCommonObj();
            if (gson == null) {
              gson = new Gson();
            }
            // ext is parsed only to copy the content fields; the raw ext string is stored as well.
            // The notice id is the type code, which the unique check below relies on.
            NotiExtObj noti = gson.fromJson(chat.getExt(), NotiExtObj.class);
            if (noti != null) {
              notice.setHasContent(noti.getHasContent());
              notice.setGroup(noti.getGroup());
              notice.setContent(noti.getContent());
              notice.setContentType(noti.getContentType());
              notice.setContentUrl(noti.getContentUrl());
            }
            notice.setExt(chat.getExt());
            notice.setMsgId(chat.getMsgId());
            notice.setId(chat.getType());
            notice.setTitle(chat.getMsg());
            notice.setSendId(chat.getFrom());
            notice.setContentLink(ConfigNotifyUtil.notifyType(chat.getType()).getCotent_link());
            notice.setNoticeLink(ConfigNotifyUtil.notifyType(chat.getType()).getNotice_link());
            // A config hide value other than 0 stores the row with isRead 0; hide 0 stores isRead
            // 1.
            notice.setIsRead(ConfigNotifyUtil.notifyType(chat.getType()).getHide() != 0 //是否隐藏
                ? 0 : 1);
            notice.setSendTime(chat.getcTime() + "");

            // Example: cTime 1000 gives lifeTime "604801000".
            if (Arrays.asList(lifeTimeTypeCodes).contains(chat.getType())) {
              notice.setLifeTime((chat.getcTime() + 604800000L) + ""); //设置为一周的有效期，即1000*60*60*24*7
            }

            notice.setSendUserIcon(chat.getIcon());
            notice.setSendUserNickName(chat.getNickname());
            notice.setToUserId(chat.getToUser());
            LogUtil.e("Noitify", "执行db" + " save");
            // The insert runs on the long thread pool. For types configured with unique 1, rows
            // with the same type id are deleted first, so only the newest notification of that
            // type remains.
            new AsyncTask() {

              @Override protected Object doInBackground(Object[] params) {

                ConfigNotify_notifyType notifyType = ConfigNotifyUtil.notifyType(notice.getId());
                if (notifyType != null
                    && notifyType.getUnique() != null
                    && notifyType.getUnique() == 1) {
                  NotifyContract.deleteById(MyApplication.getInstance()
                      .getApplicationContext(), notice.getId());
                  LogUtil.e("Notify", "delete 了旧的通知" + notice.getId());
                }

                boolean inserted = NotifyContract.insert(MyApplication.getInstance()
                    .getApplicationContext(), notice);
                LogUtil.e("Notify", "insert result" + String.valueOf(inserted));
                return String.valueOf(inserted);
              }

              @Override protected void onPostExecute(Object o) {
                String result = (String) o;
                LogUtil.i(TAG, "the like msg insert uri is :: " + result);
              }
            }.executeOnExecutor(ThreadManager.getLongPool().getPool());
            // Set before the background insert finishes, so the statistics call does not wait for
            // the database write.
            processed = false;
          }
        } else if (type.equals("3001")) {
          // Stores a flag for the sender, then broadcasts so listeners can react.
          NewTaskHelper.saveFlag(chat.getFrom(), true);
          NewTaskHelper.sendBroadcast();
          processed = false;
        } else if (chat.getType().equals("-400")) {
          UmsAgentManager.ReceiveRecall(chat.getType());
          NotiManager.sendNoti(chat);
          processed = false;
        } else if (chat.getType().equals("-600")) {
          ChatUtils.updateVipLevel(chat);
          processed = false;
        } else if (chat.getType().equals("-531")) {
          {
            // Sent through LocalBroadcastManager, so only receivers inside this app process get
            // the text and message id.
            Intent intent = new Intent("com.midenix.peanut.LIGHTOFF");
            intent.putExtra("data", chat.getMsg());
            intent.putExtra("msgId", chat.getMsgId());
            LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
            processed = false;
          }
        } else if (chat.getType().equals("-533")) {
          {
            // Builds a received letter. When ext parses, type 3 takes its URL from the first-frame
            // path and other types from the file path; a missing description becomes an empty
            // string.
            ReceivePostcard receivePostcard = new ReceivePostcard();
            receivePostcard.isRead = 1;
            receivePostcard.contact = 1;//联系人
            receivePostcard.time = chat.getcTime();
            receivePostcard.msgId = chat.getMsgId();
            receivePostcard.getId = chat.getMsg();
            String extString = chat.getExt();
            if (extString != null) {
              GroupMessageBean access =
                  JSON.parseObject(extString, GroupMessageBean.class);
              if (access != null) {
                receivePostcard.type = access.getType();
                if (access.getType() == 3) {

                  receivePostcard.url = access.getFirstFramePath();
                } else {
                  receivePostcard.url = access.getFilePath();
                }

                if (access.getDescription() != null) {
                  receivePostcard.text = access.getDescription();
                } else {
                  receivePostcard.text = "";
                }
                receivePostcard.ext = extString;
              }
            }

            //接收时，仍然判断len
            int QAListLen = ReceiveLetterDao.queryAllNotReadLetters();

            // The letter is stored only while fewer than 5 unread letters exist: with 4 unread it
            // is inserted, with 5 it is dropped but still counted as handled.
            if (QAListLen < 5) {
              UmsAgentManager.receiveSecretQA(receivePostcard.getId);
              ReceiveLetterDao.insertOneLetter(receivePostcard);
            }
            processed = false;
          }
        } else if (chat.getType()
            .equals("80002")) {
          ChatUtils.dynamicBreakMsg(chat);
          processed = false;
        } else if (chat.getType().equals("-534")) {
          QuestionUtil.sendOneMsg(2, chat.getExt());
          processed = false;
        } else if (!type.equals("-535")){
          if (type.equals("-601")) {
            {
              String exit = chat.getExt();
              try {
                // The payload is parsed from ext and inserted on AsyncTask's default executor. A
                // parse failure, or an exception from setSendTime, is caught, and the message
                // counts as handled either way.
                final HiBoyPush push = new Gson().fromJson(exit, HiBoyPush.class);
                push.setSendTime(chat.getcTime() + "");
                new AsyncTask() {
                  @Override protected Object doInBackground(Object[] params) {
                    return RewardDao.insert(MyApplication.getInstance()
                        .getApplicationContext(), push).toString();
                  }
                }.execute();
                processed = false;
              } catch (Exception e) {
                e.printStackTrace();
                processed = false;
              }
            }
          } else if (chat.getType().equals("-602")) {
            GirlFriendsMessageContacts.insert(UIUtils.getContext(), chat);
            EventBus.getDefault().post(new NewGfMsgEvent());
            processed = false;
          } else if (chat.getType().equals("-603")) {
            ToolsUtil.VirusRedBag();
            processed = false;
          } else if (chat.getType().equals("-700")) {
            // Unlike the flags above, this key has no user id prefix, so it is shared by every
            // account on the device.
            SharePreferenceUtil.saveBoolean("light_cl_plus", true);
            processed = false;
          } else {
            // For this wrapper type the real type from ext replaces the type, and the target id
            // becomes the recipient, so saveMessage looks up configuration for the real type.
            if (type.equals("99999")) {
              MessageExt messageExt = chat.getExtObject();
              if (messageExt != null) {
                chat.setType(messageExt.getRealType());
                chat.setToUser(chat.getTargetId());
              }
            }

            //异常消息重新进行存储
            List<Chat> originChat = ChatDao.queryByType(UIUtils.getContext(), "chat", Chat.class);
            if (CollectionUtils.hasData(originChat)) {
              //先清空再说
              ChatDao.deleteByType(UIUtils.getContext(), "chat");

              for (Chat orginChatMsg : originChat) {
                saveMessage(orginChatMsg, source);
              }

              com.dalmerel.common.utils.LogUtil.i(TAG, "putMsgIntoDb: 有未处理的异常信 ，尝试再次保存  " + originChat);
            }

            saveMessage(chat, source);
          }
        } else {
          processed = false;
        }
      }
    } else {
      // 非男用户且非点亮测试渠道的点亮互动消息，直接记为已处理
      processed = false;
    }

    // Reports the message here only when a branch handled it; the saveMessage path reports inside
    // saveMessage.
    if (!processed) {
      StatisticsUtil.messageProcessed(chat, source);
    }
  }

  /**
   * Returns the value stored under key in the JSON text. It returns null for null input, malformed
   * JSON, or a missing key, because JSONObject.get throws on a missing key and the catch handles
   * it.
   */
  public static Object getExtra(String extra, String key) {
    if (null != extra) {
      try {
        JSONObject json = new JSONObject(extra);
        return json.get(key);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
    return null;
  }

  /*接收消息时对数据的保存*/
  private static void saveMessage(Chat chat, StatisticsUtil.PushSource source) {
    if (chat != null) {
      try {
        if (MessageDao.findByMsgId(chat.getMsgId()) != null) {
          ChatUtils.log(TAG, "handleMsg: 信已存在 不处理 msgid:" + chat);
          return;
        }
        UmsAgentManager.receivedMsg(chat.getType(), chat.getToUser(), chat.getFrom());
        String type = chat.getType();
        ConfigMessage_MessageType messageType = ConfigMessageUtil.MessageType(type);

        // The chat is parked under the "chat" key by message id; dispatchMessage retries it the
        // next time any message reaches the save path.
        if (StringUtils.isEmpty(messageType.getTypeId())) {
          ChatDao.save(UIUtils.getContext(), chat.getMsgId(), "chat", chat);
          ChatUtils.logWithReport(TAG, "type :" + type + " 信类型在配置文件中未找到 丢弃 "
              + chat);//未找到类型
          return;
        }
        if (messageType.getIsHideForVip() != null && messageType.getIsHideForVip() == 1
            && ToolsUtil.isVip()) {
          StatisticsUtil.messageProcessed(chat, source);//对付费用户隐藏
          ChatUtils.logWithReport(TAG, "type :" + type + " \t当前用户是VIP用户 且信配置了对付费用户隐藏  丢弃 "
              + chat);
          return;
        }

        if (messageType.getIsHide() != null && messageType.getIsHide() == 1) {
          StatisticsUtil.messageProcessed(chat, source);//所有用户不可见
          ChatUtils.logWithReport(TAG, "type :" + type + " 信配置了对所有用户隐藏  丢弃" + chat);
          return;
        }

        // The first calling message opens the call screen and sets videoCallFinished. While that
        // flag is true, later calls are dropped without opening it, and nothing in this class
        // resets the flag.
        if (messageType.getIsCalling() != null && messageType.getIsCalling() == 1) {
          if (!videoCallFinished) {
            ToolsUtil.startVideoCallActivity(chat);
            videoCallFinished = true;
          }

          StatisticsUtil.messageProcessed(chat, source);
          ChatUtils.log(TAG, "type :" + type + " \t来电通话信 直接去来电页  丢弃");
          return;
        }

        // Applies only when poolMan() is true and the type's isAvailable is set to something other
        // than 1; a null isAvailable passes. The message is dropped once 32 (4 * 8) or more unread
        // contacts exist.
        if (StategyUtils.poolMan() && messageType.getIsAvailable() != null
            && messageType.getIsAvailable() != 1
            && ContactsDao.unreadCount(false) >= 4 * 8) {
          StatisticsUtil.messageProcessed(chat, source);
          ChatUtils.logWithReport(TAG, "type :" + type + "  未读信已达32 丢弃  "
              + chat);
          return; //积压的会话超过了限制
        }

        ChatUtils.prossHongbaoHintMessage(chat);

        //需要显示的信
        boolean isShow = !ChatUtils.isZhaohuOrTemplete(chat.getType());
        if (isShow) {
          if (messageType.getIsMsgHide() != null && messageType.getIsMsgHide() == 1) {
            isShow = false;
          }
        }
        if (isShow) {
          if (messageType.getIsMsgHide() != null && messageType.getIsMsgHide() == 2) {
            isShow = MyApplication.getInstance().getUserView().getSex() != 1;
          } else {
            //礼物招呼消息、点亮互动消息
            if (!ChatUtils.isGiftManMessage(chat.getType())
                && !ChatUtils.isLightInteractionMessage(chat.getType())) {
              //对一人的招呼进行去重
              if (ContactsDao.checkZhaohuMsg(chat.getFrom()))
                isShow = false;
            }
          }
        }

        MessageBean bean = new MessageBean();
        bean.setMsgId(chat.getMsgId());
        bean.setSendId(chat.getFrom());
        bean.setReceiveId(chat.getToUser());
        bean.setNickName(chat.getNickname());
        bean.setAvatar(chat.getIcon());
        bean.setContent(chat.getMsg());
        bean.setSendTime(chat.getcTime());
        bean.setTypeId(chat.getType());
        bean.setSex(chat.getSex());
        // Marks the message as the user's own when the sender id equals the current user id.
        bean.setIsCreateByMyself(UserPreference.getUserId().equals(chat.getFrom()));
        bean.setExt(chat.getExt());
        bean.setAvatar(chat.getIcon());
        bean.setPic(chat.getPic());
        ChatUtils.prossHongbaoHintMessage(bean);

        // Greeting and template messages are stored with isShow 2. Hidden messages get isShow 0
        // only when isMsgHide is 1, and both use the two-flag insertMsg overload; visible messages
        // use the default insert.
        if (ChatUtils.isZhaohuOrTemplete(chat.getType())) {
          //招呼信
          bean.setIsShow(2);
          MessageDao.insertMsg(bean, false, true);
        } else if (!isShow) {
          if (messageType.getIsMsgHide() != null && messageType.getIsMsgHide() == 1) {
            bean.setIsShow(0);
          }
          MessageDao.insertMsg(bean, false, false);
        } else {
          MessageDao.insertMsg(bean);
        }

        // Counted as processed once inserted; a failure in the extra steps below is caught and
        // logged, but does not undo the insert or the count.
        StatisticsUtil.messageProcessed(chat, source);
        if (MyApplication.getInstance().getUserView().getSex() == 1) {
          // For a user with sex 1 and an answer of type 100058 whose assess is 1, records state
          // "1" with the question and answer ids and the server time.
          if (type.equals("100058")) {
            String ext = chat.getExt();
            TruthAnswerExt truthAnswerExt =
                new Gson().fromJson(ext, TruthAnswerExt.class);
            if (truthAnswerExt.getAssess() == 1) {
              SincereWordStateBean sincereWordStateBean = new SincereWordStateBean();
              sincereWordStateBean.setReceiveUserId(chat.getToUser());
              sincereWordStateBean.setSendUserId(chat.getFrom());
              sincereWordStateBean.setState("1");
              sincereWordStateBean.setAnswer(truthAnswerExt.getTruthAnswer()
                  .getAnswerId() + "");
              sincereWordStateBean.setQuestion(truthAnswerExt.getTruthAnswer()
                  .getQuestionId() + "");
              sincereWordStateBean.setTimeStamp(TimeSyncUtil.currentServerTime()
                  + "");
              SincereWordStateDao.insert(UIUtils.getContext(), sincereWordStateBean);
            }
          }
        }

        if (type.equals("100057")
            || type.equals("100112")) {
          // Both types carry a guid and sub-type in ext, which are stored with the text and
          // message id as a DmxQ record.
          DmxQExt dmxQExt =
              new Gson().fromJson(chat.getExt(), DmxQExt.class);
          DmxQBean dmxQBean = new DmxQBean();
          dmxQBean.setSendUserId(chat.getFrom());
          dmxQBean.setReceiveUserId(chat.getToUser());
          dmxQBean.setDmxGuid(dmxQExt.getGuid() + "");
          dmxQBean.setType(dmxQExt.getType());
          dmxQBean.setContent(chat.getMsg());
          dmxQBean.setMsgId(chat.getMsgId());
          dmxQBean.setTimeStamp(TimeSyncUtil.currentServerTime() + "");
          DmxQDao.insert(UIUtils.getContext(), dmxQBean);
        }

        // Only visible messages raise a system notification and are marked shown in both the
        // message and contact tables.
        if (isShow) {
          //可以显示消息的 弹出通知栏
          NotiManager.sendNoti(chat);
        }
        if (isShow) {
          //彻底显示会话和消息
          String contactKey = StringUtils.compareDiff(UserPreference.getUserId(),
              chat.getFrom(), chat.getToUser());
          MessageDao.updateShow(chat.getFrom(), chat.getToUser(), true, true);
          ContactsDao.updateShow(contactKey, true, true);
        }
        RevokeHelper.vibrateMsg(chat, messageType);

        MessageExt messageExt = chat.getExtObject();
        if (messageExt != null) {
          if (messageExt.getRelation() != null) {
            String key =
                StringUtils.compareDiff(UserPreference.getUserId(), chat.getFrom(),
                    chat.getToUser());
            // A relation carried in ext is saved under the same conversation key used for
            // contacts.
            RelationBean relation = messageExt.getRelation();
            RelationDao.save(UIUtils.getContext(), key, relation);
          }
        }
        MessageListenr.listen(chat);
      } catch (Exception e) {
        e.printStackTrace();

        // Logged with a report. Records written before the failure remain, and the message is not
        // counted on this path.
        ChatUtils.logWithReport(TAG, "type :" + chat.getType() + " 信入库过程中发生异常 err:"
            + e.getMessage() + " chat:" + chat);
      }
    }
  }

  /**
   * 设置配对信数量
   */
  public static void setNotiCount(int pitch, int count) {
    LogUtil.i(TAG, "the pair noti come , the count == " + count);
    // Sends the unread pair action with the tag and count as extras, then the create pair action
    // with no extras. Both are local broadcasts.
    Intent intent = new Intent("com.midenix.peanut.UNREAD_PAIR_NOTI");
    intent.putExtra("noti_tag", pitch);
    intent.putExtra("noti_count", count);
    LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(intent);
    Intent oIntent = new Intent("com.midenix.peanut.CREATE_PAIR_NOTI");
    LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(oIntent);
  }

  public static boolean contains(String str) {
    try {
      // True only for integers from -100 to -1 inclusive: "-50" gives true, "-101" and "0" give
      // false, and text that does not parse gives false.
      int code = Integer.parseInt(str);
      if (code < -100 || code >= 0) {
        return false;
      }
      return true;
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return false;
  }

  public static boolean containsMsg(String str) {
    try {
      int code = Integer.parseInt(str);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return false;
  }

  /*启动消息监听服务*/
  public static void startIMService() {
    // Starts IMService on every call. The polling service is scheduled only when it is not already
    // running: it starts after a 60-second delay with a 60-second interval.
    Intent imService = new Intent(UIUtils.getContext(), IMService.class);
    UIUtils.getContext().startService(imService);

    if (PollingUtil.isServiceWorked(UIUtils.getContext(),
        "com.midenix.peanut.service.InboxPollingService")) {
      LogUtil.i(TAG, "socket io polling service was already started ... ");
    } else {
      LogUtil.i(TAG, "start socket io polling service ... ");
      // new Handler() binds to the calling thread's Looper, so this method must run on a thread
      // that has one, such as the main thread.
      new android.os.Handler().postDelayed(new Runnable() {
        public void run() {
          PollingUtil.startPollingService(UIUtils.getContext(), 60 * 1000L,
              InboxPollingService.class,
              "com.midenix.peanut.service.PollingService");
        }
      }, 60 * 1000L);
    }
  }
}
