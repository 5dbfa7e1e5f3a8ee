/*
 * Holds a response made of two int values and a list of DataBean records, each record holding
 * twenty-three String fields and one int. Data flows only through accessors: setters store the
 * given reference or value and getters return it, with no parsing, checks or copying. A reader
 * walks getData() and then each record's getters. The list and every String field stay null until
 * set, and the int fields stay 0.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

public class InterviewResponse extends BaseResponse {

    private int status;
    private int login;
    /**
     * Returned as stored by getData(), so code that sorts or filters the result in place changes
     * the list held here for every later reader.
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
     * Static nested so it can be built on its own, with no enclosing InterviewResponse; records
     * are independent of one another and of the outer values.
     */
    public static class DataBean {

        /**
         * Identifiers such as did, jid and the *_id fields are Strings, so equality must use
         * equals() rather than ==, and "7" and "07" count as different values here.
         */
        private String did;
        private String resume_uid;
        private String jobs_id;
        private String jobs_name;
        private String company_id;
        private String company_uid;
        /**
         * Kept as a String, so leading zeros or a plus sign survive as given; they would be lost
         * if this were an int or long.
         */
        private String telephone;
        private String jid;
        private String nature;
        private String company_audit;
        private String datewage;
        private String district_cn;
        private String category_cn;
        /**
         * Held apart from settlement_type_cn, and setting either one leaves the other unchanged,
         * so code that changes one must set both to keep them in step.
         */
        private String settlement_type;
        private String stoptime;
        /**
         * The only int in DataBean: it defaults to 0 when never set, while every other field
         * defaults to null, so absent values show up differently depending on the field.
         */
        private int is_dis;
        private String jtype;
        private String jtype_cn;
        private String company_audit_cn;
        private String sedate;
        /**
         * Times such as stoptime, daotime and endtime are plain Strings that nothing here parses,
         * so ordering two of them as strings only works if they share one fixed-width format.
         */
        private String daotime;
        private String endtime;
        private String unit;
        private String settlement_type_cn;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getResume_uid() {
            return resume_uid;
        }

        public void setResume_uid(String resume_uid) {
            this.resume_uid = resume_uid;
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

        public String getCompany_uid() {
            return company_uid;
        }

        public void setCompany_uid(String company_uid) {
            this.company_uid = company_uid;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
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

        public String getSettlement_type() {
            return settlement_type;
        }

        public void setSettlement_type(String settlement_type) {
            this.settlement_type = settlement_type;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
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

        public String getCompany_audit_cn() {
            return company_audit_cn;
        }

        public void setCompany_audit_cn(String company_audit_cn) {
            this.company_audit_cn = company_audit_cn;
        }

        public String getSedate() {
            return sedate;
        }

        public void setSedate(String sedate) {
            this.sedate = sedate;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSettlement_type_cn() {
            return settlement_type_cn;
        }

        public void setSettlement_type_cn(String settlement_type_cn) {
            this.settlement_type_cn = settlement_type_cn;
        }
    }
}
