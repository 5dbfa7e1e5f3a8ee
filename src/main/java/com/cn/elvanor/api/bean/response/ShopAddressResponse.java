/*
 * Holds a status, a message and a list of address records; each record is a flat set of String
 * fields with no logic beyond getters and setters. The list is stored and returned as the same
 * reference, so a caller that changes the returned list changes this object too. An unset list
 * reads as null, not as empty.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Api.addressData: the shipping addresses.
 */
public class ShopAddressResponse extends BaseResponse {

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
     * Serializable: it travels in a Bundle.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field is a String, and String is itself Serializable, so an instance serializes
         * with no extra work. No serialVersionUID is declared, so the JVM derives one from the
         * class's shape, and adding, removing or retyping a field here changes it.
         */
        private String address_id;
        /**
         * Each of these fields is set on its own and no setter updates another, so this class does
         * not keep pcdt and the *_cn names in step.
         */
        private String pcdt;
        private String province_cn;
        private String city_cn;
        private String district_cn;
        private String twon_cn;
        private String address_cn;
        private String consignee;
        private String mobile;
        private String address;
        /**
         * is_default and address_id are text, so they are compared with equals, not with == and
         * not as numbers or booleans.
         */
        private String is_default;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getPcdt() {
            return pcdt;
        }

        public void setPcdt(String pcdt) {
            this.pcdt = pcdt;
        }

        public String getProvince_cn() {
            return province_cn;
        }

        public void setProvince_cn(String province_cn) {
            this.province_cn = province_cn;
        }

        public String getCity_cn() {
            return city_cn;
        }

        public void setCity_cn(String city_cn) {
            this.city_cn = city_cn;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public void setDistrict_cn(String district_cn) {
            this.district_cn = district_cn;
        }

        public String getTwon_cn() {
            return twon_cn;
        }

        public void setTwon_cn(String twon_cn) {
            this.twon_cn = twon_cn;
        }

        public String getAddress_cn() {
            return address_cn;
        }

        public void setAddress_cn(String address_cn) {
            this.address_cn = address_cn;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
