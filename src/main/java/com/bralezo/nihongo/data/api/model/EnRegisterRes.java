/*
 * Fixes BaseResponse's type argument to EnRegister, so reflection-based parsing can resolve the
 * payload type.
 */
package com.bralezo.nihongo.data.api.model;

public class EnRegisterRes extends BaseResponse<EnRegister> {
}
