package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

/**
 * List of the logged-in user's own posts; items are shaped like Hqpl's.
 */
public class Wdfb {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String user;
        private String content;
        private String time;
        /**
         * Like count.
         */
        private int laud;
        private String reply_num;
        /**
         * Client-side state, not sent by the server. Nothing sets it for this list, so it stays false.
         */
        public boolean islook;

        public String getId() {
            return id;
        }

        public String getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getLaud() {
            return laud;
        }

        public String getReply_num() {
            return reply_num;
        }
    }
}
