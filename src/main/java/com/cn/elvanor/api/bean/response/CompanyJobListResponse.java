/*
 * Carries one response as plain mutable state: three top-level values (two ints and a message
 * string) plus a DataBean that pairs an int count with a list of ListBean records, each made only
 * of String fields. Data reaches an item through getData(), then getList(), then the item's
 * getters. Every level can be null when never set, so each step needs a null check. No method
 * validates, converts or copies anything: each setter stores what it is given and each getter
 * hands back that same value.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

public class CompanyJobListResponse extends BaseResponse {

    /**
     * Being an int, this reads 0 both when it was set to 0 and when it was never set, so the two
     * cases cannot be told apart here.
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
     * Static so it can be created without an outer CompanyJobListResponse instance; a non-static
     * inner class would need one.
     */
    public static class DataBean {

        /**
         * Kept apart from list: nothing here ties it to list.size(), so with jobscount 40 and a
         * list of 10 items both getters report their own values.
         */
        private int jobscount;
        private List<ListBean> list;

        public int getJobscount() {
            return jobscount;
        }

        public void setJobscount(int jobscount) {
            this.jobscount = jobscount;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes what
         * later callers see.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Every field in ListBean is a String, including ones that look numeric, so any
             * arithmetic or ordering needs parsing first; compared as strings, "12" sorts before
             * "9".
             */
            private String datewage;
            private String jobs_id;
            private String uid;
            private String jtype;
            private String jobs_name;
            private String stoptime;
            private String company_audit;
            private String company_audit_cn;
            private String jtype_cn;
            private String district_cn;
            private String sedate;
            private String unit;
            private String wage;

            public String getJobs_id() {
                return jobs_id;
            }

            public void setJobs_id(String jobs_id) {
                this.jobs_id = jobs_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getJtype() {
                return jtype;
            }

            public void setJtype(String jtype) {
                this.jtype = jtype;
            }

            public String getJobs_name() {
                return jobs_name;
            }

            public void setJobs_name(String jobs_name) {
                this.jobs_name = jobs_name;
            }

            public String getStoptime() {
                return stoptime;
            }

            public void setStoptime(String stoptime) {
                this.stoptime = stoptime;
            }

            public String getCompany_audit() {
                return company_audit;
            }

            public void setCompany_audit(String company_audit) {
                this.company_audit = company_audit;
            }

            public String getCompany_audit_cn() {
                return company_audit_cn;
            }

            public void setCompany_audit_cn(String company_audit_cn) {
                this.company_audit_cn = company_audit_cn;
            }

            public String getJtype_cn() {
                return jtype_cn;
            }

            public void setJtype_cn(String jtype_cn) {
                this.jtype_cn = jtype_cn;
            }

            public String getDistrict_cn() {
                return district_cn;
            }

            public void setDistrict_cn(String district_cn) {
                this.district_cn = district_cn;
            }

            public String getSedate() {
                return sedate;
            }

            public void setSedate(String sedate) {
                this.sedate = sedate;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getWage() {
                return wage;
            }

            public void setWage(String wage) {
                this.wage = wage;
            }

            public String getDatewage() {
                return datewage;
            }

            public void setDatewage(String datewage) {
                this.datewage = datewage;
            }
        }
    }
}
