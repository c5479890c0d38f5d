/*
 * Holds a wrapper of an integer code, a message string and a list of DataBean records whose fields
 * are all strings. Values move only through getters and setters, which store and return exactly
 * what they were given, with no validation or copying. Fields start as 0 or null.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

public class Qihuo {

    /**
     * code and msg are independent: setting one never changes the other, and neither is checked
     * against whether data is null or empty.
     */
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
     * Stores the caller's list reference directly, so getData() returns that same list, and a null
     * argument leaves data null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Addtime;
        private String CatId;
        private String CatUrl;
        private String ContId;
        private String Content;
        private String CreatedTime;
        private String EnName;
        private String Name;
        private String Pic;
        private String Thumb;
        private String Title;
        private String Url;
        /**
         * Lowercase thumb is a separate field from Thumb above. It is reached through getThumb1
         * and setThumb1, while getThumb and setThumb touch Thumb, so the two values never
         * overwrite each other. Thumb2 is a third, separate value.
         */
        private String thumb;
        private String Thumb2;

        public String getAddtime() {
            return Addtime;
        }

        public String getCatId() {
            return CatId;
        }

        public String getCatUrl() {
            return CatUrl;
        }

        public String getContId() {
            return ContId;
        }

        public String getContent() {
            return Content;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public String getEnName() {
            return EnName;
        }

        public String getName() {
            return Name;
        }

        public String getPic() {
            return Pic;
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

        public String getThumb1() {
            return thumb;
        }

        public String getThumb2() {
            return Thumb2;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public void setCatId(String CatId) {
            this.CatId = CatId;
        }

        public void setCatUrl(String CatUrl) {
            this.CatUrl = CatUrl;
        }

        public void setContId(String ContId) {
            this.ContId = ContId;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public void setEnName(String EnName) {
            this.EnName = EnName;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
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

        public void setThumb1(String thumb) {
            this.thumb = thumb;
        }

        public void setThumb2(String Thumb2) {
            this.Thumb2 = Thumb2;
        }
    }

}
