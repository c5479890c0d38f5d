/*
 * Holds a result in three levels: an integer code and message at the top, a DataBeanX holding a
 * total and a list, and DataBean items with strings, int counters, a flag and untyped tags.
 * Reading an item means calling getData() twice, first to reach the DataBeanX and then its list.
 * Either step can yield null, since nothing is set by default.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

public class Whsp {

    private int code;
    /**
     * Unlike the list fields in the other levels, data here is a single object. The list sits one
     * level down, in DataBeanX.
     */
    private DataBeanX data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBeanX {

        /**
         * total is a String, not a number, and is not compared with data.size(). A total of "50"
         * beside a ten-item list is kept as is.
         */
        private String total;
        private List<DataBean> data;

        public String getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String title;
            private String author;
            private String content;
            private String thumb;
            private String href;
            private String time;
            /**
             * time and times are two separate strings with their own accessors, so setting one
             * does not change the other.
             */
            private String times;
            /**
             * view and collect_id are ints and default to 0 when unset.
             */
            private int view;
            /**
             * isflag is public, so it can be read or written directly as well as through isIsflag
             * and setIsflag. Both routes touch the same field, which defaults to false.
             */
            public boolean isflag;
            private int collect_id;
            private String summary;
            /**
             * Declared as Object, so any value may be stored, and callers must check its runtime
             * type before use.
             */
            private Object tags;

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getContent() {
                return content;
            }

            public String getThumb() {
                return thumb;
            }

            public String getHref() {
                return href;
            }

            public String getTime() {
                return time;
            }

            public String getTimes() {
                return times;
            }

            public int getView() {
                return view;
            }

            public boolean isIsflag() {
                return isflag;
            }

            public int getCollect_id() {
                return collect_id;
            }

            public String getSummary() {
                return summary;
            }

            public Object getTags() {
                return tags;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public void setView(int view) {
                this.view = view;
            }

            public void setIsflag(boolean isflag) {
                this.isflag = isflag;
            }

            public void setCollect_id(int collect_id) {
                this.collect_id = collect_id;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTags(Object tags) {
                this.tags = tags;
            }
        }
    }
}
