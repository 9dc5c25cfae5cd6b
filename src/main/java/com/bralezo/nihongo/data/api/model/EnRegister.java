/*
 * Holds no fields and, unlike the response payloads here, does not implement IResponse.
 */
package com.bralezo.nihongo.data.api.model;

public class EnRegister {
}
