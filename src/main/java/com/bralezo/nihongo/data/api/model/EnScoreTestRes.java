/*
 * Fixes BaseResponse's type argument to EnScoreTest, so the payload type can be resolved through
 * reflection.
 */
package com.bralezo.nihongo.data.api.model;

public class EnScoreTestRes extends BaseResponse<EnScoreTest> {
}
