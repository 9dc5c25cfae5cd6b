/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.bralezo.nihongo.object;

public class ObjectItemNotification {
}
