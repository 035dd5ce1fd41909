/*
 * Declares an empty public class that has no fields or methods.
 */
package com.midenix.peanut.application;

public class ApplicationInitHelper {
}
