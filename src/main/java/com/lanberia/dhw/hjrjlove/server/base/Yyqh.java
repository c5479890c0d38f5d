/*
 * Holds a response with an int code, a String msg and a list of DataBean entries whose fields
 * mirror those of Xianhuozj's entries. Like that class, it is a set of plain mutable holders:
 * setters store values as given and getters hand them back, with no checks, defaults or derived
 * values. The one difference is Summary, typed Object, so whatever was stored there comes back
 * untyped and must be checked with instanceof before use.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

public class Yyqh {
    
    private int code;
    private String msg;
    /**
     * Null until setData runs; the getter returns the same list reference that was set, so changes
     * made through that reference show up here.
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
     * As a separate nested type, its entries cannot be used where Xianhuozj.DataBean is expected,
     * even though every other field matches by name and type.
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
         * Defaults to 0 when not set, unlike the reference fields, which default to null.
         */
        private int View;
        /**
         * Typed Object, so the holder accepts any value; for example, a String or a Map stored
         * here is returned unchanged by getSummary, and the caller decides how to read it.
         */
        private Object Summary;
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
        
        public Object getSummary() {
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
        
        public void setSummary(Object Summary) {
            this.Summary = Summary;
        }
        
        public void setThumb2(String thumb2) {
            this.thumb2 = thumb2;
        }
    }
}
