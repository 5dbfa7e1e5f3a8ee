/*
 * Holds the online-job listing reply: a category tree and one mixed list in which each row is
 * either a job or an advert. CategoryBean rows hold ValueBean children, and JobsOnlineListBean
 * keeps the job fields and the advert fields side by side in one flat class, so the adtype string
 * is what tells a reader which half to use. Below the outer int status, every field is a String or
 * a list, stored and returned by reference.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.indexNews and Api.indexSearchNews: online-job categories and a page of
 * online jobs (adtype 1) and adverts (adtype 2).
 */
public class IndexNewsResponse extends BaseResponse {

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

    /**
     * category and jobsOnlineList are independent lists; a null one means it was never set.
     */
    public static class DataBean {

        private List<CategoryBean> category;
        /**
         * Rows of both kinds sit in one list in the reply's order, so a position in it may be a
         * job or an advert.
         */
        private List<JobsOnlineListBean> jobsOnlineList;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<JobsOnlineListBean> getJobsOnlineList() {
            return jobsOnlineList;
        }

        public void setJobsOnlineList(List<JobsOnlineListBean> jobsOnlineList) {
            this.jobsOnlineList = jobsOnlineList;
        }

        /**
         * A top-level category with its children in value; the field named value is a List, not a
         * single value.
         */
        public static class CategoryBean {

            private String id;
            private String name;
            private List<ValueBean> value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * A sub-category; isClick "1" marks the one shown.
             */
            public static class ValueBean {

                private String id;
                private String name;
                /**
                 * A String, so compare with "1".equals(isClick), which returns false rather than
                 * throwing when the field is null.
                 */
                private String isClick;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIsClick() {
                    return isClick;
                }

                public void setIsClick(String isClick) {
                    this.isClick = isClick;
                }
            }
        }

        /**
         * One flat row for both kinds: fields from id to refresh serve jobs and content to aid
         * serve adverts; nothing in the class enforces that only one half is set.
         */
        public static class JobsOnlineListBean {

            /**
             * A String, so a switch or comparison must use "1" and "2", not the ints 1 and 2.
             */
            private String adtype;
            private String id;
            private String jobs_name;
            private String small_img;
            /**
             * wage matches OnlineListBean's name on the home feed, unlike TaskListBean's datewage.
             */
            private String wage;
            private String stoptime;
            private String audit_type;
            private String prop;
            private String refresh;
            /**
             * These four mirror IndexDataResponse's ShowIndexAdsBean by name, but this class does
             * not extend it and is not Serializable, so a row cannot be passed where that advert
             * type is required without copying the fields.
             */
            private String content;
            private String explain_type;
            private String url;
            private String aid;

            /**
             * May return null for a row without adtype, so compare with "1".equals(getAdtype())
             * rather than calling equals on the result.
             */
            public String getAdtype() {
                return adtype;
            }

            public void setAdtype(String adtype) {
                this.adtype = adtype;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJobs_name() {
                return jobs_name;
            }

            public void setJobs_name(String jobs_name) {
                this.jobs_name = jobs_name;
            }

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getWage() {
                return wage;
            }

            public void setWage(String wage) {
                this.wage = wage;
            }

            public String getStoptime() {
                return stoptime;
            }

            public void setStoptime(String stoptime) {
                this.stoptime = stoptime;
            }

            public String getAudit_type() {
                return audit_type;
            }

            public void setAudit_type(String audit_type) {
                this.audit_type = audit_type;
            }

            public String getProp() {
                return prop;
            }

            public void setProp(String prop) {
                this.prop = prop;
            }

            public String getRefresh() {
                return refresh;
            }

            public void setRefresh(String refresh) {
                this.refresh = refresh;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getExplain_type() {
                return explain_type;
            }

            public void setExplain_type(String explain_type) {
                this.explain_type = explain_type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }
        }
    }
}
