/*
 * Empty class with no fields or methods.
 */
package com.bralezo.nihongo.object.flsahcard.detail;

public class ObjRemember {
}
