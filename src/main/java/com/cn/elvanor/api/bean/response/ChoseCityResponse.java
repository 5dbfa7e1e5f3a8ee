/*
 * Holds one level of a district picker as a status, a message and a list of DataBean rows, each
 * with an id, a name and the isx flag. Every value stays the text it was set to, and nothing here
 * fetches the next level.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.choseCity: the districts under one; isx "0" marks the last level.
 */
public class ChoseCityResponse extends BaseResponse {

    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * city_id is text, so comparisons need equals rather than ==, and any numeric use needs
         * parsing.
         */
        private String city_id;
        private String city_name;
        private String isx;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getIsx() {
            return isx;
        }

        public void setIsx(String isx) {
            this.isx = isx;
        }
    }
}
