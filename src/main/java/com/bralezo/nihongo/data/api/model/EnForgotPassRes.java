/*
 * Concrete BaseResponse subclass with data typed as Object, so no model class describes the
 * payload.
 */
package com.bralezo.nihongo.data.api.model;

public class EnForgotPassRes extends BaseResponse<Object> {
}
