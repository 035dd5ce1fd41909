/*
 * Drives one chat screen: it loads the stored messages and relation for the inbox's partner,
 * checks each outgoing message against a free-count or VIP rule, sends it, and reconciles the
 * server reply with the local database. Each outgoing message gets a client id and waits in
 * pendingMessages. When onSuccess for the send path returns that id, the message is saved and the
 * activity is told. The activity is held weakly, and UI calls first check getActivity(), so
 * replies after detachView change no views. getMsgs or setInBox must run before the send, pay and
 * online-check methods, since they all read msgInbox.
 */
package com.midenix.peanut.presenter;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.FreeMsgService.FreeMsgGiftObserver;
import com.midenix.peanut.FreeMsgService.FreeMsgGiftSubject;
import com.midenix.peanut.FreeMsgService.FreeMsgSubject;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.config.ConfigMessageUtil;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.model.request.SendMsgRequestNew;
import com.midenix.peanut.model.response.IsOnlineResponse;
import com.midenix.peanut.model.response.SendMsgResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.GiftStateManager;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatNewPresenter extends Presenter {

	/**
	 * Held weakly so a pending network or background callback does not keep a closed activity
	 * alive; detachView clears it.
	 */
	private WeakReference<ChatNewActivity> activityRef;
	/**
	 * Last list loaded by getMsgs; passed to the free-message observer when the last free send is
	 * used.
	 */
	private List<MessageBean> messages;
	/**
	 * Cached relation with the chat partner; filled lazily by getRelation and overwritten from
	 * background threads by getMsgs and refreshRelation.
	 */
	private RelationBean relation;

	MessageInboxBean msgInbox;
	/**
	 * Sent but unconfirmed messages keyed by the client id the server echoes back; a concurrent
	 * map because entries are added on the main thread and removed on a pool thread in onSuccess.
	 */
	Map<Integer, MessageBean> pendingMessages = new ConcurrentHashMap<Integer, MessageBean>();
	/**
	 * Next client message id, starting at 1 and incremented once per send in sendMesssageImme.
	 */
	volatile int clientMsgCounter = 1;
	private FreeMsgSubject freeMsgSubject;
	/**
	 * Last result of the online check, read by isOnline.
	 */
	volatile boolean online;
	private String userId;

	/**
	 * Queries the database on first use and falls back to an empty RelationBean, so callers never
	 * get null; the query runs on the calling thread.
	 */
	public RelationBean getRelation() {
		if (relation == null) {
			relation = RelationDao.query(UIUtils.getContext(), msgInbox
					.getUserId());
			if (relation == null) {
				relation = new RelationBean();
			}
		}

		return relation;
	}

	/**
	 * Reloads the relation on the long pool without notifying anyone; unlike getRelation it can
	 * store null when no row exists.
	 */
	public void refreshRelation() {
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				relation = RelationDao.query(UIUtils.getContext(),
						msgInbox.getUserId());
			}
		});
	}

	/**
	 * Each presenter builds its own subject with one gift observer, which sendMessageWithCheck
	 * notifies when a free count of exactly one is about to be spent.
	 */
	public ChatNewPresenter(ChatNewActivity activity) {
		this.activityRef = new WeakReference<ChatNewActivity>(activity);
		freeMsgSubject = new FreeMsgGiftSubject();
		freeMsgSubject.register(new FreeMsgGiftObserver());
	}

	final ChatNewActivity getActivity() {
		return activityRef == null ? null : activityRef.get();
	}

	/**
	 * Stores the inbox, then loads messages and the relation off the main thread; a null inbox
	 * only clears msgInbox and loads nothing.
	 */
	public void getMsgs(final MessageInboxBean inbox) {
		this.msgInbox = inbox;
		if (inbox != null) {
			userId = inbox.getUserId();
			new AsyncTask<Void, Void, List<MessageBean>>() {

				@Override
				protected List<MessageBean> doInBackground(Void... params) {
					List<MessageBean> messageBeans = MessageDao.getMsgByPage(
							inbox.getUserId(), 0, 0);
					relation = RelationDao.query(UIUtils.getContext(),
							inbox.getUserId());
					return messageBeans;
				}

				@Override
				protected void onPostExecute(List<MessageBean> result) {
					// If the activity is gone the result is dropped, so messages keeps its
					// previous value.
					if (getActivity() != null) {
						messages = result;
						getActivity().onGetMsgBack(result);
					}
				}

			}.executeOnExecutor(ThreadManager.getMsgPoll().getPool());
		}
	}

	public void sendMessageWithCheck(final MessageBean message) {

		// The map comes after observeOn, so the relation query inside it runs on the main thread.
		Observable.just("").subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Func1<String, Boolean>() {
					@Override
					public Boolean call(String s) {
						// Only men without VIP are limited; everyone else passes with true. A
						// limited user passes while the stored free count is above zero. With a
						// count of exactly 1 the observer is notified first, so the last free
						// message triggers it and is still sent. A count of 0 or no relation row
						// gives false.
						if (ToolsUtil.isMan() && !ToolsUtil.isVip()) {
							RelationBean relation = RelationDao.query(UIUtils
									.getContext(), msgInbox.getUserId());
							if (relation != null
									&& relation.getFreeCount() > 0) {
								if (relation.getFreeCount() == 1) {
									LogUtil.i("intoZreoStrategy",
											"cause of freecount = "
													+ relation.getFreeCount()
													+ " , so trigger");
									if (freeMsgSubject != null) {
										freeMsgSubject.notifyObserver(msgInbox,
												messages, getActivity());
									}
								}
								return true;
							} else {
								return false;
							}
						}
						return true;
					}
				}).doOnError(new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						com.dalmerel.common.utils.LogUtil.i(TAG, "call: doOnError " + throwable);
					}
				}).subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean hasFreeOrhasVip) {
						if (hasFreeOrhasVip) {
							sendMesssageImme(message);
						} else {
							// 无免费次数，显示拦截界面
							gotoPay();
						}

					}
				});

	}

	public void refresh(MessageInboxBean msgInbox) {
		getMsgs(msgInbox);
	}

	/**
	 * Shows the intercept dialog while the activity is attached. For a meet-sourced chat with a
	 * male user, it also inserts a local prompt message once, half a second later.
	 */
	public void gotoPay() {
		if (activityRef != null) {
			if (isMeetSource() && ToolsUtil.isMan()) {
				if (!SharePreferenceUtil.getBoolean(
						"KEY_IS_INSERTED"
								+ UserPreference.getUserId()
								+ msgInbox.getUserId(), false)) {
					UIUtils.postDelayed(new Runnable() {
						@Override
						public void run() {
							MessageBean bean = new MessageBean();
							// The timestamp doubles as the local message id.
							bean.setMsgId(System.currentTimeMillis() + "");
							bean.setSendId(msgInbox.getUserId());
							bean.setReceiveId(UserPreference.getUserId());
							bean.setNickName(msgInbox.getNickName());
							bean.setAvatar(msgInbox.getReceiveIcon());
							bean.setContent("\u5076\u9047\u65f6\u5149\u7ed3\u675f\u5566\uff0c\u5bf9\u5979\u611f\u5174\u8da3\u5417\uff1f\u5f00\u901aVIP\u65e0\u9650\u5236\u6b21\u6570\u548c\u7f8e\u5973\u804a\u5929\u5427\uff01<font color='#e2373d'>\u7acb\u5373\u5f00\u901a</font>");
							bean.syncSendTime(System.currentTimeMillis());
							bean.setTypeId("15002");
							MessageDao.insertMsg(bean);
							// The flag key joins own id and partner id, so the prompt is inserted
							// at most once per pair of users.
							SharePreferenceUtil.saveBoolean(
									"KEY_IS_INSERTED"
											+ UserPreference.getUserId()
											+ msgInbox.getUserId(), true);
						}
					}, 500L);
				}
			}
			if (getActivity() != null) {
				getActivity().showInterceptDialog();
			}
		}
	}

	public void checkVIP() {
		NetworkDataApi.isVIP(this);
	}

	/**
	 * Empty ids are skipped; a non-numeric id makes parseLong throw NumberFormatException.
	 */
	public void triggerPlus(String userId) {
		if (!StringUtils.isEmpty(userId)) {
			NetworkDataApi.triggerPlus(Long.parseLong(userId), this);
		}
	}

	/**
	 * Builds an image message whose ext JSON carries only the url, then sends it through the same
	 * free-count check as text.
	 */
	public void sendPicMsg(String url, String typeId) {
		if (isMeetSource() && ToolsUtil.isMan()) {
			// 相遇回头发送图片统计
			UmsAgentManager.chatByMeet(msgInbox.getUserId());
		}
		try {
			MessageBean message = new MessageBean();
			message.setMediaType(MediaType.IMAGE);
			message.setTypeId(typeId);
			MessageExt ext = new MessageExt();
			ext.setUrl(url);
			message.setExt(JSON.toJSONString(ext));
			sendMessageWithCheck(message);
		} catch (Exception e) {
			LogUtil.e(TAG, "the send msg error");
		}
	}

	/**
	 * Audio adds the duration to ext; the send path reads it back through getExtObject.
	 */
	public void sendAudio(int duration, String url, String typeId) {
		if (isMeetSource() && ToolsUtil.isMan()) {
			// 相遇回头发送音频统计
			UmsAgentManager.chatByMeet(msgInbox.getUserId());
		}
		try {
			MessageBean message = new MessageBean();
			message.setMediaType(MediaType.AUDIO);
			message.setTypeId(typeId);
			MessageExt ext = new MessageExt();
			ext.setUrl(url);
			ext.setTime(duration);
			message.setExt(JSON.toJSONString(ext));
			sendMessageWithCheck(message);
		} catch (Exception e) {
			LogUtil.e(TAG, "the send msg error");
		}
	}

	public void sendVideo(String thumbUrl, String videoUrl, long duration,
			int width, int height, String typeId) {
		if (isMeetSource() && ToolsUtil.isMan()) {
			// 相遇回头发送视频统计
			UmsAgentManager.chatByMeet(msgInbox.getUserId());
		}
		try {
			MessageBean message = new MessageBean();
			message.setMediaType(MediaType.VIDEO);
			message.setTypeId(typeId);
			MessageExt ext = new MessageExt();
			ext.setUrl(videoUrl);
			ext.setThumbnail(thumbUrl);
			// The long duration is narrowed to int to fit the time field of MessageExt.
			ext.setTime((int) duration);
			ext.setWidth(width);
			ext.setHeight(height);
			message.setExt(JSON.toJSONString(ext));
			sendMessageWithCheck(message);
		} catch (Exception e) {
			LogUtil.e(TAG, "the send video msg error", e);
		}
	}

	/**
	 * Sends without the free-count check: fills in ids and partner data, registers the message as
	 * pending, then chooses the text or media API.
	 */
	public void sendMesssageImme(final MessageBean message) {
		if (isMeetSource() && ToolsUtil.isMan()) {
			// 相遇回头发送文字统计
			UmsAgentManager.chatByMeet(msgInbox.getUserId());
		}
		Observable.just(message)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Func1<MessageBean, MessageBean>() {
					@Override
					public MessageBean call(MessageBean message) {
						LogUtil.i(TAG, "insert msg into db start");
						// This timestamp id is provisional; onSuccess replaces it with the
						// server's id when the reply carries one.
						message.setMsgId(String.valueOf(System
								.currentTimeMillis()));
						message.setReceiveId(msgInbox.getUserId());
						message.setSendId(UserPreference.getUserId());
						message.setMsgStatus(1);
						// A send time already set by the caller is kept; only values below 1 get
						// the current time.
						if (message.getSendTime() < 1) {
							message.syncSendTime(System.currentTimeMillis());
						}
						message.setNickName(msgInbox.getNickName());
						message.setAvatar(msgInbox.getReceiveIcon());
						message.setIsCreateByMyself(true);
						// Example: the first send gets client id 1 and the counter becomes 2; the
						// reply carries 1 back so onSuccess can find this message.
						int clientMsgId = clientMsgCounter++;
						message.setClientMsgId(clientMsgId);
						pendingMessages.put(clientMsgId, message);
						return message;
					}
				}).doOnError(new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						com.dalmerel.common.utils.LogUtil.e(TAG,
								"sendMesssageImme ERROR: ");
						if (throwable != null) {
							throwable.printStackTrace();
						}
					}
				}).subscribe(new Action1<MessageBean>() {
					@Override
					public void call(MessageBean message) {
						message.setMsgStatus(1);
						// A null or NONE media type means a text message sent with its content and
						// answer fields.
						if (message.getMediaType() == null
								|| message.getMediaType() == MediaType.NONE) {
							SendMsgRequestNew smr = new SendMsgRequestNew();
							smr.setReceiveId(message.getReceiveId());
							smr.setMessage(message.getContent());
							smr.setClientMsgId(message.getClientMsgId());
							smr.setTypeId(message.getTypeId());
							smr.setAnswerType(message.getAnswerType());
							smr.setAnswerTypeStr(message.getAnswerTypeStr());
							NetworkDataApi.sendMessage(smr, ChatNewPresenter.this);
						} else {
							MessageExt ext = message.getExtObject();
							// When ext cannot be parsed, a toast is shown and nothing is sent; the
							// message stays in pendingMessages.
							if (ext == null) {
								UIUtils.showToast("\u89e3\u6790\u6587\u4ef6\u5f02\u5e38");
							} else {
								List<String> fileUrl = new ArrayList<String>();
								int width = ext.getWidth();
								int height = ext.getHeight();
								int duration = ext.getTime();
								// The thumbnail goes before the main url, so a video sends
								// [thumbnail, video] and an image or audio sends just [url].
								if (!StringUtils.isEmpty(ext.getThumbnail())) {
									fileUrl.add(ext.getThumbnail());
								}
								if (!StringUtils.isEmpty(ext.getUrl())) {
									fileUrl.add(ext.getUrl());
								}
								NetworkDataApi.sendMessage(
										message.getMediaType(), msgInbox
												.getUserId(),
										message.getTypeId(), message
												.getClientMsgId(),
										message.getContent(), width, height,
										duration, fileUrl,
										ChatNewPresenter.this);
							}
						}
					}
				});
	}

	private boolean isMeetSource() {
		return getRelation() != null
				&& getRelation().getSource() == 70;
	}

	/**
	 * True when the relation's source is 70, one of 501 to 504, or one of 14 to 21.
	 */
	public boolean chatByMeetOrSmwd() {
		return getRelation() != null
				&& (getRelation().getSource() == 70
						|| getRelation().getSource() == 501
						|| getRelation().getSource() == 502
						|| getRelation().getSource() == 503
						|| getRelation().getSource() == 504
						|| getRelation().getSource() == 14
						|| getRelation().getSource() == 15
						|| getRelation().getSource() == 16
						|| getRelation().getSource() == 17
						|| getRelation().getSource() == 18
						|| getRelation().getSource() == 19
						|| getRelation().getSource() == 20
						|| getRelation().getSource() == 21);
	}

	public boolean chatByBeautyDating() {
		return getRelation() != null
				&& getRelation().getSource() == 530;
	}

	/**
	 * Routes each reply by request path (send, VIP status, online status, trigger) and always
	 * returns true.
	 */
	@Override
	public boolean onSuccess(String url, BaseResponse baseResponse) {

		super.onSuccess(url, baseResponse);
		if (url == "/msg/sendMessageV3.gg") {
			if (getActivity() != null) {
				// Runs before any status handling, so the activity can leave its sending state on
				// every send reply.
				getActivity().onSendMessageCallbackBeforProcess();
			}
			final SendMsgResponse sendMsgResponse = (SendMsgResponse) baseResponse;
			LogUtil.i(TAG,
					"status = " + sendMsgResponse.getStatus() + " Msg = "
							+ sendMsgResponse.getMsg());
			// Statuses -2001, -2003, -2004, -71 and -72 return early, so the message stays pending
			// and is not saved. The -3600 group shows the server text, then still falls through to
			// the save step.
			switch (sendMsgResponse.getStatus()) {
			case -2001:
				UIUtils.showToast("\u8be5\u7c89\u4e1d\u5df2\u88ab\u4f60\u5c4f\u853d\uff0c\u7fa4\u53d1\u5931\u8d25");
				return true;

			case -2003:
				UIUtils.showToast("\u5bf9\u65b9\u5df2\u4e3e\u62a5\u4f60\uff0c\u53d1\u6d88\u606f\u5931\u8d25");
				return true;
			case -71:
				// Resets the stored pay status to 0 before asking the activity to request payment.
				SharePreferenceUtil.savePayStatus(0);
				if (activityRef != null && getActivity() != null) {
					getActivity().needToPay();
				}
				return true;
			case -2004:
				UIUtils.showToast("\u8be5\u7c89\u4e1d\u5df2\u88ab\u4f60\u5c4f\u853d\uff0c\u7fa4\u53d1\u5931\u8d25");
				return true;
			case -72:
				return true;
			case -3600:
			case -3601:
			case -3602:
			case -3605:
				showSendDisabledDialog(sendMsgResponse.getMsg());
				break;

			}

			ThreadManager.getLongPool().execute(new Runnable() {
				@Override
				public void run() {
					// Nothing is saved unless the error code is 0; then the server's relation is
					// stored and the pending message is matched by its client id.
					if (sendMsgResponse.getErrorCode() == 0) {
						RelationDao.save(UIUtils.getContext(),
								msgInbox.getUserId(),
								sendMsgResponse.getRelation());
						MessageBean msg = pendingMessages
								.remove(sendMsgResponse.getClientMsgId());
						if (msg != null) {
							// Source messages are deleted before the sent message is inserted.
							cleanupSourceMessages(msg);
							if (!StringUtils
									.isEmpty(sendMsgResponse.getMsgId())) {
								msg.setMsgId(sendMsgResponse.getMsgId());
							}
							if (sendMsgResponse.getSendTime() > 0) {
								msg.setSendTime(sendMsgResponse.getSendTime());
							}
							MessageDao.insertMsg(msg);
							GiftStateManager.update(msg.getReceiveId(), false);
						}

						// Posted to the main thread because this code runs on the long pool.
						UIUtils.post(new Runnable() {
							@Override
							public void run() {
								if (getActivity() != null) {
									getActivity().onSendMessageSuccess();
								}
							}
						});
					}
				}
			});
		} else if (url == "/pay/vipStatus.gg") {
			// Status 1 raises a VIP level of 0 or below to 1; a higher level is left unchanged.
			if (baseResponse.getStatus() == 1) {
				if (MyApplication.getInstance().getUser_2()
						.getVipLevel() <= 0) {
					MyApplication.getInstance().getUser_2()
							.setVipLevel(1);
				}
			}
		} else if (url == "/user/isOnline.gg") {
			if (baseResponse.isSuccessful()) {
				// online is set before the activity is called back, so isOnline is already current
				// inside those callbacks.
				online = ((IsOnlineResponse) baseResponse).getIsOnline() == 1;
				if (getActivity() != null) {
					getActivity().onGetOnlineSuccessToLight();
				}

				if (online && getActivity() != null) {
					getActivity().showGiftIcon(0);
					getActivity().onlineCallback();
				}
			}
		} else if ("/strategy/triggerPlus.gg".equals(url)) {
			LogUtil.i("triggerPlus", "isSuccessful = "
					+ baseResponse.isSuccessful());
			String userId = MyApplication.getInstance().getUserView()
					.getUserId();
			// Appends the partner id and a comma to a per-user preference string, e.g. "12,"
			// becomes "12,34,"; the same id can be appended again.
			SharePreferenceUtil.saveString(userId
					+ "TRIGGER_PLUS_USERS", SharePreferenceUtil
					.getString(userId
							+ "TRIGGER_PLUS_USERS", "")
					+ msgInbox.getUserId() + ",");
		}
		return true;
	}

	public boolean isOnline() {
		return online;
	}

	@Override
	public boolean onStart(String url) {
		return super.onStart(url);
	}

	@Override
	public boolean onFailure(String url, HttpException exception) {
		// Only send failures are shown to the user; failures on other paths are absorbed silently.
		if (url == "/msg/sendMessageV3.gg") {
			UIUtils.showToast("\u670d\u52a1\u5f02\u5e38");
			if (getActivity() != null) {
				getActivity().onSendMessageCallbackBeforProcess();
			}
		}
		return true;
	}

	/**
	 * Deletes local messages tied to the sent message's source, chosen by the source type's view
	 * style. Returns true when a deletion ran, and false otherwise or on any exception.
	 */
	private static boolean cleanupSourceMessages(MessageBean msg) {
		try {
			if (!StringUtils.isEmpty(msg.getSourceTypeId())) {
				ConfigMessage_MessageType messageType = ConfigMessageUtil
						.MessageType(msg.getSourceTypeId());
				if (!StringUtils.isEmpty(messageType.getTypeId())) {
					switch (messageType.getViewStyle()) {
					case "500":
					case "501":
					case "703":
					case "711":
					case "502":
						MessageDao.deleteByMsgId(msg.getSourceMsgid());
						return true;
					// These styles also delete every message of two fixed types for the partner.
					case "503":
					case "504":
						MessageDao.delete(msg.getReceiveId(), "60203");
						MessageDao.delete(msg.getReceiveId(), "60607");
						MessageDao.deleteByMsgId(msg.getSourceMsgid());
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The reply arrives in onSuccess on the online-status path.
	 */
	public void checkOnlineState() {
		NetworkDataApi.isOnline(msgInbox.getUserId(), this);
	}

	public void setInBox(MessageInboxBean msgInbox) {
		this.msgInbox = msgInbox;
	}

	/**
	 * Afterwards getActivity returns null, so later replies still update fields but touch no UI.
	 */
	public void detachView() {
		if (activityRef != null) {
			activityRef.clear();
			activityRef = null;
		}
	}

	private void showSendDisabledDialog(String msg) {
		if (getActivity() != null) {
			getActivity().showDiableSendMsgDialog(msg);
		}
	}

}
