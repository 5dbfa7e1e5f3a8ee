/*
 * Holds a status, a message and a DataBean carrying one e-mail string, all set and read unchanged.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.member (real-name check): status 2 gives the e-mail to write to.
 */
public class AuthEmBeanResponse extends BaseResponse {

    private int status;
    private String msg;
    /**
     * data is null until setData runs, so check it before calling getData().getEmail().
     */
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
         * email is stored as given, with no format check.
         */
        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
