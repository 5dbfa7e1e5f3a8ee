/*
 * Holds a response of two int values and a list of DataBean records, each with nineteen fields, of
 * which two are ints and the rest Strings. Values only pass through accessors: each setter keeps
 * what it receives and each getter returns it, with no validation or conversion. A caller reads
 * getData() and then each record. No call order is required, but unset references read as null.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

public class JobsOnline extends BaseResponse {

    private int status;
    private int login;
    /**
     * Null until setData() is called, so callers must handle an empty list and a null list
     * separately.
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

    public static class DataBean {

        /**
         * did, personal_uid, jobs_id and company_uid are Strings, so matching records by id must
         * use equals(); == compares references and can fail for equal text.
         */
        private String did;
        private String personal_uid;
        private String jobs_id;
        private String jobs_name;
        private String apply_addtime;
        private String company_uid;
        /**
         * state is an int while state_status is a String. The class keeps them separately and
         * never derives one from the other, so updating state leaves state_status as it was.
         */
        private int state;
        private String wechat_num;
        /**
         * An int, so a never-set record reads 0 here; if 0 is also a real setting, an unset record
         * and that setting cannot be told apart.
         */
        private int is_display;
        private String stoptime;
        private String username;
        private String fullname;
        private String state_status;
        /**
         * wage is a String, so sums or comparisons need parsing first, and Integer.parseInt throws
         * NumberFormatException if the text is not a plain integer.
         */
        private String wage;
        private String type_name;
        private String jtype;
        private String jtype_cn;
        /**
         * Although it holds a count, apply_count is a String: sorting records by it as text puts
         * "10" before "9", so convert it with Integer.parseInt before ordering by number.
         */
        private String apply_count;
        private String company_name;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getWechat_num() {
            return wechat_num;
        }

        public void setWechat_num(String wechat_num) {
            this.wechat_num = wechat_num;
        }

        public int getIs_display() {
            return is_display;
        }

        public void setIs_display(int is_display) {
            this.is_display = is_display;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        public String getState_status() {
            return state_status;
        }

        public void setState_status(String state_status) {
            this.state_status = state_status;
        }

        public String getWage() {
            return wage;
        }

        public void setWage(String wage) {
            this.wage = wage;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getApply_count() {
            return apply_count;
        }

        public void setApply_count(String apply_count) {
            this.apply_count = apply_count;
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
