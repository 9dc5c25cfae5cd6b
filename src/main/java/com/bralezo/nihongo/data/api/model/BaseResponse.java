/*
 * Generic response envelope with status, message and a typed data payload; only getters, nothing
 * here sets the fields.
 */
package com.bralezo.nihongo.data.api.model;

public class BaseResponse<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
