/*
 * Concrete BaseResponse subclass whose generic superclass fixes the payload type as EnEventNews.
 */
package com.bralezo.nihongo.data.api.model;

public class EnEventDetailsRes extends BaseResponse<EnEventNews> {
}
