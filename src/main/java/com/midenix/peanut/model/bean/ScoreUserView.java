/*
 * Adds no members to UserView and only gives it a separate type name.
 */
package com.midenix.peanut.model.bean;

public class ScoreUserView  extends UserView {
}
