/*
 * Holds a list of DataBean entries beneath an integer code and a message, each entry keeping six
 * string fields. Accessors store and return values unchanged, and the default state is 0 for code
 * and null for everything else.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

public class Whyh {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The list reference is kept as given, not copied, so null or a later-modified list passes
     * straight through to getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Content;
        private String CreatedTime;
        /**
         * Thumb and Thumb2 are separate fields with their own accessors, and neither falls back to
         * the other when null.
         */
        private String Thumb;
        private String Title;
        private String Url;
        private String Thumb2;

        public String getContent() {
            return Content;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public String getThumb() {
            return Thumb;
        }

        public String getTitle() {
            return Title;
        }

        public String getUrl() {
            return Url;
        }

        public String getThumb2() {
            return Thumb2;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public void setThumb(String Thumb) {
            this.Thumb = Thumb;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setThumb2(String Thumb2) {
            this.Thumb2 = Thumb2;
        }
    }
}
