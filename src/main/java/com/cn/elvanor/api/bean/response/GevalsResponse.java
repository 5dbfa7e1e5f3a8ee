/*
 * Holds the evaluation tags as a status, a message and a DataBean with two lists, good and
 * difference. Both row types are empty subclasses of GevalResponse.DataBean. Each tag therefore
 * has an id, a value and a chose flag that is set only through setChose.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.geval: the tags for a good and for a poor evaluation.
 */
public class GevalsResponse extends BaseResponse {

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

    public static class DataBean {

        /**
         * The two lists are independent, so a tag with the same id may appear in both. Nothing
         * here keeps their chose flags in step.
         */
        private List<DifferenceBean> difference;
        private List<GoodBean> good;

        public List<DifferenceBean> getDifference() {
            return difference;
        }

        public void setDifference(List<DifferenceBean> difference) {
            this.difference = difference;
        }

        public List<GoodBean> getGood() {
            return good;
        }

        public void setGood(List<GoodBean> good) {
            this.good = good;
        }

        public static class DifferenceBean extends GevalResponse.DataBean {
        }

        public static class GoodBean extends GevalResponse.DataBean {
        }
    }
}
