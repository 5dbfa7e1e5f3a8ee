/*
 * Holds the outcome of a search-type request as a status code, a message and a DataBean whose
 * jtype string names the tab. Nothing is checked or converted, and every field keeps what its
 * setter was last given.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.allType: which tab (jobs, online, tasks) a search belongs to.
 */
public class AllSearchTypeResponse extends BaseResponse {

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
         * jtype is text and stays null until setJtype is called, so a caller comparing it must
         * handle null first.
         */
        private String jtype;

        public String getJtype() {
            return jtype;
        }

        public void setJtype(String jtype) {
            this.jtype = jtype;
        }
    }
}
