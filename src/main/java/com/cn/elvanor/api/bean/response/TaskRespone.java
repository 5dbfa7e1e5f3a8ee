/*
 * Holds a list-style result: status and login codes plus a List of DataBean rows, each a flat set
 * of id, name, date and status fields. Nothing here filters, sorts or validates, and accessors
 * store and return references exactly as given. So data is null until set, and each row's ints
 * read 0 until set.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

public class TaskRespone extends BaseResponse {
    private int status;
    private int login;
    /**
     * A List, not the single object used in TaskDetailsResponse. getData returns the stored list
     * itself, so it is null until setData runs, and edits made through it change this response.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be created without an outer TaskRespone instance. Every id,
     * including resume_id, jobs_id and company_uid, is a String, so equality checks compare text
     * rather than numbers: "7" and "07" are different values.
     */
    public static class DataBean {
        private String resume_id;
        private String personal_uid;
        private String jobs_id;
        private String jobs_name;
        private String company_id;
        private String company_name;
        private String company_uid;
        private String apply_addtime;
        /**
         * is_dis and state are the only int fields in the row; both default to 0 when unset.
         */
        private int is_dis;
        private String lxfs;
        private String company_audit;
        private String did;
        private String datewage;
        /**
         * endtime and stoptime are two independent fields that no code here relates or compares.
         * As Strings they order textually unless the caller parses them.
         */
        private String endtime;
        private String stoptime;
        private String category_cn;
        private int state;
        /**
         * reply_status is a String while state is an int; they are stored separately and neither
         * is derived from the other.
         */
        private String reply_status;
        private String jtype;
        /**
         * jtype_cn is held beside jtype with no link between them, so setting one leaves the other
         * unchanged.
         */
        private String jtype_cn;
        private String username;
        private String fullname;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getResume_id() {
            return resume_id;
        }

        public void setResume_id(String resume_id) {
            this.resume_id = resume_id;
        }

        public String getPersonal_uid() {
            return personal_uid;
        }

        public void setPersonal_uid(String personal_uid) {
            this.personal_uid = personal_uid;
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

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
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

        public String getApply_addtime() {
            return apply_addtime;
        }

        public void setApply_addtime(String apply_addtime) {
            this.apply_addtime = apply_addtime;
        }

        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
        }

        public String getLxfs() {
            return lxfs;
        }

        public void setLxfs(String lxfs) {
            this.lxfs = lxfs;
        }

        public String getCompany_audit() {
            return company_audit;
        }

        public void setCompany_audit(String company_audit) {
            this.company_audit = company_audit;
        }

        public String getDatewage() {
            return datewage;
        }

        public void setDatewage(String datewage) {
            this.datewage = datewage;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        public String getCategory_cn() {
            return category_cn;
        }

        public void setCategory_cn(String category_cn) {
            this.category_cn = category_cn;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getReply_status() {
            return reply_status;
        }

        public void setReply_status(String reply_status) {
            this.reply_status = reply_status;
        }

        public String getJtype() {
            return jtype;
        }

        public void setJtype(String jtype) {
            this.jtype = jtype;
        }

        public String getJtype_cn() {
            return jtype_cn;
        }

        public void setJtype_cn(String jtype_cn) {
            this.jtype_cn = jtype_cn;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }
    }
}
