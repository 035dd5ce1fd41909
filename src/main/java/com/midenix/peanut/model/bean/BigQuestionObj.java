package com.midenix.peanut.model.bean;

/**
 * The question of LoveQuestionResponse.
 */
public class BigQuestionObj {
}
