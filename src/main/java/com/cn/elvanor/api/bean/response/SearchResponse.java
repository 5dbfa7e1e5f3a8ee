/*
 * Holds the result of a job search as plain mutable data. It carries an int status, an int login,
 * a message and a list of DataBean entries placed directly in data, with no wrapper object between
 * them. Each DataBean describes one job through text fields, except is_favor, which is an int.
 * Setters store their arguments unchanged and getters return the stored values or references, so
 * nothing is validated, parsed or defaulted beyond Java's field defaults. Callers read getData()
 * and check it for null before iterating.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Unlike RecommendJobListResponse, whose data holds an object that wraps the list, data here is
 * the list itself, so getData() yields the entries in one step.
 */
public class SearchResponse extends BaseResponse {

    /**
     * status and login read as 0 until set; data and msg read as null.
     */
    private int status;
    private int login;
    private List<DataBean> data;
    private String msg;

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

    /**
     * Stores the given list reference without copying, so changes a caller makes to that list
     * afterwards are visible through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so entries can be created and filled without an outer SearchResponse
     * instance.
     */
    public static class DataBean {

        private String id;
        private String uid;
        private String nature;
        private String company_id;
        private String companyname;
        private String jobs_name;
        private String stoptime;
        private String refreshtime;
        private String datewage;
        private String district;
        private String district_cn;
        private String topclass;
        private String category;
        private String subclass;
        private String category_cn;
        private String settlement_type;
        /**
         * map_y, map_x and map_range are held as text and never parsed here; a caller needing
         * numbers must convert them and handle null or malformed values itself.
         */
        private String map_y;
        private String map_x;
        private String map_range;
        private String map_cn;
        private String unit;
        private String sedate;
        private String endtime;
        private String daotime;
        private String adtype;
        private String prop;
        private String prop_cn;
        private String refresh;
        private String refresh_cn;
        private String company_audit_cn;
        private String audit_type;
        private String username;
        /**
         * The only int among the entry fields, so it reads as 0 when never set while every String
         * field reads as null; a missing value therefore looks different depending on the field's
         * type.
         */
        private int is_favor;

        private String settlement_type_cn;
        private String company_audit;

        public String getId() {
            return id;
        }


        /**
         * Like every setter in this class, stores the value as given, including null or an empty
         * string, with no trimming or checks.
         */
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

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        /**
         * Accessor order in this class does not follow field order; company_audit's pair appears
         * here although the field is declared last.
         */
        public String getCompany_audit() {
            return company_audit;
        }

        public void setCompany_audit(String company_audit) {
            this.company_audit = company_audit;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getRefreshtime() {
            return refreshtime;
        }

        public void setRefreshtime(String refreshtime) {
            this.refreshtime = refreshtime;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }


        public String getDatewage() {
            return datewage;
        }

        public void setDatewage(String datewage) {
            this.datewage = datewage;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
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

        public String getMap_y() {
            return map_y;
        }

        public void setMap_y(String map_y) {
            this.map_y = map_y;
        }

        public String getMap_x() {
            return map_x;
        }

        public void setMap_x(String map_x) {
            this.map_x = map_x;
        }

        public String getMap_cn() {
            return map_cn;
        }

        public void setMap_cn(String map_cn) {
            this.map_cn = map_cn;
        }



        public String getAdtype() {
            return adtype;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }


        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIs_favor() {
            return is_favor;
        }

        /**
         * Takes an int, so a caller holding is_favor as text, as RecommendJobListResponse's
         * entries do, must parse it first and handle a non-numeric value.
         */
        public void setIs_favor(int is_favor) {
            this.is_favor = is_favor;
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

        /**
         * endtime, daotime, sedate, stoptime and refreshtime are all plain strings; nothing here
         * compares or orders them, so any such comparison belongs to the caller.
         */
        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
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


        /**
         * map_range's accessors sit apart from map_x and map_y but behave the same way, passing
         * the value through untouched.
         */
        public String getMap_range() {
            return map_range;
        }

        public void setMap_range(String map_range) {
            this.map_range = map_range;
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

        /**
         * Independent of settlement_type; setting one never updates the other, so callers that
         * need both must set both.
         */
        public void setSettlement_type_cn(String settlement_type_cn) {
            this.settlement_type_cn = settlement_type_cn;
        }


    }
}
