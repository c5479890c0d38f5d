/*
 * Holds a paged result as plain mutable data: an integer code and count at the top, a list of
 * DataBean records, and inside each record an AllPicsBean with a picture total and an untyped
 * picture list. Nothing is computed. Every getter returns the field as last set, and every setter
 * stores the given value or reference without checks or copies. No constructor is declared, so a
 * new instance starts with code and count at 0 and every reference field null.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

public class Qhzx  {

    /**
     * Status value kept exactly as given. The class attaches no meaning to any particular number,
     * and it stays 0 until setCode is called.
     */
    private int code;
    /**
     * Stored independently of data: nothing keeps count equal to data.size(), so a count of 20
     * beside a list of 10 entries is accepted as is.
     */
    private int count;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through getData(). Passing null is allowed and makes getData() return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a record can be created with new Qhzx.DataBean() without a Qhzx instance.
     * Every field except allPics is a String, and each stays null until its setter runs.
     */
    public static class DataBean {

        private String URL;
        private String _id;
        private AllPicsBean allPics;
        private String basetype;
        /**
         * cTime and cdateTime are both plain strings with no parsing or format check, so any text
         * is accepted.
         */
        private String cTime;
        private String cdateTime;
        private String comment;
        private String commentid;
        private String mediaTypes;
        private String news_id;
        private String pc_url;
        private String source;
        private String stitle;
        private String summary;
        private String title;
        private String type;

        public AllPicsBean getAllPics() {
            return allPics;
        }

        public String getBasetype() {
            return basetype;
        }

        public String getCTime() {
            return cTime;
        }

        public String getCdateTime() {
            return cdateTime;
        }

        public String getComment() {
            return comment;
        }

        public String getCommentid() {
            return commentid;
        }

        public String getMediaTypes() {
            return mediaTypes;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getPc_url() {
            return pc_url;
        }

        public String getSource() {
            return source;
        }

        public String getStitle() {
            return stitle;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getURL() {
            return URL;
        }

        public String get_id() {
            return _id;
        }

        public void setAllPics(AllPicsBean allPics) {
            this.allPics = allPics;
        }

        public void setBasetype(String basetype) {
            this.basetype = basetype;
        }

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }

        public void setCdateTime(String cdateTime) {
            this.cdateTime = cdateTime;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public void setMediaTypes(String mediaTypes) {
            this.mediaTypes = mediaTypes;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public void setPc_url(String pc_url) {
            this.pc_url = pc_url;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public static class AllPicsBean {

            private int total;
            /**
             * The wildcard element type means callers can read entries only as Object and cannot
             * add anything but null through this reference. total is stored separately and is not
             * tied to pics.size().
             */
            private List<?> pics;

            public int getTotal() {
                return total;
            }

            public List<?> getPics() {
                return pics;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPics(List<?> pics) {
                this.pics = pics;
            }
        }
    }
}
