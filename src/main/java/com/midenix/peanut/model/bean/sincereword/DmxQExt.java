/*
 * Plain mutable holder for a message's extra data, with a nested RelationBean for three related
 * counters. Every field is set and read only through its own getter and setter, and no value is
 * checked, so msgId and relation stay null until someone sets them.
 */
package com.midenix.peanut.model.bean.sincereword;

public class DmxQExt {

    /**
     * Starts false, so an instance whose setter is never called reports that there is no reply.
     */
    private boolean hasReply = false;
    private String msgId;
    private int guid;
    private int type;
    /**
     * Null until setRelation is called, so a caller must check it before chaining
     * getRelation().getSource().
     */
    private RelationBean relation;

    public boolean isHasReply() {
        return hasReply;
    }

    public void setHasReply(boolean hasReply) {
        this.hasReply = hasReply;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RelationBean getRelation() {
        return relation;
    }

    public void setRelation(RelationBean relation) {
        this.relation = relation;
    }

    /**
     * Static nested class, so it can be built without a DmxQExt instance; it has the same three
     * fields as TruthExt.RelationBean but is a separate type, so neither can be assigned to the
     * other.
     */
    public static class RelationBean {
        private int source;
        private int freeCount;
        private int subTitle;


        public int getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(int subTitle) {
            this.subTitle = subTitle;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getFreeCount() {
            return freeCount;
        }

        public void setFreeCount(int freeCount) {
            this.freeCount = freeCount;
        }
    }
}
