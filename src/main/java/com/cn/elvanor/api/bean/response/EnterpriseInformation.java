/*
 * Holds an employer's contact card as a status, a message and a DataBean. The DataBean carries the
 * company name, logo, score, contact, telephone, the wechat_code and weixin strings, an audit
 * state and rating tags. Every value but the tag list is a string stored unchanged. The tag rows
 * reuse TaskDetailsResponse.DataBean.CategoryGevalBean through an empty subclass.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.getComContact: an employer's contact card.
 */
public class EnterpriseInformation extends BaseResponse {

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

    public static class DataBean {

        /**
         * wechat_code and weixin are two separate strings, and neither is filled from the other
         * here.
         */
        private String wechat_code;
        private String logo;
        private String companyname;
        /**
         * geval_scores is text here, as in CompanyResponse but unlike the float in
         * CommentResponse, so parse it before comparing scores.
         */
        private String geval_scores;
        private String contact;
        /**
         * telephone is kept as the text given, with no format check, so leading zeros or a plus
         * sign survive.
         */
        private String telephone;
        private String weixin;
        /**
         * company_audit is text, so any test of the audit state compares strings, not numbers.
         */
        private String company_audit;
        /**
         * The tag list is null until set and is returned as the stored reference.
         */
        private List<CategoryGevalBean> category_geval;

        public String getWechat_code() {
            return wechat_code;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getGeval_scores() {
            return geval_scores;
        }

        public void setGeval_scores(String geval_scores) {
            this.geval_scores = geval_scores;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getCompany_audit() {
            return company_audit;
        }

        public void setCompany_audit(String company_audit) {
            this.company_audit = company_audit;
        }

        public List<CategoryGevalBean> getCategory_geval() {
            return category_geval;
        }

        public void setCategory_geval(List<CategoryGevalBean> category_geval) {
            this.category_geval = category_geval;
        }

        public static class CategoryGevalBean extends TaskDetailsResponse.DataBean.CategoryGevalBean {
        }
    }
}
