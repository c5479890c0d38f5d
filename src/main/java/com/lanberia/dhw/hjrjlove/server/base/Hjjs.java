/*
 * Reply holding an int code and one DataBean with title and content; fields are private and read
 * only through the getters, so data stays null when absent.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Gold-knowledge article reply; title and content are HTML strings.
 */
public class Hjjs {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
