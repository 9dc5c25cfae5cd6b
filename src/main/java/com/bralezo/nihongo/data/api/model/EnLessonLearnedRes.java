/*
 * Concrete BaseResponse subclass whose generic superclass fixes the payload type as EnLessonList.
 */
package com.bralezo.nihongo.data.api.model;

public class EnLessonLearnedRes extends BaseResponse<EnLessonList> {
}
