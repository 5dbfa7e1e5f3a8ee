/*
 * Holds a decoded real-name reply: an int status and a message for the call, and one DataBean with
 * the verification state, the submitted name and id number, and three identity-card images, each
 * kept in two fields. Every inner value is a String with no parsing or check, so the state code
 * must be compared as text.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of Api.mAuth: the real-name state (status "0" to "3") and what was sent.
 */
public class MemberResponse extends BaseResponse {

    /**
     * The call's status as an int; this is a different field from the String status inside
     * DataBean, which carries the verification state.
     */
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
         * Reached as getData().getStatus(); because it is a String, test it against "0" to "3"
         * with equals, never with ==.
         */
        private String status;
        /**
         * Kept apart from the outer msg; this bean fills neither one from the other.
         */
        private String reason_msg;
        private String real_name;
        /**
         * Held as a String, so any leading zeros in the number survive unchanged.
         */
        private String id_card;
        /**
         * Each of the three images has a plain field and a matching Path field, for example
         * cardImgis and cardImgisPath.
         */
        private String cardImgis;
        private String cardImgthe;
        private String cardImghold;
        /**
         * The Path fields are set only through their own setters; none is filled from the field
         * without the suffix.
         */
        private String cardImgisPath;
        private String cardImgthePath;
        private String cardImgholdPath;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason_msg() {
            return reason_msg;
        }

        public void setReason_msg(String reason_msg) {
            this.reason_msg = reason_msg;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getCardImgis() {
            return cardImgis;
        }

        public void setCardImgis(String cardImgis) {
            this.cardImgis = cardImgis;
        }

        public String getCardImgthe() {
            return cardImgthe;
        }

        public void setCardImgthe(String cardImgthe) {
            this.cardImgthe = cardImgthe;
        }

        public String getCardImghold() {
            return cardImghold;
        }

        public void setCardImghold(String cardImghold) {
            this.cardImghold = cardImghold;
        }

        public String getCardImgisPath() {
            return cardImgisPath;
        }

        public void setCardImgisPath(String cardImgisPath) {
            this.cardImgisPath = cardImgisPath;
        }

        public String getCardImgthePath() {
            return cardImgthePath;
        }

        public void setCardImgthePath(String cardImgthePath) {
            this.cardImgthePath = cardImgthePath;
        }

        public String getCardImgholdPath() {
            return cardImgholdPath;
        }

        public void setCardImgholdPath(String cardImgholdPath) {
            this.cardImgholdPath = cardImgholdPath;
        }
    }
}
