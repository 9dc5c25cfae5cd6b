/*
 * Fixes the payload type to String, so the data is read as a bare JSON string.
 */
package com.bralezo.nihongo.data.api.model;

public class EnUploadAvatarRes extends BaseResponse<String> {
}
