/*
 * Holds a decoded settings reply: a status, a message and one DataBean with two Strings, a
 * heartbeat switch and its interval.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.option: whether to send a heartbeat (heartbeat "1") and every how many seconds.
 */
public class OptionResponse extends BaseResponse {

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
         * A String, so test it with "1".equals(heartbeat), which also gives false when the field
         * is null.
         */
        private String heartbeat;
        /**
         * Seconds as text that the caller must parse: for example, Integer.parseInt("30") gives
         * 30, but it throws on null or non-numeric text, so guard before scheduling.
         */
        private String frequency;

        public String getHeartbeat() {
            return heartbeat;
        }

        public void setHeartbeat(String heartbeat) {
            this.heartbeat = heartbeat;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }
    }
}
