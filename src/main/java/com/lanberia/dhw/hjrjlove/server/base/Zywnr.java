/*
 * Read-only nested holder in which data holds one string, article. Either level is null when it is
 * never set.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Article reply whose HTML body sits in data.article.
 */
public class Zywnr {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String article;

        public String getArticle() {
            return article;
        }
    }
}
