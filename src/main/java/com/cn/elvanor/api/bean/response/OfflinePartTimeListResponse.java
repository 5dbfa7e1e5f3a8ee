/*
 * Holds a decoded page of offline listings: a status, a message and one DataBean with a single
 * jobs_list, in which job rows and advert rows share one type. Each JobsListBean inherits the
 * SearchResponse job fields and adds four Strings meant for advert rows. A reader must therefore
 * tell the two kinds apart by adtype before choosing which fields to read.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.offlinePartTimeList: a page of offline jobs (adtype 1) and adverts (adtype 2).
 */
public class OfflinePartTimeListResponse extends BaseResponse {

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
         * Job and advert rows sit in the same list in received order; the bean neither splits nor
         * reorders them.
         */
        private List<JobsListBean> jobs_list;

        public List<JobsListBean> getJobs_list() {
            return jobs_list;
        }

        public void setJobs_list(List<JobsListBean> jobs_list) {
            this.jobs_list = jobs_list;
        }

        /**
         * A job row as in SearchResponse; an advert row (adtype 2) fills content, explain_type,
         * url and aid.
         */
        public static class JobsListBean extends SearchResponse.DataBean {

            /**
             * Read these four fields on an advert row; on any row they hold only what the reply
             * sent, and they are null where it omitted them.
             */
            private String content;
            private String explain_type;
            /**
             * Stored as received; the bean does not check that it is a well-formed link.
             */
            private String url;
            private String aid;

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
