/*
 * Concrete BaseResponse subclass whose generic superclass fixes the payload type as
 * EnListEventData.
 */
package com.bralezo.nihongo.data.api.model;

public class EnListEventResponse extends BaseResponse<EnListEventData> {
}
