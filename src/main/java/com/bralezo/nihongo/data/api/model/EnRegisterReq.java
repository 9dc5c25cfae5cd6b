/*
 * Bundles registration input in an object set only through its constructor. With no getters, its
 * private fields can be read only by reflection, as a Gson serializer does.
 */
package com.bralezo.nihongo.data.api.model;

public class EnRegisterReq {
    private String username;
    private String password;
    private String language;
    private String imei;

    public EnRegisterReq(String username, String password, String language, String imei) {
        this.username = username;
        this.password = password;
        this.language = language;
        this.imei = imei;
    }
}
