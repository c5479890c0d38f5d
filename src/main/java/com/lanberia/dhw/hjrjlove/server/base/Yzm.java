/*
 * Read-only pair of an int code and a string msg, each with one getter.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Verification-code reply: code 200 when the code was sent, else msg says why not.
 */
public class Yzm {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
