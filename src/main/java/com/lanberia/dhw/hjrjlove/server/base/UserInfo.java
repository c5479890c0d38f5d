/*
 * Read-only holder of an int code and a nested DataBean with one string, user_user; unset values
 * stay 0 or null.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Profile reply.
 */
public class UserInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String user_user;

        public String getUser_user() {
            return user_user;
        }
    }
}
