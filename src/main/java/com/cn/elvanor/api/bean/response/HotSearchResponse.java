/*
 * Holds two int values and a list of DataBean records whose six String fields are reached only
 * through getters and setters, with no logic between them. Reading goes through getData() and then
 * each record's accessors. The list is null until setData() runs.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

public class HotSearchResponse extends BaseResponse {

    /**
     * As ints these default to 0, so an unset status and a status of 0 look the same to callers.
     */
    private int status;
    private int login;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String bind_word;
        private String position;
        /**
         * Stored as a String, so a truth test needs an explicit text comparison rather than a
         * boolean check; nothing here converts it.
         */
        private String is_adv;
        private String jobs_id;
        private String jtype;
        private String w_word;

        public String getW_word() {
            return w_word;
        }

        public void setW_word(String w_word) {
            this.w_word = w_word;
        }

        public String getJtype() {
            return jtype;
        }

        public void setJtype(String jtype) {
            this.jtype = jtype;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        public String getBind_word() {
            return bind_word;
        }

        public void setBind_word(String bind_word) {
            this.bind_word = bind_word;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getIs_adv() {
            return is_adv;
        }

        public void setIs_adv(String is_adv) {
            this.is_adv = is_adv;
        }
    }
}
