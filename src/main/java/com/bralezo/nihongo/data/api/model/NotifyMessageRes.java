/*
 * Types the payload as Object, so Gson builds maps, lists or primitives for whatever data arrives.
 */
package com.bralezo.nihongo.data.api.model;

public class NotifyMessageRes extends BaseResponse<Object> {
}
