/*
 * Carries a status, a message and a data object with two Strings, the stored name and the display
 * path of one uploaded file. There is no list, so each reply describes a single file.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.file: the stored name and the url of an uploaded file.
 */
public class UploadResponse extends BaseResponse {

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
         * save_name and show_path are set separately; nothing here derives one from the other, and
         * both read null when unset.
         */
        private String save_name;
        private String show_path;

        public String getSave_name() {
            return save_name;
        }

        public void setSave_name(String save_name) {
            this.save_name = save_name;
        }

        public String getShow_path() {
            return show_path;
        }

        public void setShow_path(String show_path) {
            this.show_path = show_path;
        }
    }
}
