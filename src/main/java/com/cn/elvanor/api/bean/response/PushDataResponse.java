/*
 * Holds a decoded section refresh: a status, a message and one DataBean with a single list of
 * ListBean rows. Each row extends the home job row type and adds four Strings, so one shape can
 * carry a row from any section. None of the four added fields names the section, and the bean does
 * not record which section was requested.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.pushData: one home section (tasks, offline jobs or online jobs) again.
 */
public class PushDataResponse extends BaseResponse {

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
         * Rows stay in received order; the list is null when never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A row of any of the three sections; HomeFragment copies it into that section's row type.
         */
        public static class ListBean extends IndexDataResponse.DataBean.JobsListBean {

            /**
             * small_img, addtime, type_name and wage are the fields a row carries beyond the
             * inherited job row; a key absent from the reply leaves its field null.
             */
            private String small_img;
            private String addtime;
            private String type_name;
            /**
             * A String, so parse it before any arithmetic; a blank value makes Integer.parseInt
             * throw.
             */
            private String wage;

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getWage() {
                return wage;
            }

            public void setWage(String wage) {
                this.wage = wage;
            }
        }
    }
}
