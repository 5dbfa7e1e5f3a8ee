/*
 * Carries share settings as a status, a message and a list of DataBean rows. Each row bundles the
 * text, links and image for one share entry. The setters store values unchanged and no getter
 * computes anything, so the caller picks the row whose type matches the platform it shares to.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.shareApp: what to share on each platform (type wx or qq).
 */
public class AppShareResponse extends BaseResponse {

    private int status;
    private String msg;
    /**
     * The list is the object setData was given, stored by reference. It is null until set, and
     * rows with the same type are not merged or filtered here.
     */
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

        /**
         * type is free text, and no check here limits it to the two values named in the class
         * comment.
         */
        private String type;
        private String url;
        private String title;
        private String bacgimg;
        private String content;
        private String gh;
        /**
         * wap_url sits beside url as a second link. Both are stored as given and neither is
         * derived from the other.
         */
        private String wap_url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBacgimg() {
            return bacgimg;
        }

        public void setBacgimg(String bacgimg) {
            this.bacgimg = bacgimg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGh() {
            return gh;
        }

        public void setGh(String gh) {
            this.gh = gh;
        }

        public String getWap_url() {
            return wap_url;
        }

        public void setWap_url(String wap_url) {
            this.wap_url = wap_url;
        }
    }
}
