/*
 * Holds a reply made of a numeric code and a nested DataBean of four strings. Every field has only
 * a getter, so the values are whatever the object was filled with. A field never assigned stays
 * null, and code stays 0.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Launch settings reply.
 */
public class PhoneInfor {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Four string values, each returned unchanged by its getter and null when never set.
     */
    public static class DataBean {

        private String manage_app_state;
        private String manage_app_url1;
        private String manage_app_url2;
        private String manage_app_share;

        public String getManage_app_state() {
            return manage_app_state;
        }

        public String getManage_app_url1() {
            return manage_app_url1;
        }

        public String getManage_app_url2() {
            return manage_app_url2;
        }

        public String getManage_app_share() {
            return manage_app_share;
        }
    }
}
