/*
 * Fixes BaseResponse's type argument to EnResultsTestDetailList, so reflection-based parsing can
 * resolve the payload.
 */
package com.bralezo.nihongo.data.api.model;

public class EnResultsTestDetailRes extends BaseResponse<EnResultsTestDetailList> {
}
