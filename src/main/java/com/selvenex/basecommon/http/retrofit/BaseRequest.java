package com.selvenex.basecommon.http.retrofit;

/**
 * Request envelope sent as a JSON body: {"data": ...}.
 */
public class BaseRequest {

    private Object data;

    public void setData(Object data) {
        this.data = data;
    }
}
