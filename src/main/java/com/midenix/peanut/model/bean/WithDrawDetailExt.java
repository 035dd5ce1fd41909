package com.midenix.peanut.model.bean;

/**
 * All fields are public and mutable. The numbers default to 0 and the texts to null.
 */
public class WithDrawDetailExt {

    /** 申请金额 */
    public int money;
    /** 申请人数 */
    public int count;
    /** 提现账号昵称(支付宝) */
    public String nickName;
    /** 提现账号(支付宝) */
    public String aliAccount;
    /** 提现类型, 0, 个人; 1, 工会*/
    public int type;
    /** 提现备注信息 */
    public String content;
    /** 是否填写提现备注 0/1 否/是*/
    public int hasContent;
    public long date;
}
