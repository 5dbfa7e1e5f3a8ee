/*
 * Holds one article loaded for editing as a status, a message and a DataBean with its category,
 * title, body and thumbnail. The getters only return what the setters stored, so a screen can
 * prefill its inputs straight from data.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.gArtedit: an own article to edit.
 */
public class ArticleEditResponse extends BaseResponse {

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
         * type_name and type_id come as a pair of strings. type_id is text, not a number, so any
         * numeric use needs parsing by the caller.
         */
        private String type_name;
        private String type_id;
        private String title;
        /**
         * small_img and small_img_name are separate strings, and neither is derived from the
         * other. Both must be set to keep them consistent.
         */
        private String small_img;
        private String content;
        private String small_img_name;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSmall_img() {
            return small_img;
        }

        public void setSmall_img(String small_img) {
            this.small_img = small_img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSmall_img_name() {
            return small_img_name;
        }

        public void setSmall_img_name(String small_img_name) {
            this.small_img_name = small_img_name;
        }
    }
}
