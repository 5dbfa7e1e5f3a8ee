/*
 * Holds the decoded list of report reasons: a status, a message and a List of DataBean rows.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.repoData: the report reasons.
 */
public class ReportResponse extends BaseResponse {

    private int status;
    private String msg;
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
     * Adds nothing to GevalResponse.DataBean, so a reason row has exactly that type's fields and
     * can be passed wherever that type is accepted.
     */
    public static class DataBean extends GevalResponse.DataBean {
    }
}
