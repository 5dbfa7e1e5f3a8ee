/*
 * Holds one response whose data is a single DataBean, not a list: that object carries three String
 * values and a list of JobspoolBean records with eleven String fields each. A reader goes through
 * getData(), then getJobspool(), then each record's getters. Any of those levels is null when
 * never set. Accessors only store and return values; msg, status and login sit beside data and are
 * never consulted when it is set.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

public class JobsSpecialResponse extends BaseResponse {

    /**
     * A single DataBean rather than a list, so getData() yields at most one object, and its
     * records come only through getJobspool().
     */
    private DataBean data;
    private String msg;
    /**
     * status and login are ints and read 0 until set, so 0 cannot be told apart from a missing
     * value.
     */
    private int status;
    private int login;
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

    /**
     * Static so the payload object needs no enclosing JobsSpecialResponse; JobspoolBean is static
     * in turn, so list items stand alone.
     */
    public static class DataBean {

        private String id;
        private String titlie;
        private String banner;
        private List<JobspoolBean> jobspool;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitlie() {
            return titlie;
        }

        public void setTitlie(String titlie) {
            this.titlie = titlie;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        /**
         * Returns the held list itself, so removing an item through the result removes it for
         * every holder of this DataBean.
         */
        public List<JobspoolBean> getJobspool() {
            return jobspool;
        }

        public void setJobspool(List<JobspoolBean> jobspool) {
            this.jobspool = jobspool;
        }

        /**
         * Shares most of its field names with the ListBean records in CompanyJobListResponse but
         * is a separate type, so a JobspoolBean cannot be passed where a ListBean is expected
         * without copying fields.
         */
        public static class JobspoolBean {
            private String datewage;
            private String jobs_id;
            private String uid;
            private String jtype;
            private String jobs_name;
            private String stoptime;
            private String sedate;
            private String district_cn;
            private String jtype_cn;
            /**
             * company_audit and company_audit_cn are set independently, and changing one leaves
             * the other as it was, so both must be set together to stay consistent.
             */
            private String company_audit;
            private String company_audit_cn;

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

            public String getSedate() {
                return sedate;
            }

            public void setSedate(String sedate) {
                this.sedate = sedate;
            }

            public String getDistrict_cn() {
                return district_cn;
            }

            public void setDistrict_cn(String district_cn) {
                this.district_cn = district_cn;
            }

            public String getDatewage() {
                return datewage;
            }

            public void setDatewage(String datewage) {
                this.datewage = datewage;
            }

            public String getJtype_cn() {
                return jtype_cn;
            }

            public void setJtype_cn(String jtype_cn) {
                this.jtype_cn = jtype_cn;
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
        }
    }
}
