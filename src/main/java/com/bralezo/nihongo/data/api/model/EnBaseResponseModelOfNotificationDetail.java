/*
 * Concrete BaseResponse subclass whose generic superclass fixes the payload type as
 * EnNotificationDetail.
 */
package com.bralezo.nihongo.data.api.model;

public class EnBaseResponseModelOfNotificationDetail extends BaseResponse<EnNotificationDetail> {
}
