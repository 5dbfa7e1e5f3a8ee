/*
 * Gson model of the Mine tab advert reply: status, msg and data, whose adperson list holds the
 * adverts. AdpersonBean adds no fields and reuses the home-page advert record, so both replies are
 * read through the same fields.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.userAdvs: the adverts of the Mine tab.
 */
public class AdvUserResponse extends BaseResponse {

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
         * The field name must match the reply's JSON key, because Gson maps keys to field names.
         */
        private List<AdpersonBean> adperson;

        public List<AdpersonBean> getAdperson() {
            return adperson;
        }

        public void setAdperson(List<AdpersonBean> adperson) {
            this.adperson = adperson;
        }

        /**
         * Subclassing lets code written for ShowIndexAdsBean take these items unchanged.
         */
        public static class AdpersonBean extends IndexDataResponse.DataBean.ShowIndexAdsBean {
        }
    }
}
