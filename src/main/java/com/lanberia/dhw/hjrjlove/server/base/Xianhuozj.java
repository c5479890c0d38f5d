/*
 * Holds a response made of an int code, a String msg and a list of DataBean entries, each entry
 * being a flat set of String fields plus one int View. Both levels are plain mutable holders with
 * no constructors and no logic. Values go in through the setters and come back unchanged through
 * the getters, and nothing ties one field to another. Summary is a String here, which is the only
 * field type that differs from the like-shaped Yyqh.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

public class Xianhuozj {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called; the list reference is stored and returned as given, so
     * callers must check for null before iterating.
     */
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be made without an outer instance. The field names start with
     * capitals while the accessors use getContId-style names, so binding by field name sees ContId
     * and binding by property sees contId.
     */
    public static class DataBean {

        private String ContId;
        private String CatId;
        private String Title;
        private String Source;
        private String Autor;
        private String thumb;
        private String Url;
        private String CreatedTime;
        private String Content;
        private String Total;
        private String jj;
        /**
         * An int, so it reads 0 when never set, whereas every other field here reads null.
         */
        private int View;
        private String Summary;
        private String thumb2;

        public String getContId() {
            return ContId;
        }

        public String getCatId() {
            return CatId;
        }

        public String getTitle() {
            return Title;
        }

        public String getSource() {
            return Source;
        }

        public String getAutor() {
            return Autor;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return Url;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public String getContent() {
            return Content;
        }

        public String getTotal() {
            return Total;
        }

        public String getJj() {
            return jj;
        }

        public int getView() {
            return View;
        }

        public String getSummary() {
            return Summary;
        }

        public String getThumb2() {
            return thumb2;
        }

        public void setContId(String ContId) {
            this.ContId = ContId;
        }

        public void setCatId(String CatId) {
            this.CatId = CatId;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public void setAutor(String Autor) {
            this.Autor = Autor;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        public void setJj(String jj) {
            this.jj = jj;
        }

        public void setView(int View) {
            this.View = View;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public void setThumb2(String thumb2) {
            this.thumb2 = thumb2;
        }
    }
}
