/*
 * Holds fifteen separate boolean flags, each false by default and exposed through an is-getter and
 * a setter. Ten of them form pairs, a plain flag and a like-prefixed one, for figure, charactar,
 * wear, forSex and parts. The other five are require, album, interestAdd, interestSayHi and
 * invateDynamic. No method reads more than one flag, so callers combine them as they need.
 */
package com.midenix.peanut.model.bean;

public class InvitePerfectInfoBean {

    /**
     * Like every flag here, false until its setter is called.
     */
    private boolean figure;

    private boolean charactar;

    private boolean wear;

    private boolean forSex;

    private boolean parts;

    /**
     * The like-prefixed flags are stored apart from the five above, so setting one never changes
     * its partner.
     */
    private boolean likeFigure;

    private boolean likeCharactar;

    private boolean likeWear;

    private boolean likeForSex;

    private boolean likeParts;

    private boolean require;

    private boolean album;

    private boolean interestAdd;

    private boolean interestSayHi;

    private boolean invateDynamic;

    /**
     * The accessors come in a different order from the fields, and each one touches only its own
     * field.
     */
    public boolean isInterestAdd() {
        return interestAdd;
    }

    public void setInterestAdd(boolean interestAdd) {
        this.interestAdd = interestAdd;
    }

    public boolean isFigure() {
        return figure;
    }

    public void setFigure(boolean figure) {
        this.figure = figure;
    }

    public boolean isLikeFigure() {
        return likeFigure;
    }

    public void setLikeFigure(boolean likeFigure) {
        this.likeFigure = likeFigure;
    }

    public boolean isInvateDynamic() {
        return invateDynamic;
    }

    public void setInvateDynamic(boolean invateDynamic) {
        this.invateDynamic = invateDynamic;
    }

    public boolean isInterestSayHi() {
        return interestSayHi;
    }

    public void setInterestSayHi(boolean interestSayHi) {
        this.interestSayHi = interestSayHi;
    }

    public boolean isCharactar() {
        return charactar;
    }

    public void setCharactar(boolean charactar) {
        this.charactar = charactar;
    }

    public boolean isLikeCharactar() {
        return likeCharactar;
    }

    public void setLikeCharactar(boolean likeCharactar) {
        this.likeCharactar = likeCharactar;
    }

    public boolean isLikeParts() {
        return likeParts;
    }

    public void setLikeParts(boolean likeParts) {
        this.likeParts = likeParts;
    }

    public boolean isLikeWear() {
        return likeWear;
    }

    public void setLikeWear(boolean likeWear) {
        this.likeWear = likeWear;
    }

    public boolean isLikeForSex() {
        return likeForSex;
    }

    public void setLikeForSex(boolean likeForSex) {
        this.likeForSex = likeForSex;
    }

    public boolean isWear() {
        return wear;
    }

    public void setWear(boolean wear) {
        this.wear = wear;
    }

    public boolean isAlbum() {
        return album;
    }

    public void setAlbum(boolean album) {
        this.album = album;
    }

    public boolean isForSex() {
        return forSex;
    }

    public void setForSex(boolean forSex) {
        this.forSex = forSex;
    }

    public boolean isParts() {
        return parts;
    }

    public void setParts(boolean parts) {
        this.parts = parts;
    }

    public boolean isRequire() {
        return require;
    }

    public void setRequire(boolean require) {
        this.require = require;
    }

}
