/*
 * Holds the decoded list of a user's applications: an int status, a message and a List of DataBean
 * rows. Each row is a flat set of String fields that join the application to its job and to the
 * hiring company. Every row value, including flags, states and amounts, is kept as a String, so
 * any comparison or arithmetic must parse it where it is used, and a missing key reads null rather
 * than a default. No method derives or validates anything.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.jobs: the user's offline-job applications.
 */
public class JobsResponse extends BaseResponse {

    /**
     * An absent status reads 0, since int fields default to zero.
     */
    private int status;
    private String msg;
    /**
     * A list of rows held directly, not inside a wrapper object; it is null when never set.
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
         * Kept as a String alongside jobs_id and company_uid; none of these ids is parsed or
         * checked here.
         */
        private String did;
        private String jobs_id;
        private String jobs_name;
        private String category_cn;
        private String district_cn;
        private String company_uid;
        private String company_name;
        private String company_audit;
        private String sedate;
        /**
         * datewage and unit arrive as two separate Strings and are not combined here, so a caller
         * that shows them together joins them itself.
         */
        private String datewage;
        private String unit;
        /**
         * is_dis, reply_status, is_reply, pay_state and evaluation_state are codes stored as
         * Strings; compare them with equals, not ==, since == on Strings tests identity.
         */
        private String is_dis;
        private String reply_status;
        private String is_reply;
        private String pay_state;
        private String evaluation_state;
        /**
         * username and telephone are per-row values held as received; nothing here masks or
         * formats them.
         */
        private String username;
        private String telephone;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public void setJobs_name(String jobs_name) {
            this.jobs_name = jobs_name;
        }

        public String getCategory_cn() {
            return category_cn;
        }

        public void setCategory_cn(String category_cn) {
            this.category_cn = category_cn;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public void setDistrict_cn(String district_cn) {
            this.district_cn = district_cn;
        }

        public String getCompany_uid() {
            return company_uid;
        }

        public void setCompany_uid(String company_uid) {
            this.company_uid = company_uid;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_audit() {
            return company_audit;
        }

        public void setCompany_audit(String company_audit) {
            this.company_audit = company_audit;
        }

        public String getSedate() {
            return sedate;
        }

        public void setSedate(String sedate) {
            this.sedate = sedate;
        }

        public String getDatewage() {
            return datewage;
        }

        public void setDatewage(String datewage) {
            this.datewage = datewage;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(String is_dis) {
            this.is_dis = is_dis;
        }

        public String getReply_status() {
            return reply_status;
        }

        public void setReply_status(String reply_status) {
            this.reply_status = reply_status;
        }

        public String getIs_reply() {
            return is_reply;
        }

        public void setIs_reply(String is_reply) {
            this.is_reply = is_reply;
        }

        public String getPay_state() {
            return pay_state;
        }

        public void setPay_state(String pay_state) {
            this.pay_state = pay_state;
        }

        public String getEvaluation_state() {
            return evaluation_state;
        }

        public void setEvaluation_state(String evaluation_state) {
            this.evaluation_state = evaluation_state;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
