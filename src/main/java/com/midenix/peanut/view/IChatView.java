/*
 * Declares the methods an implementing chat class must provide, covering template data results,
 * payment-related prompts, message interception and creation of answer and template items.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.ChatQA;
import com.midenix.peanut.model.bean.MessageView;
import com.midenix.peanut.model.bean.TemplateMsg;
import com.midenix.peanut.model.bean.TemplateObjItem;

import java.util.ArrayList;
import java.util.List;

public interface IChatView {

	/**
	 * The parameter is typed Object, so any value compiles here even though it is named userId.
	 */
	void setAdapter(Object userId);

	void setListShowLast();

	void showReplyBtn();

	void onAuthTemplateAnsSucc(String tempId);

	void openUploadIDNo();

	void onLBQTemplateDataSucc(String[] templates);

	void onLBQTemplateDataFail();

	void onAuthAppendTemplateDataSucc();

	void onReAppendTemplateDataSucc(List<TemplateObjItem> tempList);

	void openRedPacket();

	void showWaitText();

	/**
	 * unlock is a boxed Integer, so unlike the int parameters elsewhere in this interface a caller
	 * can pass null.
	 */
	void showBottomBtn(Integer unlock);

	void directPay();

	void needToPay();

	void interceptCheck(ArrayList<MessageView> newMessage);

	// 显示回复提示语
	void femaleTemplateHi(int visibility);

	void createAns(ChatQA chatQA, int chatAnstype, int visibility);

	/**
	 * createTemp and createManTemp have the same parameter list, so only the method name decides
	 * which one a caller reaches.
	 */
	void createTemp(TemplateMsg templateMsg, int isOptions);

	void createManTemp(TemplateMsg templateMsg, int isOptions);

}
