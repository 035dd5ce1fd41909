/*
 * Holds five lists of strings: figures, characters, dressing styles, satisfieds and sex views.
 * Each list sits behind its own getter and setter. Nothing here builds the lists or checks their
 * contents, so each field stays null until its setter is called.
 */
package com.midenix.peanut.model.bean;

import java.util.List;

public class GetILikeUserInfoBean {
    /**
     * Setters store the given list reference itself, not a copy, so later changes made through the
     * caller's reference show here too.
     */
    private List<String> figures;
    private List<String> characters;
    private List<String> dressingStyles;
    private List<String> satisfieds;
    private List<String> sexViews;

    public List<String> getFigures() {
        return figures;
    }

    public void setFigures(List<String> figures) {
        this.figures = figures;
    }

    public List<String> getCharacters() {
        return characters;
    }

    public void setCharacters(List<String> characters) {
        this.characters = characters;
    }

    public List<String> getDressingStyles() {
        return dressingStyles;
    }

    public void setDressingStyles(List<String> dressingStyles) {
        this.dressingStyles = dressingStyles;
    }

    public List<String> getSatisfieds() {
        return satisfieds;
    }

    public void setSatisfieds(List<String> satisfieds) {
        this.satisfieds = satisfieds;
    }

    public List<String> getSexViews() {
        return sexViews;
    }

    public void setSexViews(List<String> sexViews) {
        this.sexViews = sexViews;
    }
}
