/*
 * Holds one response: a status code, a message and a login value plus a single DataBean that
 * describes a company and owns a list of ListBean job entries. Every method only reads or writes
 * its own field, with no checks. Values stay exactly as set, and unset ones stay null or 0. As a
 * BaseResponse subclass it also carries responseType 1.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

public class AuthInfoDetailsResponse extends BaseResponse{

    /**
     * Stays 0 until set, so a default object cannot be told apart from one whose status was set to
     * 0.
     */
    private int status;
    /**
     * Null until setData is called; callers reaching into getData().getList() must check both
     * levels.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as an int alongside status; the two are independent and neither is derived from the
     * other.
     */
    private int login;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the held DataBean reference itself, so changes made through it show in this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Company-level record: name, audit fields, logo, trade, coordinates, address, text contents,
     * counts and the job list.
     */
    public static class DataBean {

        private String company_audit_cn;
        private String companyname;
        /**
         * company_audit and company_audit_cn are separate fields; setting one leaves the other
         * untouched, so a caller must update both if they are meant to match.
         */
        private String company_audit;
        private String company_logo;
        private String trade_cn;
        /**
         * An int that stays 0 when unset; nothing here ties it to the size of list, so the two can
         * disagree.
         */
        private int jobscount;
        /**
         * Coordinates are kept as strings, so any arithmetic on them needs a parse by the caller,
         * which fails on null or non-numeric text.
         */
        private String map_x;
        private String map_y;
        private String address;
        private String contents;
        /**
         * A string, unlike jobscount, so it is not interchangeable with that count without
         * parsing.
         */
        private String percount;
        private List<ListBean> list;

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getCompany_audit() {
            return company_audit;
        }

        public void setCompany_audit(String company_audit) {
            this.company_audit = company_audit;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getTrade_cn() {
            return trade_cn;
        }

        public void setTrade_cn(String trade_cn) {
            this.trade_cn = trade_cn;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getMap_x() {
            return map_x;
        }

        public void setMap_x(String map_x) {
            this.map_x = map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public void setMap_y(String map_y) {
            this.map_y = map_y;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompany_audit_cn() {
            return company_audit_cn;
        }

        public void setCompany_audit_cn(String company_audit_cn) {
            this.company_audit_cn = company_audit_cn;
        }

        public int getJobscount() {
            return jobscount;
        }

        public void setJobscount(int jobscount) {
            this.jobscount = jobscount;
        }

        public String getPercount() {
            return percount;
        }

        public void setPercount(String percount) {
            this.percount = percount;
        }

        /**
         * Returns the stored list itself, or null if it was never set; the caller gets no copy, so
         * adding or removing entries alters this record.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One job entry under DataBean. It is a separate type from the same-named ListBean classes
         * in other response beans, so changes here do not carry over to them.
         */
        public static class ListBean {

            private String jobs_id;
            private String uid;
            private String jtype;
            private String jobs_name;
            /**
             * stoptime, datewage and sedate are kept as raw strings, with no format applied or
             * checked here.
             */
            private String stoptime;
            private String company_audit;
            private String company_audit_cn;
            private String jtype_cn;
            private String district_cn;
            private String datewage;
            private String sedate;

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

            public String getDatewage() {
                return datewage;
            }

            public void setDatewage(String datewage) {
                this.datewage = datewage;
            }
        }
    }
}
