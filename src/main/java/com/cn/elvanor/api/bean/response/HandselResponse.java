/*
 * Holds the points history as a status, a message and a list of DataBean rows, each with a label,
 * a time, an operate code and an amount. All four row values are strings stored unchanged, so
 * nothing here totals, sorts or formats them.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.handsel: the points ledger; operate "1" adds, "2" takes.
 */
public class HandselResponse extends BaseResponse {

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

        private String htype_cn;
        /**
         * addtime is kept as given and is not parsed into a date, so any ordering by it is by
         * text.
         */
        private String addtime;
        private String operate;
        /**
         * points is text, for example "20". A running total needs it parsed and then applied
         * according to operate.
         */
        private String points;

        public String getHtype_cn() {
            return htype_cn;
        }

        public void setHtype_cn(String htype_cn) {
            this.htype_cn = htype_cn;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getOperate() {
            return operate;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
