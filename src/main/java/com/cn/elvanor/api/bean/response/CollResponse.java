/*
 * Holds one list-style response: a status code, a message and a list of DataBean entries. Each
 * DataBean is a flat record whose fields cover job details, applications, ads or notices,
 * categories, refresh data and audit labels; all but is_dis are stored as strings. Accessors only
 * read or write their own field, so nothing is converted, validated or kept consistent between
 * related fields.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Extends BaseResponse, so each instance also reports responseType 1 besides the fields below.
 */
public class CollResponse extends BaseResponse {

    /**
     * Stays 0 until set; an int with no range check.
     */
    private int status;
    private String msg;
    /**
     * Null until setData runs; an empty list and a missing one are distinct states that callers
     * must both handle.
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

    /**
     * Returns the stored list reference, not a copy, so edits by the caller change this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list; every field left unset stays null, or 0 for is_dis.
     */
    public static class DataBean {

        /**
         * id and jobs_id are separate strings; nothing here links them, so code must pick the one
         * it means.
         */
        private String id;
        private String jobs_id;
        private String company_uid;
        private String jobs_name;
        private String nature;
        private String company_audit;
        private String datewage;
        private String daotime;
        private String endtime;
        /**
         * district and district_cn are independent fields; setting one does not update the other.
         */
        private String district;
        private String district_cn;
        /**
         * topclass, category and subclass are three separate strings, with category_cn held apart
         * from them further down.
         */
        private String topclass;
        private String category;
        private String subclass;
        private String lxfs;
        private String did;
        private String uid;
        private String unit; //时间单位
        /**
         * Wage is a string next to unit and datewage; combining them for display or arithmetic is
         * left to callers.
         */
        private String wage;
        private String stoptime; //截止时间
        private String sedate;
        /**
         * reply_status is a String here, while EvaluationBean in CommPanyResponse types its
         * reply_status as an int.
         */
        private String reply_status;
        /**
         * Kept as unparsed text, so ordering entries by it as a string works only if every value
         * shares one fixed-width format.
         */
        private String apply_addtime;
        private String prop;
        /**
         * adtype, aid, explain_type, url, content and title sit in the same record as the job
         * fields; which of them are filled depends on what was stored, and the rest stay null.
         */
        private String adtype;
        private String aid;
        private String explain_type;
        private String url;
        private String content;
        private String title;
        private String category_cn;
        private String settlement_type;
        /**
         * The only int field in this record, so it reads 0 when unset instead of null.
         */
        private int is_dis;
        /**
         * company_audit_cn, audit_type and company_audit are three separate audit fields; none is
         * derived from another.
         */
        private String company_audit_cn;
        private String audit_type;
        private String prop_cn;
        private String short_name;
        /**
         * Kept as a string, so it must be parsed before any arithmetic, which fails on null or
         * non-numeric text.
         */
        private String jobs_completed_count;
        /**
         * refresh, refresh_cn and refreshtime are three independent strings, with no ordering or
         * format enforced.
         */
        private String refresh;
        private String refresh_cn;
        private String refreshtime;


        public String getTitle() {
            return title;
        }

        /**
         * Stores the value as given; like every setter here it does no trimming, null check or
         * validation.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getExplain_type() {
            return explain_type;
        }

        public void setExplain_type(String explain_type) {
            this.explain_type = explain_type;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAdtype() {
            return adtype;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public String getProp() {
            return prop;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }

        public String getApply_addtime() {
            return apply_addtime;
        }

        public void setApply_addtime(String apply_addtime) {
            this.apply_addtime = apply_addtime;
        }

        public String getReply_status() {
            return reply_status;
        }

        public void setReply_status(String reply_status) {
            this.reply_status = reply_status;
        }

        public String getSedate() {
            return sedate;
        }

        public void setSedate(String sedate) {
            this.sedate = sedate;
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

        public String getLxfs() {
            return lxfs;
        }

        public void setLxfs(String lxfs) {
            this.lxfs = lxfs;
        }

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

        public String getCompany_uid() {
            return company_uid;
        }

        public void setCompany_uid(String company_uid) {
            this.company_uid = company_uid;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public void setJobs_name(String jobs_name) {
            this.jobs_name = jobs_name;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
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

        public String getDaotime() {
            return daotime;
        }

        public void setDaotime(String daotime) {
            this.daotime = daotime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public void setDistrict_cn(String district_cn) {
            this.district_cn = district_cn;
        }

        public String getTopclass() {
            return topclass;
        }

        public void setTopclass(String topclass) {
            this.topclass = topclass;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSubclass() {
            return subclass;
        }

        public void setSubclass(String subclass) {
            this.subclass = subclass;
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

        /**
         * Returns 0 both when the value was set to 0 and when it was never set.
         */
        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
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

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getJobs_completed_count() {
            return jobs_completed_count;
        }

        public void setJobs_completed_count(String jobs_completed_count) {
            this.jobs_completed_count = jobs_completed_count;
        }

        public String getRefreshtime() {
            return refreshtime;
        }

        public void setRefreshtime(String refreshtime) {
            this.refreshtime = refreshtime;
        }

        /**
         * Returns the raw unit string paired with wage, or null if it was never set.
         */
        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
