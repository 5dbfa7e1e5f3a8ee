/*
 * Holds three ali_-prefixed strings and is built from a string by objectFromData, which passes
 * that string and this class to GsonUtils.GsonToBean.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.tools.GsonUtils;

public class CodeBean {
    private String ali_sessionId;

    private String ali_sig;

    private String ali_token;

    /**
     * Adds no checks before or after the call, so whatever GsonToBean returns reaches the caller
     * unchanged.
     */
    public static CodeBean objectFromData(String str) {

        return GsonUtils.GsonToBean(str, CodeBean.class);
    }

    public String getAli_token() {
        return ali_token;
    }

    public void setAli_token(String ali_token) {
        this.ali_token = ali_token;
    }

    public String getAli_sessionId() {
        return ali_sessionId;
    }

    public void setAli_sessionId(String ali_sessionId) {
        this.ali_sessionId = ali_sessionId;
    }

    public String getAli_sig() {
        return ali_sig;
    }

    public void setAli_sig(String ali_sig) {
        this.ali_sig = ali_sig;
    }
}
