/*
 * Carries a page number and five string fields of preference ids for updating the user's
 * liked-type settings. Every field is plain data with one getter and setter, and nothing here
 * validates or parses the strings.
 */
package com.midenix.peanut.model.request;

public class UpdateILikeUserInfoRequest {
    private int fromPage;
    /**
     * The id fields have plural names but are Strings, so the caller must pack any list of ids
     * into one string; this class does not split or join them.
     */
    private String figureIds;
    private String characterIds;
    private String dressingStyleIds;
    private String satisfieds;
    private String sexViews;

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public String getFigureIds() {
        return figureIds;
    }

    public void setFigureIds(String figureIds) {
        this.figureIds = figureIds;
    }

    public String getCharacterIds() {
        return characterIds;
    }

    public void setCharacterIds(String characterIds) {
        this.characterIds = characterIds;
    }

    public String getDressingStyleIds() {
        return dressingStyleIds;
    }

    public void setDressingStyleIds(String dressingStyleIds) {
        this.dressingStyleIds = dressingStyleIds;
    }

    public String getSatisfieds() {
        return satisfieds;
    }

    public void setSatisfieds(String satisfieds) {
        this.satisfieds = satisfieds;
    }

    public String getSexViews() {
        return sexViews;
    }

    public void setSexViews(String sexViews) {
        this.sexViews = sexViews;
    }
}
