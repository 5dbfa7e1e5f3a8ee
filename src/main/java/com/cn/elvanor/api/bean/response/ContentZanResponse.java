/*
 * Holds the reply to a like action as a status, a message and a DataBean with a single int, all
 * stored as set.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.clzan (like a comment): data.is_support is the new state.
 */
public class ContentZanResponse extends BaseResponse {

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
         * This int is 0 when never set. To tell a missing data object from an explicit 0, check
         * getData for null first.
         */
        private int is_support;

        public int getIs_support() {
            return is_support;
        }

        public void setIs_support(int is_support) {
            this.is_support = is_support;
        }
    }
}
