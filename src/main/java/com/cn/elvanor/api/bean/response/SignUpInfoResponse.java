/*
 * Holds a response whose data is a single record rather than a list, alongside an int status, an
 * int login and a message. The record is a DataBean of text fields plus three int fields: state,
 * pay_state and evaluation_state. Setters store their arguments unchanged and getters hand them
 * back, so no value is checked, parsed or derived here, and callers must allow for null data and
 * null strings.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Same outer shape as the other response classes in this package, but data is a single DataBean,
 * so getData() yields one record directly.
 */
public class SignUpInfoResponse extends BaseResponse {

    /**
     * status and login read as 0 until set, which is indistinguishable from an explicit 0; data
     * and msg read as null.
     */
    private int status;
    private DataBean data;
    private int login;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns null until setData runs, so callers should check it before dereferencing.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so a record can be built and filled without an outer SignUpInfoResponse.
     */
    public static class DataBean {

        private String did;
        private String jobs_id;
        private String resume_id;
        private String company_uid;
        private String company_name;
        private String apply_addtime;
        private String apply_content;
        private String categoryname;
        private String wage;
        private String sedate;
        private String is_reply;
        private String lxtype;
        private String unit;
        private String coninformation;
        /**
         * state, pay_state and evaluation_state are ints and read as 0 when never set, while
         * neighbouring String fields such as reply_status and is_reply read as null; nothing here
         * defines what each number means.
         */
        private int state;
        private String reply_status;
        /**
         * contact, telephone and username are stored as given, with no formatting or checks, and
         * each getter returns the same String reference its setter received.
         */
        private String contact;
        private String telephone;
        private String username;
        private String lxtype_cn;
        private String jobs_name;
        private String district_cn;
        private int pay_state;
        private int evaluation_state;
        private String datewage;
        private String stoptime;
        private String category_cn;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public void setJobs_name(String jobs_name) {
            this.jobs_name = jobs_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_uid() {
            return company_uid;
        }

        public void setCompany_uid(String company_uid) {
            this.company_uid = company_uid;
        }

        public String getResume_id() {
            return resume_id;
        }

        public void setResume_id(String resume_id) {
            this.resume_id = resume_id;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        public int getState() {
            return state;
        }

        /**
         * Accepts any int, negative values included; no range is enforced here.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getApply_content() {
            return apply_content;
        }

        public void setApply_content(String apply_content) {
            this.apply_content = apply_content;
        }

        public String getApply_addtime() {
            return apply_addtime;
        }

        public void setApply_addtime(String apply_addtime) {
            this.apply_addtime = apply_addtime;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getWage() {
            return wage;
        }

        public void setWage(String wage) {
            this.wage = wage;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        public String getReply_status() {
            return reply_status;
        }

        public void setReply_status(String reply_status) {
            this.reply_status = reply_status;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getLxtype() {
            return lxtype;
        }

        public void setLxtype(String lxtype) {
            this.lxtype = lxtype;
        }

        public String getLxtype_cn() {
            return lxtype_cn;
        }

        public void setLxtype_cn(String lxtype_cn) {
            this.lxtype_cn = lxtype_cn;
        }

        public String getConinformation() {
            return coninformation;
        }

        public void setConinformation(String coninformation) {
            this.coninformation = coninformation;
        }

        public int getPay_state() {
            return pay_state;
        }

        /**
         * Like setState, takes any int without checks, and the same holds for setEvaluation_state
         * below.
         */
        public void setPay_state(int pay_state) {
            this.pay_state = pay_state;
        }

        public int getEvaluation_state() {
            return evaluation_state;
        }

        public void setEvaluation_state(int evaluation_state) {
            this.evaluation_state = evaluation_state;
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


        public String getDistrict_cn() {
            return district_cn;
        }

        public void setDistrict_cn(String district_cn) {
            this.district_cn = district_cn;
        }

        public String getCategory_cn() {
            return category_cn;
        }

        public void setCategory_cn(String category_cn) {
            this.category_cn = category_cn;
        }

        public String getSedate() {
            return sedate;
        }

        public void setSedate(String sedate) {
            this.sedate = sedate;
        }

        public String getIs_reply() {
            return is_reply;
        }

        /**
         * Stores is_reply as text unchanged; it is independent of reply_status, so setting one
         * never updates the other.
         */
        public void setIs_reply(String is_reply) {
            this.is_reply = is_reply;
        }
    }
}
