/*
 * Concrete BaseResponse subclass whose generic superclass fixes the payload type as EnMyProfile.
 */
package com.bralezo.nihongo.data.api.model;

public class EnMyProfileRes extends BaseResponse<EnMyProfile> {
}
