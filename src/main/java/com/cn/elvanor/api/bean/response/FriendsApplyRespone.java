/*
 * Holds an int status and a list of DataBean records, each with five String values that are set
 * and read through plain accessors; nothing is validated or copied, so getData() returns the very
 * list last passed to setData().
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

public class FriendsApplyRespone extends BaseResponse {

    private int status;
    /**
     * Null until set, so a caller iterating getData() must check for null, while an empty list
     * simply yields no records.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String apply_uid;
        private String apply_username;
        private String apply_fullname;
        /**
         * Kept as a String, so testing it against a number needs parsing or a string comparison
         * such as "1".equals(value) rather than ==.
         */
        private String apply_state;
        private String photo_img;

        public String getApply_uid() {
            return apply_uid;
        }

        public void setApply_uid(String apply_uid) {
            this.apply_uid = apply_uid;
        }

        public String getApply_username() {
            return apply_username;
        }

        public void setApply_username(String apply_username) {
            this.apply_username = apply_username;
        }

        public String getApply_fullname() {
            return apply_fullname;
        }

        public void setApply_fullname(String apply_fullname) {
            this.apply_fullname = apply_fullname;
        }

        public String getApply_state() {
            return apply_state;
        }

        public void setApply_state(String apply_state) {
            this.apply_state = apply_state;
        }

        public String getPhoto_img() {
            return photo_img;
        }

        public void setPhoto_img(String photo_img) {
            this.photo_img = photo_img;
        }
    }
}
