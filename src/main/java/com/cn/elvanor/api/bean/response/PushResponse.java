/*
 * Holds an int status, a message string and a list of DataBean records, each made of twelve String
 * fields. Under Gson, whose annotation this class uses, each JSON key fills the field of the same
 * name, except new, which maps through that annotation onto newX. Accessors only store and return
 * values; getNewX() and setNewX() read and write that renamed field.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushResponse extends BaseResponse {

    private int status;
    private String msg;
    /**
     * Null when never set, so callers must check it before looping over getData().
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String msgfromuid;
        private String totype;
        private String jobs_id;
        private String pmid;
        private String msgtype;
        /**
         * new is a Java keyword and cannot name a field, so the field is called newX and this
         * annotation makes Gson read and write it under the key new; without the annotation Gson
         * would use the key newX instead.
         */
        @SerializedName("new")
        private String newX;
        private String msgtouid;
        private String msgtoname;
        private String message;
        /**
         * dateline is kept as a String that nothing here parses, so ordering records by time needs
         * a conversion first.
         */
        private String dateline;
        /**
         * A String rather than a boolean, so read-state checks must compare text; no default
         * applies, and an unset value is null.
         */
        private String is_read;
        private String type_cn;

        public String getMsgfromuid() {
            return msgfromuid;
        }

        public void setMsgfromuid(String msgfromuid) {
            this.msgfromuid = msgfromuid;
        }

        public String getTotype() {
            return totype;
        }

        public void setTotype(String totype) {
            this.totype = totype;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        public String getPmid() {
            return pmid;
        }

        public void setPmid(String pmid) {
            this.pmid = pmid;
        }

        public String getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public String getNewX() {
            return newX;
        }

        public void setNewX(String newX) {
            this.newX = newX;
        }

        public String getMsgtouid() {
            return msgtouid;
        }

        public void setMsgtouid(String msgtouid) {
            this.msgtouid = msgtouid;
        }

        public String getMsgtoname() {
            return msgtoname;
        }

        public void setMsgtoname(String msgtoname) {
            this.msgtoname = msgtoname;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getType_cn() {
            return type_cn;
        }

        public void setType_cn(String type_cn) {
            this.type_cn = type_cn;
        }
    }
}
