/*
 * Carries a score for one user: the user's id as a string and an int score, with no range check on
 * either.
 */
package com.midenix.peanut.model.bean;

public class ScoreRequest {
    private String scoreUserId;
    private int score;

    public String getScoreUserId() {
        return scoreUserId;
    }

    public void setScoreUserId(String scoreUserId) {
        this.scoreUserId = scoreUserId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

}
