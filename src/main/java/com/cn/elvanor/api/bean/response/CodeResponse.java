package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of an SMS code request: data is the session the code belongs to.
 */
public class CodeResponse extends BaseResponse {

    private int status;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
