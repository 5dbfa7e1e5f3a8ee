/*
 * Holds the detail reply for one online job: the status and msg, then a DataBean wrapping a single
 * InfoBean. InfoBean carries the job, its company and contact fields, two int flags is_fav and
 * is_signup, and two lists whose row types are borrowed from TaskDetailsResponse by empty
 * subclasses. Setters store references as given and getters return them unchanged.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.jobsDetails: an online job and its company.
 */
public class IndexNewsDetailsResponse extends BaseResponse {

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
     * Only wraps info, so reading any job field goes through data, then info; either level stays
     * null if never set.
     */
    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * All fields but is_fav and is_signup are Strings or lists, so counts and scores need
         * parsing before arithmetic.
         */
        public static class InfoBean {

            /**
             * id and uid are Strings, so compare them with equals.
             */
            private String id;
            private String uid;
            private String url;
            private String jtype;
            private String jobs_name;
            private String username;
            private String companyname;
            private String telephone;
            /**
             * Ints, so an unset flag reads as 0; the home feed's task rows name the favourite flag
             * is_favor.
             */
            private int is_fav;
            private int is_signup;
            /**
             * A String even though is_fav and is_signup beside it are ints; test it as text.
             */
            private String reply_status;
            /**
             * apply_count, jobs_completed_count and company_geval_scores are Strings; parse them
             * before comparing numerically, since "10" sorts before "9" as text.
             */
            private String apply_count;
            private String company_logo;
            private String short_name;
            /**
             * audit_type also appears on IndexNewsResponse's online rows, also as a String.
             */
            private String audit_type;
            private String jobs_completed_count;
            private String contact;
            private String lxtype_cn;
            private String coninformation;
            private String company_geval_scores;
            /**
             * Rows are ApplyListBean, an empty subclass of
             * TaskDetailsResponse.DataBean.ApplyListBean, so they carry exactly that class's
             * members and can go wherever it is accepted.
             */
            private List<ApplyListBean> apply_list;
            /**
             * Same pattern with CategoryGevalBean; both lists are null when never set, not empty.
             */
            private List<CategoryGevalBean> category_geval;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCompanyname() {
                return companyname;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            /**
             * A primitive int holds no null, so an unset flag and an explicit 0 both read as 0.
             */
            public int getIs_fav() {
                return is_fav;
            }

            public void setIs_fav(int is_fav) {
                this.is_fav = is_fav;
            }

            public int getIs_signup() {
                return is_signup;
            }

            public void setIs_signup(int is_signup) {
                this.is_signup = is_signup;
            }

            public String getReply_status() {
                return reply_status;
            }

            public void setReply_status(String reply_status) {
                this.reply_status = reply_status;
            }

            public String getApply_count() {
                return apply_count;
            }

            public void setApply_count(String apply_count) {
                this.apply_count = apply_count;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getAudit_type() {
                return audit_type;
            }

            public void setAudit_type(String audit_type) {
                this.audit_type = audit_type;
            }

            public String getJobs_completed_count() {
                return jobs_completed_count;
            }

            public void setJobs_completed_count(String jobs_completed_count) {
                this.jobs_completed_count = jobs_completed_count;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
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

            public String getCompany_geval_scores() {
                return company_geval_scores;
            }

            public void setCompany_geval_scores(String company_geval_scores) {
                this.company_geval_scores = company_geval_scores;
            }

            /**
             * Returns the live list, so edits through it change this bean.
             */
            public List<ApplyListBean> getApply_list() {
                return apply_list;
            }

            public void setApply_list(List<ApplyListBean> apply_list) {
                this.apply_list = apply_list;
            }

            public List<CategoryGevalBean> getCategory_geval() {
                return category_geval;
            }

            public void setCategory_geval(List<CategoryGevalBean> category_geval) {
                this.category_geval = category_geval;
            }

            /**
             * Adds no members, so any field change belongs in TaskDetailsResponse's class and
             * applies to both replies at once.
             */
            public static class ApplyListBean extends TaskDetailsResponse.DataBean.ApplyListBean {
            }

            /**
             * Likewise empty; an instance of it is also a
             * TaskDetailsResponse.DataBean.CategoryGevalBean.
             */
            public static class CategoryGevalBean extends TaskDetailsResponse.DataBean.CategoryGevalBean {
            }
        }
    }
}
