/*
 * Fixes BaseResponse's type argument to EnStreamingModel, so reflection-based parsing can resolve
 * the payload.
 */
package com.bralezo.nihongo.data.api.model;

public class EnStreamingRes extends BaseResponse<EnStreamingModel> {
}
