/*
 * Carries the id of the notes entry to delete, unchecked.
 */
package com.midenix.peanut.model.request;

public class DelUserNotesRequest {
	private String notesId;

	public String getNotesId() {
		return notesId;
	}

	public void setNotesId(String notesId) {
		this.notesId = notesId;
	}

}
