/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.midenix.peanut.view.widget;

public class BlurTransformation {
}
