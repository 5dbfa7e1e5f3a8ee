/*
 * Holds an evaluation's rating as a status, a message and a DataBean with a score string and a
 * list of tag rows, each a value string and an is_dis int. The setters store values as given, and
 * no getter parses, sorts or counts anything.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.company: the rating and tags of an evaluation.
 */
public class CompanyResponse extends BaseResponse {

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
         * The score stays text, for example "4.5". Displaying it needs no conversion, but
         * arithmetic needs Float.parseFloat or similar, which fails on null or non-numeric text.
         */
        private String geval_scores;
        private List<CompanyGevalBean> company_geval;

        public String getGeval_scores() {
            return geval_scores;
        }

        public void setGeval_scores(String geval_scores) {
            this.geval_scores = geval_scores;
        }

        public List<CompanyGevalBean> getCompany_geval() {
            return company_geval;
        }

        public void setCompany_geval(List<CompanyGevalBean> company_geval) {
            this.company_geval = company_geval;
        }

        public static class CompanyGevalBean {

            private String value;
            /**
             * is_dis is an int stored unchanged, and this class gives no meaning to its values.
             */
            private int is_dis;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getIs_dis() {
                return is_dis;
            }

            public void setIs_dis(int is_dis) {
                this.is_dis = is_dis;
            }
        }
    }
}
