// Stand-in for the private HTTP library com.zzxy.httplibrary, not served by any registry: only the members this app calls.
package com.zzxy.httplibrary;

/** The server's answer envelope: code (200 = success), message and data. */
public class QdResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
