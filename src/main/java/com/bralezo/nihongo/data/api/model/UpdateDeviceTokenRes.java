/*
 * Holds an int status and a String message for a device token update result.
 */
package com.bralezo.nihongo.data.api.model;

public class UpdateDeviceTokenRes {

    private int status;
    private String message;
}
