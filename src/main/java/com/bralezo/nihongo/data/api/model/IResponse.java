/*
 * Marker interface with no methods, implemented by several response payload classes in this
 * package.
 */
package com.bralezo.nihongo.data.api.model;

public interface IResponse {
}
