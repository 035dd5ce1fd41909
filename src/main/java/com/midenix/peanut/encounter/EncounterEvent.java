/*
 * Empty class with no fields or methods, usable only as a marker type.
 */
package com.midenix.peanut.encounter;

public class EncounterEvent {
}
