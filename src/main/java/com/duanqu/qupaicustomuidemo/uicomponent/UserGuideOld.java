/*
 * Declares an empty class with no fields or methods.
 */
package com.duanqu.qupaicustomuidemo.uicomponent;

public class UserGuideOld {
}
