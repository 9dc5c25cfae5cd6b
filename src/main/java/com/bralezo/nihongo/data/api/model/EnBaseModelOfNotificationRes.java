/*
 * Concrete BaseResponse subclass whose generic superclass fixes the payload type as
 * NotificationsModel.
 */
package com.bralezo.nihongo.data.api.model;

public class EnBaseModelOfNotificationRes extends BaseResponse<NotificationsModel> {
}
