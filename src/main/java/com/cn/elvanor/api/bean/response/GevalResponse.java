package com.cn.elvanor.api.bean.response;

/**
 * Holder of an option row: an id, its text and whether it is chosen.
 */
public class GevalResponse {

    public static class DataBean {

        private int id;
        private String value;
        private boolean chose;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isChose() {
            return chose;
        }

        public void setChose(boolean chose) {
            this.chose = chose;
        }
    }
}
