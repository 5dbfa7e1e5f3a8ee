/*
 * Wraps a single evaluation reply: a status, a message and one DataBean that adds nothing to the
 * evaluation type it extends, so all of its fields and accessors come from that parent.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.lookComment: one evaluation.
 */
public class LookCommentResponse extends BaseResponse {

    private int status;
    private String msg;
    /**
     * Typed as this subclass, so code that expects the parent evaluation type can take it
     * directly.
     */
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

    /**
     * An evaluation, as in CommPanyResponse.
     */
    public static class DataBean extends CommPanyResponse.DataBean.EvaluationBean {
    }
}
