/*
 * Empty class with no fields or methods.
 */
package com.midenix.peanut.data;

public class FindEventClass {
}
