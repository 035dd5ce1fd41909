package com.midenix.peanut.model.bean;

/**
 * The question that IChatView.createAns shows.
 */
public class ChatQA {
}
