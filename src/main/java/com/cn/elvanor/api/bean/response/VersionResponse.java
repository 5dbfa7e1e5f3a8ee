/*
 * Holds the version-check reply: a status code and message at the top level and a nested DataBean
 * that describes the newest release. Every accessor only stores or returns its field, with no
 * checks or conversions.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.vis: the newest version; type "2" forces the update.
 */
public class VersionResponse extends BaseResponse {

    /**
     * Starts at 0 on a fresh instance and changes only through setStatus.
     */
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

    /**
     * All five values are strings, so versioncode must be parsed to a number before it can be
     * compared with an installed version, and type is compared as text, e.g. "2".
     */
    public static class DataBean {

        private String type;
        private String versioncode;
        private String versionname;
        private String content;
        /**
         * Kept exactly as received; nothing here checks its form.
         */
        private String download;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVersioncode() {
            return versioncode;
        }

        public void setVersioncode(String versioncode) {
            this.versioncode = versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }
    }
}
