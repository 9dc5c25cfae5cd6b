/*
 * Fixes BaseResponse's type parameter to EnExamTest, giving one named response class for that
 * payload.
 */
package com.bralezo.nihongo.data.api.model;

public class EnExamTestRes extends BaseResponse<EnExamTest> {
}
