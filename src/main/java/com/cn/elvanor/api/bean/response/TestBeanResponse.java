package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.io.Serializable;

/**
 * Reply that carries only a status and a message. The other replies that carry nothing
 * else extend it, and so does NewsWxCodeResponse. Serializable because SignUpSuccessResponse,
 * which extends NewsWxCodeResponse, travels in an Intent.
 */
public class TestBeanResponse extends BaseResponse implements Serializable {

    private int status;
    private String msg;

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
}
