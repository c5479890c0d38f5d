/*
 * Holder for a reply with an int code and one DataBean whose mp4 string is the video address; data
 * is null when absent.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Video address reply.
 */
public class Mp {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mp4;

        public String getMp4() {
            return mp4;
        }
    }
}
