/*
 * Concrete BaseResponse subclass whose generic superclass fixes the payload type as EnLogin.
 */
package com.bralezo.nihongo.data.api.model;

public class EnLoginRes extends BaseResponse<EnLogin> {
}
