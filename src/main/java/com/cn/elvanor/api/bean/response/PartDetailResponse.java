/*
 * Holds a decoded offline-job detail: a status, a message and one DataBean that extends the
 * task-detail bean, so every task field and accessor is present, with thirteen job-specific
 * Strings added on top. Nothing is computed or checked here. Location, timing, pay and requirement
 * values all stay text, and the caller parses them wherever numbers are needed.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.jobDetails: an offline job, with the fields of a task detail and the
 * job's own.
 */
public class PartDetailResponse extends BaseResponse {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because it extends TaskDetailsResponse.DataBean, this data object can be handed to code
     * written for task details, which sees only the inherited fields.
     */
    public static class DataBean extends TaskDetailsResponse.DataBean {

        /**
         * The _cn fields hold text as received; the bean keeps no separate code for them.
         */
        private String category_cn;
        private String district_cn;
        private String sedate;
        private String unit;
        private String settlement_type_cn;
        private String sex_cn;
        /**
         * amount and height are Strings; to get numbers, use a parse that handles null and blank
         * values, since Integer.parseInt("") throws NumberFormatException.
         */
        private String amount;
        private String height;
        /**
         * g_date and g_time are two separate Strings; a caller that needs a single moment joins
         * them itself.
         */
        private String g_date;
        private String g_time;
        private String map_cn;
        /**
         * map_x and map_y are held as text and must be parsed before use: for example,
         * Double.parseDouble("31.2") gives 31.2, while a null value throws NullPointerException.
         */
        private String map_x;
        private String map_y;

        public String getCategory_cn() {
            return category_cn;
        }

        public void setCategory_cn(String category_cn) {
            this.category_cn = category_cn;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public void setDistrict_cn(String district_cn) {
            this.district_cn = district_cn;
        }

        public String getSedate() {
            return sedate;
        }

        public void setSedate(String sedate) {
            this.sedate = sedate;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSettlement_type_cn() {
            return settlement_type_cn;
        }

        public void setSettlement_type_cn(String settlement_type_cn) {
            this.settlement_type_cn = settlement_type_cn;
        }

        public String getSex_cn() {
            return sex_cn;
        }

        public void setSex_cn(String sex_cn) {
            this.sex_cn = sex_cn;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getG_date() {
            return g_date;
        }

        public void setG_date(String g_date) {
            this.g_date = g_date;
        }

        public String getG_time() {
            return g_time;
        }

        public void setG_time(String g_time) {
            this.g_time = g_time;
        }

        public String getMap_cn() {
            return map_cn;
        }

        public void setMap_cn(String map_cn) {
            this.map_cn = map_cn;
        }

        public String getMap_x() {
            return map_x;
        }

        public void setMap_x(String map_x) {
            this.map_x = map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public void setMap_y(String map_y) {
            this.map_y = map_y;
        }
    }
}
