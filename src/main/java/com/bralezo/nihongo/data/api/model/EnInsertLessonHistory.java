/*
 * Payload with no fields for inserting lesson history; EnInsertLessonHistoryRes wraps it in
 * BaseResponse.
 */
package com.bralezo.nihongo.data.api.model;

public class EnInsertLessonHistory implements IResponse {

    public static class EnInsertLessonHistoryRes extends BaseResponse<EnInsertLessonHistory> {

    }
}
