/*
 * Binds a question message to a row with a question and up to three reply radio buttons, and turns
 * a tap on one button into a reply. refreshView reads the message's extension object and fills the
 * buttons from its answers. It caches extObject and answers in fields that onClick reads later, so
 * a bind must come before a click. onClick disables the buttons and builds a reply bean whose
 * content is either a fixed reply or a template filled with the chosen answer. It then either
 * hands the bean to the send listener or, when the sender's stored relation has source 40, stores
 * a replacement message locally, calls ansVideoQA and stores a notice message.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.ui.holder.BaseHolder;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.event.QAEvent;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.model.impl.LoverLetterModelImpl;
import com.midenix.peanut.util.ISendMessageListner;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QAHolder extends BaseHolder<MessageBean> implements
		View.OnClickListener {

	/**
	 * Shown only when the extension carries a non-empty question.
	 */
	private TextView questionView;
	private RadioButton replyButton1;
	private RadioButton replyButton2;
	private RadioButton replyButton3;

	/**
	 * Revealed together with the question view when a question is present.
	 */
	private View notifyText;

	/**
	 * Holds the buttons in the order reply_1, reply_2, reply_3, so index i pairs a button with
	 * answers.get(i) and replys.get(i).
	 */
	private List<RadioButton> replyButtons;
	/**
	 * Cached by refreshView and read again by onClick; it keeps its last value when a later
	 * message has no answers.
	 */
	private List<Map<String, String>> answers;
	private List<Map<String, String>> replys;

	private ISendMessageListner sendListner;
	private MessageExt extObject;

	/**
	 * Set only by the template branch of onClick and then copied into the QAEvent; it is null
	 * until that branch runs.
	 */
	private String selectedAnswer;
	private View spaceLine;

	public QAHolder() {
	}

	public void setListner(ISendMessageListner listner) {
		this.sendListner = listner;
	}

	@Override
	protected View initView() {
		// Looks up the views once; refreshView and onClick assume these fields are already set.
		View rootView = UIUtils.inflate(R.layout.item_qa);
		questionView = (TextView) rootView.findViewById(R.id.qa_question);
		notifyText = rootView.findViewById(R.id.qa_notify_text);
		replyButton1 = (RadioButton) rootView.findViewById(R.id.reply_1);
		replyButton2 = (RadioButton) rootView.findViewById(R.id.reply_2);
		replyButton3 = (RadioButton) rootView.findViewById(R.id.reply_3);
		replyButtons = new ArrayList<RadioButton>();
		replyButtons.add(replyButton1);
		replyButtons.add(replyButton2);
		replyButtons.add(replyButton3);
		spaceLine = rootView.findViewById(R.id.space_line);
		return rootView;
	}

	@Override
	public void refreshView() {
		MessageBean data = getData();
		// Registered on every bind so that this holder receives each tap.
		replyButton1.setOnClickListener(this);
		replyButton2.setOnClickListener(this);
		replyButton3.setOnClickListener(this);
		extObject = data.getExtObject();
		if (extObject != null) {
			if (!StringUtil.isEmpty(extObject.getQuestion())) {
				questionView.setVisibility(View.VISIBLE);
				notifyText.setVisibility(View.VISIBLE);
				questionView.setText(extObject.getQuestion());
				// The divider is hidden when a question is present, and also when the answers or
				// the extension are missing.
				spaceLine.setVisibility(View.GONE);
			}
			if (extObject.getAnswers() != null) {
				answers = extObject.getAnswers();
				// Caps the loop at the button count: five answers fill three buttons, while two
				// answers fill only reply_1 and reply_2.
				int min = Math.min(answers.size(), replyButtons.size());
				for (int i = 0; i < min; i++) {
					Map<String, String> answer = answers.get(i);
					if (answer != null) {
						Set<String> answerKeys = answer.keySet();
						if (answerKeys != null && answerKeys.size() > 0) {
							// Each answer map is expected to hold one entry; with more entries
							// every value is written in turn, and the last key iterated sets the
							// text.
							for (String key : answerKeys) {
								replyButtons.get(i).setVisibility(View.VISIBLE);
								replyButtons.get(i).setText(
										answers.get(i).get(key));
							}
						}
					}
				}
			} else {
				spaceLine.setVisibility(View.GONE);// 如果不存在answers，则直接隐藏掉
			}
		} else {
			spaceLine.setVisibility(View.GONE);// 如果不存在extObject，则直接隐藏掉
		}
	}

	@Override
	public void onClick(View v) {
		// Disabling all three buttons blocks a second reply to the same message; refreshView in
		// this class does not enable them again.
		for (RadioButton button : replyButtons) {
			button.setEnabled(false);
		}

		MessageBean bean = new MessageBean();
		bean.setMsgId(getData().getMsgId());
		bean.setClientMsgId(getData().getClientMsgId());
		bean.syncSendTime(System.currentTimeMillis());
		// Links the reply to the message it answers through that message's type id and message id.
		bean.setSourceTypeId(getData().getTypeId());
		bean.setSourceMsgid(getData().getMsgId());
		// Maps the tapped id to a zero-based index: reply_2 gives 1, reply_3 gives 2, and reply_1
		// or any other view gives 0.
		int which = 0;
		switch (v.getId()) {
		case R.id.reply_2:
			which = 1;
			break;
		case R.id.reply_3:
			which = 2;
			break;
		default:
			break;
		}
		// Sends the one-based position, so a tap on reply_3 gives answer type 3.
		bean.setAnswerType(which + 1);
		RelationBean relationBean = RelationDao.query(UIUtils.getContext(),
				mData.getSendId());
		if (extObject != null) {
			// Uses the extension's reply type when it is non-empty, otherwise the default type
			// "10001".
			if (!StringUtil.isEmpty(extObject.getReplyType())) {
				bean.setTypeId(extObject.getReplyType());
			} else {
				bean.setTypeId("10001");
			}
			replys = extObject.getReplys();
			// A fixed reply at the chosen index takes priority; the template is used only when
			// replys is null or too short, for example two replys and a tap on reply_3.
			if (replys != null && replys.size() > which) {
				Map<String, String> reply = replys.get(which);// 获取第几个答案
				if (reply != null) {
					Set<String> replyKeys = reply.keySet();
					if (replyKeys != null && replyKeys.size() > 0) {
						for (String key : replyKeys) {
							bean.setContent(reply.get(key));
						}
					}
				}
			} else if (answers != null && answers.size() > which) {
				// For relations with source 40 the template branch switches the reply type to
				// "10410".
				if (relationBean!= null && relationBean.getSource() == 40) {
					bean.setTypeId("10410");
				}

				String reply = extObject.getReply();
				Map<String, String> answer = answers.get(which);// 获取第几个答案
				if (answer != null) {
					Set<String> answerKeys = answer.keySet();
					if (reply != null && answerKeys != null
							&& answerKeys.size() > 0) {

						for (String key : answerKeys) {
							bean.setContent(reply.replace("#answer#",
									answer.get(key)));
							selectedAnswer = answer.get(key);// 把选择的答案保存
						}
					}
				}
			}
		}
		// For source-40 relations the original message is deleted by client id, and a "10410"
		// message with the reply content is stored locally from the current user to the sender.
		// Otherwise the bean goes to the send listener, which must already have been set through
		// setListner.
		if (relationBean != null && relationBean.getSource() == 40) {
			MessageDao.deleteByClientId(Integer.toString(this.getData()
					.getClientMsgId()));

			final MessageBean msg = new MessageBean(); 
			msg.setTypeId("10410");
			msg.setContent(bean.getContent());
			msg.setAvatar(getData().getAvatar());
			msg.setSendId(UserPreference.getUserId());
			msg.setReceiveId(getData().getSendId());
			msg.setNickName(getData().getNickName());
			msg.syncSendTime(System.currentTimeMillis());
		
			MessageDao.insertMsg(msg);

		} else
			sendListner.onSendMessage(bean);
		// Collects the original message, the chosen answer and the extension's previous type id
		// for the source-40 follow-up below.
		QAEvent qaEvent = new QAEvent();
		qaEvent.message = this.getData();
		qaEvent.selectedAnswer = selectedAnswer;
		qaEvent.preTypeId = extObject != null ? extObject.getPreTypeId() : null;

		// Looks up the relation again by the same sender id.
		RelationBean relation_save = RelationDao.query(UIUtils.getContext(),
				qaEvent.message.getSendId());
		if (relation_save != null && relation_save.getSource() == 40) {
			LogUtil.i(TAG, "relation_tag = " + relation_save.getSource());
			LogUtil.i(TAG, relation_save.toString());
			// "10401" maps to 1 and "10404" maps to 2; "10406", any other id or null all map to 3.
			int type = 0;
			if ("10401".equals(qaEvent.preTypeId)) {
				type = 1;
			} else if ("10404".equals(qaEvent.preTypeId)) {
				type = 2;
			} else if ("10406".equals(qaEvent.preTypeId)) {
				type = 3;
			} else {
				type = 3;
			}
			// The sender id must parse as a long; a non-numeric id throws NumberFormatException
			// here, after the local message has already been stored.
			long hisId = Long.parseLong(qaEvent.message.getSendId());
			String answer = qaEvent.selectedAnswer;
			int msgType=1;
			LoverLetterModelImpl model = new LoverLetterModelImpl();
			// Every callback returns false and ignores its arguments, so the outcome of the
			// request does not change what this method does next.
			model.ansVideoQA(msgType, type, hisId, answer, new NetWorkCallBack() {
				@Override
				public boolean onStart(String url) {
					return false;
				}

				@Override
				public boolean onLoading(String url, long total, long current,
						boolean isUploading) {
					return false;
				}

				@Override
				public boolean onSuccess(String url, Object object) {
					return false;
				}

				@Override
				public boolean onFailure(String url, HttpException e) {
					return false;
				}
			});

			// Stores a local "10403" notice from the current user to the sender, stamped with the
			// current time.
			final MessageBean sentNotice = new MessageBean();
			sentNotice.setTypeId("10403");
			sentNotice.setContent("消息已发出请耐心等待TA的回复");
			sentNotice.setAvatar(qaEvent.message.getAvatar());
			sentNotice.setSendId(UserPreference.getUserId());
			sentNotice.setReceiveId(qaEvent.message.getSendId());
			sentNotice.setNickName(qaEvent.message.getNickName());
			sentNotice.syncSendTime(System.currentTimeMillis());
			MessageDao.insertMsg(sentNotice);
		} else {
			// For other relations nothing happens here beyond the send above and this log line.
			LogUtil.i(TAG, "relation_tag not found ");
		}
	}
}
