/*
 * Holder for a quotes reply: a list of DataBean rows, each with a name and four price fields as
 * strings. With private fields and only getters, values arrive by reflection or stay null.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

/**
 * Quotes reply.
 */
public class Hangqing {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String tradePrice;
        /**
         * Kept as text, so any arithmetic needs parsing first.
         */
        private String rangePercent;
        private String lowPrice;
        private String highPrice;

        public String getName() {
            return name;
        }

        public String getTradePrice() {
            return tradePrice;
        }

        public String getRangePercent() {
            return rangePercent;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getHighPrice() {
            return highPrice;
        }
    }
}
