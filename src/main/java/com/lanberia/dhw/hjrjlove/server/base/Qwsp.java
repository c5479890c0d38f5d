/*
 * Holds a list of DataBean entries under an integer code, where each entry carries integers,
 * booleans and strings plus its own list of KnowledgeListBean items, making a two-level tree. All
 * access is through plain getters and setters. Nothing derives one value from another, and both
 * lists are stored and returned by reference. No constructor is declared, so the ints start at 0,
 * the booleans at false, and the strings and lists at null.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

public class Qwsp {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built with new Qwsp.DataBean() without an outer instance.
     */
    public static class DataBean {

        /**
         * buyReward, contentNum and price are ints, so they default to 0 when never set, and an
         * unset value reads the same as a real 0.
         */
        private int buyReward;
        private String classifyId;
        /**
         * contentNum is not linked to knowledgeList: a count of 5 beside a three-item or null list
         * is kept exactly as set.
         */
        private int contentNum;
        private String cover;
        /**
         * The boolean getters use the is prefix, giving isHasStudy and isPurchased rather than get
         * names. Both default to false.
         */
        private boolean hasStudy;
        private String id;
        private String intro;
        private int price;
        private boolean purchased;
        /**
         * tagIDs is a single string, not a list, and the class does no splitting into separate
         * ids.
         */
        private String tagIDs;
        private String title;
        private String type;
        private List<KnowledgeListBean> knowledgeList;

        public int getBuyReward() {
            return buyReward;
        }

        public String getClassifyId() {
            return classifyId;
        }

        public int getContentNum() {
            return contentNum;
        }

        public String getCover() {
            return cover;
        }

        public boolean isHasStudy() {
            return hasStudy;
        }

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public int getPrice() {
            return price;
        }

        public boolean isPurchased() {
            return purchased;
        }

        public String getTagIDs() {
            return tagIDs;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<KnowledgeListBean> getKnowledgeList() {
            return knowledgeList;
        }

        public void setBuyReward(int buyReward) {
            this.buyReward = buyReward;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public void setContentNum(int contentNum) {
            this.contentNum = contentNum;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setHasStudy(boolean hasStudy) {
            this.hasStudy = hasStudy;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPurchased(boolean purchased) {
            this.purchased = purchased;
        }

        public void setTagIDs(String tagIDs) {
            this.tagIDs = tagIDs;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Keeps the given list reference, so items the caller adds to it later appear through
         * getKnowledgeList(). A null argument is stored as is.
         */
        public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        /**
         * Each item has its own hasStudy boolean, separate from the enclosing DataBean's field of
         * the same name, so setting one does not touch the other.
         */
        public static class KnowledgeListBean {

            private String groupId;
            private boolean hasStudy;
            private String id;
            private String previewVideo;
            /**
             * previewVideoTime and videoTime are strings, so no unit or format is enforced and no
             * arithmetic is done on them.
             */
            private String previewVideoTime;
            private String title;
            private String videoID;
            private String videoTime;
            private String videoType;

            public String getGroupId() {
                return groupId;
            }

            public boolean isHasStudy() {
                return hasStudy;
            }

            public String getId() {
                return id;
            }

            public String getPreviewVideo() {
                return previewVideo;
            }

            public String getPreviewVideoTime() {
                return previewVideoTime;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoID() {
                return videoID;
            }

            public String getVideoTime() {
                return videoTime;
            }

            public String getVideoType() {
                return videoType;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setHasStudy(boolean hasStudy) {
                this.hasStudy = hasStudy;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPreviewVideo(String previewVideo) {
                this.previewVideo = previewVideo;
            }

            public void setPreviewVideoTime(String previewVideoTime) {
                this.previewVideoTime = previewVideoTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideoID(String videoID) {
                this.videoID = videoID;
            }

            public void setVideoTime(String videoTime) {
                this.videoTime = videoTime;
            }

            public void setVideoType(String videoType) {
                this.videoType = videoType;
            }
        }
    }
}
