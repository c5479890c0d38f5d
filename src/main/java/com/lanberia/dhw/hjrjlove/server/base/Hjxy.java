/*
 * Two-level holder: Hjxy carries a code and a DataBeanX whose own data field is the list of
 * article rows with title, time, thumb and href.
 */
package com.lanberia.dhw.hjrjlove.server.base;

import java.util.List;

/**
 * Academy article list reply. The items sit one level down, in DataBeanX.data.
 */
public class Hjxy {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Reaching a row takes getData().getData(); either level is null when the reply lacks it.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String title;
            private String time;
            private String thumb;
            private String href;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getThumb() {
                return thumb;
            }

            public String getHref() {
                return href;
            }
        }
    }
}
