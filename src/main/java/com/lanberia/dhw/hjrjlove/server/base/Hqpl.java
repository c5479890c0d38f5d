/*
 * Holder for forum post rows; here the like count is an int while reply_num stays a string, and
 * islook is the only public, writable field.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

/**
 * Forum post list reply.
 */
public class Hqpl {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String user_id;
        private String user;
        private String content;
        private String time;
        /**
         * Like count.
         */
        private int laud;
        /**
         * Number of replies as text; parse before any arithmetic.
         */
        private String reply_num;
        /**
         * Client-side state, not sent by the server: set when the row belongs to the logged-in user.
         */
        public boolean islook;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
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

        /**
         * An int field reads 0 when the reply omits it, whereas the string fields stay null.
         */
        public int getLaud() {
            return laud;
        }

        public String getReply_num() {
            return reply_num;
        }
    }
}
