/*
 * Read-only holder of an int code and a string data field; unset fields stay 0 and null.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Reply of the write calls (favourites, posts, replies, likes). data is a string whose meaning
 * depends on the call: "0"/"1" or an id.
 */
public class Shoucang {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
