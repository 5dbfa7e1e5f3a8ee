/*
 * Holds the result of a recommended-job list request as plain mutable data. An outer object
 * carries an int status, an int login, a message and a DataBean, and that DataBean wraps a list of
 * ListBean entries, one per job. Nothing here validates, converts or computes anything: each
 * setter stores its argument as is, and each getter returns the stored value or reference, so the
 * object graph reads back exactly as it was filled. Callers reach a job through getData(), then
 * getList(), then an element, and must allow for null at each step.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Subclass of BaseResponse whose four fields are private to this class and reached only through
 * the accessors below.
 */
public class RecommendJobListResponse extends BaseResponse {

    /**
     * Both int fields read as 0 until set, so a 0 read back cannot tell an explicit zero from a
     * value never filled, while data and msg read as null instead.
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
     * Returns null until setData is called, so chaining getData().getList() without a check throws
     * NullPointerException in that case.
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
     * Static nested, so it can be built without an outer response instance; it adds one level
     * between the response and the job entries.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later additions or removals in that list
         * show up through getList, and a null argument makes getList return null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One job entry in which every field is a String left null until its setter runs.
         * Numeric-looking values such as wage or refresh are never parsed here, so callers must
         * convert and check them.
         */
        public static class ListBean {

            private String id;
            private String uid;
            /**
             * Field names keep their underscores and the accessor names mirror them, for example
             * jobs_name with getJobs_name; renaming one side still compiles but leaves the pair
             * out of step.
             */
            private String jobs_name;
            private String small_img;
            /**
             * stoptime and stop_time, declared further down, are two separate fields with separate
             * accessors; setting one leaves the other unchanged.
             */
            private String stoptime;
            private String addtime;
            private String jtype;
            private String type_name;
            private String wage;
            private String company_audit_cn;
            private String audit_type;
            private String prop;
            private String prop_cn;
            private String refresh;
            private String refresh_cn;
            private String district_cn;
            private String company_audit;
            private String datewage;
            private String nature;
            private String category_cn;
            private String settlement_type;
            /**
             * is_favor is text here, while the entry in SearchResponse holds it as an int, so code
             * moving values between the two must convert.
             */
            private String is_favor;
            private String jtype_cn;
            private String unit;
            private String sedate;
            private String settlement_type_cn;
            private String stop_time;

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

            public String getJobs_name() {
                return jobs_name;
            }

            public void setJobs_name(String jobs_name) {
                this.jobs_name = jobs_name;
            }

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getStoptime() {
                return stoptime;
            }

            public void setStoptime(String stoptime) {
                this.stoptime = stoptime;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getJtype() {
                return jtype;
            }

            public void setJtype(String jtype) {
                this.jtype = jtype;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getWage() {
                return wage;
            }

            public void setWage(String wage) {
                this.wage = wage;
            }

            public String getCompany_audit_cn() {
                return company_audit_cn;
            }

            public void setCompany_audit_cn(String company_audit_cn) {
                this.company_audit_cn = company_audit_cn;
            }

            public String getAudit_type() {
                return audit_type;
            }

            public void setAudit_type(String audit_type) {
                this.audit_type = audit_type;
            }

            public String getProp() {
                return prop;
            }

            public void setProp(String prop) {
                this.prop = prop;
            }

            public String getProp_cn() {
                return prop_cn;
            }

            public void setProp_cn(String prop_cn) {
                this.prop_cn = prop_cn;
            }

            public String getRefresh() {
                return refresh;
            }

            public void setRefresh(String refresh) {
                this.refresh = refresh;
            }

            public String getRefresh_cn() {
                return refresh_cn;
            }

            public void setRefresh_cn(String refresh_cn) {
                this.refresh_cn = refresh_cn;
            }

            public String getDistrict_cn() {
                return district_cn;
            }

            public void setDistrict_cn(String district_cn) {
                this.district_cn = district_cn;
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

            public String getNature() {
                return nature;
            }

            public void setNature(String nature) {
                this.nature = nature;
            }

            public String getCategory_cn() {
                return category_cn;
            }

            public void setCategory_cn(String category_cn) {
                this.category_cn = category_cn;
            }

            public String getSettlement_type() {
                return settlement_type;
            }

            public void setSettlement_type(String settlement_type) {
                this.settlement_type = settlement_type;
            }

            public String getIs_favor() {
                return is_favor;
            }

            public void setIs_favor(String is_favor) {
                this.is_favor = is_favor;
            }

            public String getJtype_cn() {
                return jtype_cn;
            }

            public void setJtype_cn(String jtype_cn) {
                this.jtype_cn = jtype_cn;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getSedate() {
                return sedate;
            }

            public void setSedate(String sedate) {
                this.sedate = sedate;
            }

            public String getSettlement_type_cn() {
                return settlement_type_cn;
            }

            public void setSettlement_type_cn(String settlement_type_cn) {
                this.settlement_type_cn = settlement_type_cn;
            }

            /**
             * Returns only what setStop_time stored; it never falls back to stoptime when this one
             * is null.
             */
            public String getStop_time() {
                return stop_time;
            }

            public void setStop_time(String stop_time) {
                this.stop_time = stop_time;
            }
        }
    }
}
