/*
 * No fields, only an empty no-argument constructor; its type is all it carries.
 */
package com.midenix.peanut.event;

public class AnswerEditorQaSuccess {
	public AnswerEditorQaSuccess() {
	}
}
