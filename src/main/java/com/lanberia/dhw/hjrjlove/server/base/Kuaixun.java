/*
 * Holder for a list of flash items, each only a time and a title kept as text and read through
 * getters.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

/**
 * Flash news reply.
 */
public class Kuaixun {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private String title;

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
