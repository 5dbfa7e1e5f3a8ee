/*
 * Holds the intention-choice reply with three parallel category lists at the top level rather than
 * under one data object: data, online and tasks. All three row types share DataBean's shape
 * through empty subclasses, so code reading id, categoryname and is_dis works for each.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.intention: the categories a user can pick as job intentions (offline in data,
 * online and tasks beside it); is_dis 1 marks a picked one.
 */
public class IntentionResponse extends BaseResponse {

    private int status;
    private String msg;
    private List<OnlineBean> online;
    private List<TasksBean> tasks;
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

    public List<OnlineBean> getOnline() {
        return online;
    }

    public void setOnline(List<OnlineBean> online) {
        this.online = online;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TasksBean> tasks) {
        this.tasks = tasks;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String categoryname;
        /**
         * An int, so an unset flag reads as 0 and the row counts as not picked; test picked rows
         * with getIs_dis() == 1.
         */
        private int is_dis;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
        }
    }

    /**
     * Adds no members; an OnlineBean or TasksBean is also a DataBean, so one method taking
     * DataBean handles rows from all three lists.
     */
    public static class OnlineBean extends DataBean {
    }

    public static class TasksBean extends DataBean {
    }
}
