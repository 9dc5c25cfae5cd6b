/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.bralezo.nihongo.data.api;

public interface RemoteApi {
}
