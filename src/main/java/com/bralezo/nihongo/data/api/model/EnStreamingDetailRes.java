/*
 * Fixes BaseResponse's type argument to EnStreaming, so one session can be parsed as the payload.
 */
package com.bralezo.nihongo.data.api.model;

public class EnStreamingDetailRes extends BaseResponse<EnStreaming> {
}
