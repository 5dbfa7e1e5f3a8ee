package com.cn.elvanor.api.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of an online sign-up (Api.applyNews), read by the screens that only look at the
 * WeChat code: status 5 asks for it, and data then carries code and wechat_num.
 * SignUpSuccessResponse, the type the endpoint declares, extends it.
 */
public class NewsWxCodeResponse extends TestBeanResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String code;
        private String wechat_num;
        private List<IndexDataResponse.DataBean.ShowIndexAdsBean> adv;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getWechat_num() {
            return wechat_num;
        }

        public void setWechat_num(String wechat_num) {
            this.wechat_num = wechat_num;
        }

        public List<IndexDataResponse.DataBean.ShowIndexAdsBean> getAdv() {
            return adv;
        }

        public void setAdv(List<IndexDataResponse.DataBean.ShowIndexAdsBean> adv) {
            this.adv = adv;
        }
    }
}
