/*
 * Carries a page number and the profile choices for an info update: figure, characters, dressing
 * style, sex view and want. Every value is a String except fromPage, and nothing here checks or
 * converts them.
 */
package com.midenix.peanut.model.request;

public class UpdateNewInfoRequest {
    private int fromPage;
    private String figureId;
    /**
     * Only characterIds is plural here, while figureId and dressingStyleId each hold one String,
     * unlike the all-plural fields of UpdateILikeUserInfoRequest.
     */
    private String characterIds;
    private String dressingStyleId;
    private String sexView;
    private String want;

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getFigureId() {
        return figureId;
    }

    public void setFigureId(String figureId) {
        this.figureId = figureId;
    }

    public String getCharacterIds() {
        return characterIds;
    }

    public void setCharacterIds(String characterIds) {
        this.characterIds = characterIds;
    }

    public String getDressingStyleId() {
        return dressingStyleId;
    }

    public void setDressingStyleId(String dressingStyleId) {
        this.dressingStyleId = dressingStyleId;
    }

    public String getSexView() {
        return sexView;
    }

    public void setSexView(String sexView) {
        this.sexView = sexView;
    }

    public String getWant() {
        return want;
    }

    public void setWant(String want) {
        this.want = want;
    }
}
