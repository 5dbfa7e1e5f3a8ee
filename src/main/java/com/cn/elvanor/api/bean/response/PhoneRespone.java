/*
 * Holds a decoded phone-binding reply: a status, a message and one DataBean with an int is_mobile
 * flag plus an account name and an SMS text String.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.bindMobile: is_mobile 1 when the number already has an account.
 */
public class PhoneRespone extends BaseResponse {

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
         * An int, so a reply without this key reads 0, the same as a number with no account; only
         * 1 marks an existing one.
         */
        private int is_mobile;
        /**
         * Kept alongside is_mobile; nothing here clears it when is_mobile is 0.
         */
        private String username;
        /**
         * Held as received; the bean neither sends nor formats it.
         */
        private String sms_txt;

        public int getIs_mobile() {
            return is_mobile;
        }

        public void setIs_mobile(int is_mobile) {
            this.is_mobile = is_mobile;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSms_txt() {
            return sms_txt;
        }

        public void setSms_txt(String sms_txt) {
            this.sms_txt = sms_txt;
        }
    }
}
