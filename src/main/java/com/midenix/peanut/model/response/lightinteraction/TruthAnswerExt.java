package com.midenix.peanut.model.response.lightinteraction;

import com.midenix.peanut.model.bean.sincereword.TruthExt;

/**
 * ext of a truth answer message (100058)
 */
public class TruthAnswerExt {

    private int assess;
    private int supply;
    private TruthExt.TruthAnswerListBean truthAnswer;

    public int getAssess() {
        return assess;
    }

    public void setAssess(int assess) {
        this.assess = assess;
    }

    public int getSupply() {
        return supply;
    }

    public void setSupply(int supply) {
        this.supply = supply;
    }

    public TruthExt.TruthAnswerListBean getTruthAnswer() {
        return truthAnswer;
    }

    public void setTruthAnswer(TruthExt.TruthAnswerListBean truthAnswer) {
        this.truthAnswer = truthAnswer;
    }
}
