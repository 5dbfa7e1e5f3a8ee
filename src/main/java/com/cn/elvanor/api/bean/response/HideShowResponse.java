/*
 * Carries the decoded hide reply: status and msg at the top, an int login flag, and a nested
 * DataBean whose only field is the type string.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.hide: data.type "1" hides the points pages; login 0 means signed out.
 */
public class HideShowResponse extends BaseResponse {

    private int status;
    private String msg;
    /**
     * An int, so an unset login reads as 0, which means signed out.
     */
    private int login;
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

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, so test it against "1", not the number 1.
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
