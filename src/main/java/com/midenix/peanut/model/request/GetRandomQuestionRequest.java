/*
 * Carries the last question id, stored as given, for a random-question request.
 */
package com.midenix.peanut.model.request;

public class GetRandomQuestionRequest {
    private String lastQuestionId;

    public String getLastQuestionId() {
        return lastQuestionId;
    }

    public void setLastQuestionId(String lastQuestionId) {
        this.lastQuestionId = lastQuestionId;
    }
}
