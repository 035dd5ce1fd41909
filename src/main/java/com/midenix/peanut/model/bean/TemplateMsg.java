/*
 * Holds a message type, its content, a question with its set answer, and a TemplateObjItem list.
 */
package com.midenix.peanut.model.bean;

import java.util.ArrayList;

public class TemplateMsg {
    public int type;
    public String content;

    public String question;    //问题
    public String answqer;    //问题设置的回答
    public ArrayList<TemplateObjItem> obj;
}
