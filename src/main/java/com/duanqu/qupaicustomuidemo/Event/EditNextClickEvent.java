package com.duanqu.qupaicustomuidemo.Event;

/** 剪辑页面 下一步 事件 */
public class EditNextClickEvent {
}
