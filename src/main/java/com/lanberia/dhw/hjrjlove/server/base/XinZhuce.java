/*
 * Read-only holder of an int code, a message and a nested DataBean. Every field has only a getter,
 * so the values come from whatever fills the object. Strings that are never set stay null, and
 * code stays 0.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Register / login reply; on login, data carries the identity the app stores.
 */
public class XinZhuce {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Type, token and user id, all kept as strings.
     */
    public static class DataBean {

        private String type;
        private String token;
        private String user_id;

        public String getType() {
            return type;
        }

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
