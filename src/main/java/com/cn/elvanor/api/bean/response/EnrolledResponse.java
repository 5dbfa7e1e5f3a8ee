/*
 * Holds a job's sign-up list as a status, a message and a DataBean with a count and the applicant
 * rows. The rows reuse TaskDetailsResponse.DataBean.ApplyListBean unchanged through an empty
 * subclass.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.gplist: who signed up for a job.
 */
public class EnrolledResponse extends BaseResponse {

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
         * apply_count is stored separately from apply_list and is never derived from its size, so
         * the two can differ. For example, a count of 12 beside a list of 10 rows is kept as is.
         */
        private int apply_count;
        private List<ApplyListBean> apply_list;

        public int getApply_count() {
            return apply_count;
        }

        public void setApply_count(int apply_count) {
            this.apply_count = apply_count;
        }

        public List<ApplyListBean> getApply_list() {
            return apply_list;
        }

        public void setApply_list(List<ApplyListBean> apply_list) {
            this.apply_list = apply_list;
        }

        public static class ApplyListBean extends TaskDetailsResponse.DataBean.ApplyListBean {
        }
    }
}
