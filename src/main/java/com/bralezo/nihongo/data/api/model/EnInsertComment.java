/*
 * Payload with no fields for inserting a comment; EnInsertCommentRes wraps it in BaseResponse.
 */
package com.bralezo.nihongo.data.api.model;

public class EnInsertComment implements IResponse {

    public static class EnInsertCommentRes extends BaseResponse<EnInsertComment> {

    }
}
