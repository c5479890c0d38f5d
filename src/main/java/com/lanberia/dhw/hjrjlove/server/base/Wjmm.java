/*
 * Read-only pair of int values, code and data, both 0 until the object is filled.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Password reset reply. data is 1 when changed, 0 when the new password equals the old one.
 */
public class Wjmm {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
