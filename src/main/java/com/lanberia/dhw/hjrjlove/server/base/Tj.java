/*
 * Holds a counted list of DataBean records under an integer code, where each record owns an
 * AllPicsBean holding a picture total and a typed list of PicsBean items, each with imgurl and
 * note strings. Data flows in through setters and out through getters, each storing or returning
 * the exact value or reference given. The nesting Tj, DataBean, AllPicsBean, PicsBean is therefore
 * built and read one level at a time. Every field starts as 0 or null until set.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

public class Tj {

    private int code;
    /**
     * count is separate from data, and no code here keeps it equal to the list size.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String URL;
        private String _id;
        /**
         * Null until setAllPics runs, so reaching pics requires checking both allPics and its
         * list.
         */
        private AllPicsBean allPics;
        private String basetype;
        /**
         * cTime and cdateTime are kept as raw strings with no parsing, so any text is accepted.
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

            /**
             * total is an int set on its own and is not recomputed from pics. For example, a total
             * of 3 beside a two-element list is stored unchanged.
             */
            private int total;
            /**
             * Typed as PicsBean rather than a wildcard, so callers can read imgurl and note from
             * each element without casts.
             */
            private List<PicsBean> pics;

            public int getTotal() {
                return total;
            }

            public List<PicsBean> getPics() {
                return pics;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPics(List<PicsBean> pics) {
                this.pics = pics;
            }

            /**
             * Static nested at the third level, so a picture can be made with new
             * Tj.DataBean.AllPicsBean.PicsBean() and filled through its two setters.
             */
            public static class PicsBean {

                private String imgurl;
                private String note;

                public String getImgurl() {
                    return imgurl;
                }

                public String getNote() {
                    return note;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public void setNote(String note) {
                    this.note = note;
                }
            }
        }
    }
}
