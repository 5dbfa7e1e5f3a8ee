/*
 * Holds a decoded list of nearby jobs: a status, a message and a List of DataBean rows, each a
 * SearchResponse row plus one logo String.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.mapJobs: jobs near a point.
 */
public class MapJobsResponse extends BaseResponse {

    private int status;
    private String msg;
    /**
     * A bare list that is null when never set; an empty list and a missing one differ.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A job row as in SearchResponse, with the company logo.
     */
    public static class DataBean extends SearchResponse.DataBean {

        /**
         * The only field this row adds; every other accessor is inherited, so a row can be passed
         * wherever a SearchResponse row is expected.
         */
        private String company_logo;

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }
    }
}
