/*
 * Holds the text of a note and an int source value for a note send.
 */
package com.midenix.peanut.model.request;

public class SendNotesRequest {
    private int from;
    private String notesContent;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * getNote/setNote and getNotesContent/setNotesContent read and write the same notesContent
     * field, so either pair can be used.
     */
    public String getNote() {
        return notesContent;
    }

    public void setNote(String notesContent) {
        this.notesContent = notesContent;
    }

    public String getNotesContent() {
        return notesContent;
    }

    public void setNotesContent(String notesContent) {
        this.notesContent = notesContent;
    }
}
