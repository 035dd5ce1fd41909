/*
 * Declares an empty class with no fields, methods or view superclass, so it has no behaviour of
 * its own.
 */
package com.midenix.peanut.view.widget;

public class NineGridlayout  {
}
