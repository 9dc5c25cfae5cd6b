/*
 * Database helper interface with no methods; AppDbHelper implements it.
 */
package com.bralezo.nihongo.data.local;

public interface DbHelper {
}
