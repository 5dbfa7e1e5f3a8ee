/*
 * Holds an evaluation summary as a status, a message and a DataBean with two counts, an overall
 * score, a list of tag rows and the evaluation rows. Both row types are empty subclasses, so their
 * fields come entirely from the nested beans they extend in TaskDetailsResponse and
 * CommPanyResponse. Changing those classes changes these too.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.myCommentList and Api.companyEvaluation: counts, score, tags and a page
 * of evaluations.
 */
public class CommentResponse extends BaseResponse {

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
         * The two counts are ints that default to 0 when never set, so a real 0 cannot be told
         * apart from a missing value.
         */
        private int comevacount;
        private int resevacount;
        /**
         * geval_scores is a float here, while CompanyResponse and EnterpriseInformation keep a
         * field of the same name as a String. Code shared between them must convert.
         */
        private float geval_scores;
        private List<CategoryGevalBean> category_geval;
        private List<EvaluationBean> evaluation;

        public int getComevacount() {
            return comevacount;
        }

        public void setComevacount(int comevacount) {
            this.comevacount = comevacount;
        }

        public int getResevacount() {
            return resevacount;
        }

        public void setResevacount(int resevacount) {
            this.resevacount = resevacount;
        }

        public float getGeval_scores() {
            return geval_scores;
        }

        public void setGeval_scores(float geval_scores) {
            this.geval_scores = geval_scores;
        }

        public List<CategoryGevalBean> getCategory_geval() {
            return category_geval;
        }

        public void setCategory_geval(List<CategoryGevalBean> category_geval) {
            this.category_geval = category_geval;
        }

        public List<EvaluationBean> getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(List<EvaluationBean> evaluation) {
            this.evaluation = evaluation;
        }

        public static class CategoryGevalBean extends TaskDetailsResponse.DataBean.CategoryGevalBean {
        }

        /**
         * An evaluation, as in CommPanyResponse.
         */
        public static class EvaluationBean extends CommPanyResponse.DataBean.EvaluationBean {
        }
    }
}
