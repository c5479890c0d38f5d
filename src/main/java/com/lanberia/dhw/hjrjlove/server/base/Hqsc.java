/*
 * Holder for the favourites list: an int code plus rows whose other, other2 and other3 fields pick
 * the thumbnail, the fallback address and the video case, and a public flag the screen sets for
 * bulk deletion.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

/**
 * Favourites list reply.
 */
public class Hqsc {

    /**
     * Reads 0 when the reply omits it, as int fields default to zero.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String url;
        private String time;
        /**
         * Thumbnail address; "" when there is none.
         */
        private String other;
        /**
         * Address read when url is "".
         */
        private String other2;
        /**
         * Non-empty for a video: url is then played directly.
         */
        private String other3;
        /**
         * Client-side state, not sent by the server: the row is ticked for deletion.
         */
        public boolean flag;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getTime() {
            return time;
        }

        public String getOther() {
            return other;
        }

        public String getOther2() {
            return other2;
        }

        public String getOther3() {
            return other3;
        }
    }
}
