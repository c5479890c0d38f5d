/*
 * Holds a list of records under an integer code and a message. Each DataBean carries a long run of
 * string fields and a list of KeywordsBean pairs, each pair holding keyword text and a url.
 * Nothing is parsed or derived: flag-like, number-like and time values are all kept as strings.
 * Each getter returns exactly what is stored in its field. No constructor is declared, so every
 * reference field starts null and code starts at 0, and readers must handle an absent data or
 * keywords list.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

public class Waihui {

    /**
     * code and msg are not checked against each other or against data, and each is stored exactly
     * as set.
     */
    private int code;
    private String msg;
    /**
     * Stored and returned by reference, so a caller holding the list shares it with this object.
     * Null is allowed.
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
     * Static nested, so records can be created with new Waihui.DataBean() alone. Each field is
     * independent and none is filled from another.
     */
    public static class DataBean {

        private String Title;
        private String Name;
        private String SubTitle;
        private String ContId;
        private String TplId;
        private String Model;
        private String CatId;
        private String LinkA;
        private String Url;
        /**
         * Thumb and thum are two distinct fields with separate accessors, getThumb/setThumb and
         * getThum/setThum, and Thumb2 below is a third. Setting one leaves the others unchanged.
         */
        private String Thumb;
        private String thum;
        /**
         * IsCreate, Auditing, IsShowImg, IsPhone and IsForward are strings rather than booleans.
         * Their getters are therefore named getIs... rather than is..., and any text is accepted
         * without conversion.
         */
        private String IsCreate;
        private String Auditing;
        private String IsShowImg;
        private String IsPhone;
        private String Author;
        private String Source;
        private String Summary;
        private String IsForward;
        private String ThumbType;
        private String Color;
        /**
         * View is a string, so no numeric range applies and a non-numeric value is stored without
         * error.
         */
        private String View;
        /**
         * CreatedTime and ModifiedTime are raw strings. No ordering between them is checked, so a
         * modified time earlier than the created time is kept as given.
         */
        private String CreatedTime;
        private String ModifiedTime;
        private String PostUserId;
        /**
         * PostUser and PostUserId, like the ModifiedUser and AuditingUser pairs below, are stored
         * separately, so nothing keeps a name consistent with its id.
         */
        private String PostUser;
        private String ModifiedUser;
        private String ModifiedUserId;
        /**
         * Tags is one string, distinct from the keywords list at the end. The class neither splits
         * it nor keeps it in step with keywords.
         */
        private String Tags;
        private String SourceUrl;
        private String Thumb2;
        /**
         * The lowercase cUrl is reached through getCUrl and setCUrl and is separate from Url and
         * SourceUrl.
         */
        private String cUrl;
        private String TitleState;
        private String AuditingUser;
        private String AuditingUserId;
        /**
         * Each keyword is a KeywordsBean object carrying its own Keyword text and url, not a
         * single string.
         */
        private List<KeywordsBean> keywords;

        public String getTitle() {
            return Title;
        }

        public String getName() {
            return Name;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public String getContId() {
            return ContId;
        }

        public String getTplId() {
            return TplId;
        }

        public String getModel() {
            return Model;
        }

        public String getCatId() {
            return CatId;
        }

        public String getLinkA() {
            return LinkA;
        }

        public String getUrl() {
            return Url;
        }

        public String getThumb() {
            return Thumb;
        }

        public String getThum() {
            return thum;
        }

        public String getIsCreate() {
            return IsCreate;
        }

        public String getAuditing() {
            return Auditing;
        }

        public String getIsShowImg() {
            return IsShowImg;
        }

        public String getIsPhone() {
            return IsPhone;
        }

        public String getAuthor() {
            return Author;
        }

        public String getSource() {
            return Source;
        }

        public String getSummary() {
            return Summary;
        }

        public String getIsForward() {
            return IsForward;
        }

        public String getThumbType() {
            return ThumbType;
        }

        public String getColor() {
            return Color;
        }

        public String getView() {
            return View;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public String getModifiedTime() {
            return ModifiedTime;
        }

        public String getPostUserId() {
            return PostUserId;
        }

        public String getPostUser() {
            return PostUser;
        }

        public String getModifiedUser() {
            return ModifiedUser;
        }

        public String getModifiedUserId() {
            return ModifiedUserId;
        }

        public String getTags() {
            return Tags;
        }

        public String getSourceUrl() {
            return SourceUrl;
        }

        public String getThumb2() {
            return Thumb2;
        }

        public String getCUrl() {
            return cUrl;
        }

        public String getTitleState() {
            return TitleState;
        }

        public String getAuditingUser() {
            return AuditingUser;
        }

        public String getAuditingUserId() {
            return AuditingUserId;
        }

        public List<KeywordsBean> getKeywords() {
            return keywords;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public void setContId(String ContId) {
            this.ContId = ContId;
        }

        public void setTplId(String TplId) {
            this.TplId = TplId;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        public void setCatId(String CatId) {
            this.CatId = CatId;
        }

        public void setLinkA(String LinkA) {
            this.LinkA = LinkA;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setThumb(String Thumb) {
            this.Thumb = Thumb;
        }

        public void setThum(String thum) {
            this.thum = thum;
        }

        public void setIsCreate(String IsCreate) {
            this.IsCreate = IsCreate;
        }

        public void setAuditing(String Auditing) {
            this.Auditing = Auditing;
        }

        public void setIsShowImg(String IsShowImg) {
            this.IsShowImg = IsShowImg;
        }

        public void setIsPhone(String IsPhone) {
            this.IsPhone = IsPhone;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public void setIsForward(String IsForward) {
            this.IsForward = IsForward;
        }

        public void setThumbType(String ThumbType) {
            this.ThumbType = ThumbType;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public void setView(String View) {
            this.View = View;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public void setModifiedTime(String ModifiedTime) {
            this.ModifiedTime = ModifiedTime;
        }

        public void setPostUserId(String PostUserId) {
            this.PostUserId = PostUserId;
        }

        public void setPostUser(String PostUser) {
            this.PostUser = PostUser;
        }

        public void setModifiedUser(String ModifiedUser) {
            this.ModifiedUser = ModifiedUser;
        }

        public void setModifiedUserId(String ModifiedUserId) {
            this.ModifiedUserId = ModifiedUserId;
        }

        public void setTags(String Tags) {
            this.Tags = Tags;
        }

        public void setSourceUrl(String SourceUrl) {
            this.SourceUrl = SourceUrl;
        }

        public void setThumb2(String Thumb2) {
            this.Thumb2 = Thumb2;
        }

        public void setCUrl(String cUrl) {
            this.cUrl = cUrl;
        }

        public void setTitleState(String TitleState) {
            this.TitleState = TitleState;
        }

        public void setAuditingUser(String AuditingUser) {
            this.AuditingUser = AuditingUser;
        }

        public void setAuditingUserId(String AuditingUserId) {
            this.AuditingUserId = AuditingUserId;
        }

        /**
         * Keeps the given list reference itself, so later changes to that list show through
         * getKeywords(). Null is stored as is.
         */
        public void setKeywords(List<KeywordsBean> keywords) {
            this.keywords = keywords;
        }

        /**
         * Static nested. Each pair is independent and neither value is checked, so an entry may
         * carry a keyword with a null url.
         */
        public static class KeywordsBean {

            private String Keyword;
            private String url;

            public String getKeyword() {
                return Keyword;
            }

            public String getUrl() {
                return url;
            }

            public void setKeyword(String Keyword) {
                this.Keyword = Keyword;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
