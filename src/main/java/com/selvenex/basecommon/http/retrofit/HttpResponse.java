package com.selvenex.basecommon.http.retrofit;

/**
 * The server's reply envelope: {code, message, data}. code 200 means success.
 */
public class HttpResponse {

    private int code;
    private String message;
    /**
     * Whatever JSON the call returns: an object, a list, a string or a number.
     */
    private Object data;

    public boolean isOk() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
