/*
 * Bundles a MessageBean, a selected answer string and a previous type id as public fields, all
 * null until set.
 */
package com.midenix.peanut.event;

import com.midenix.peanut.model.bean.MessageBean;

public class QAEvent {

	public MessageBean message;
    public String selectedAnswer;
	//上次的TypeId
	public String preTypeId;

}
