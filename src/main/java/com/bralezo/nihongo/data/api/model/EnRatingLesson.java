/*
 * Payload with no fields for rating a lesson; EnRatingLessonRes wraps it in BaseResponse.
 */
package com.bralezo.nihongo.data.api.model;

public class EnRatingLesson implements IResponse {

    public static class EnRatingLessonRes extends BaseResponse<EnRatingLesson> {

    }
}
