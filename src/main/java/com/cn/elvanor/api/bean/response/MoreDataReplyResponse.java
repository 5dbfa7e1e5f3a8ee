/*
 * Holds a decoded comment page: a status, a message and one DataBean wrapping a single list of
 * ListBean rows. Each row is an unchanged StrategyDetailResponse comment, so code written for that
 * comment type takes these rows as they are.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.moreDataRy: a page of an article's comments.
 */
public class MoreDataReplyResponse extends BaseResponse {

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
         * Null until set; the bean carries no page number or total, so whether more pages follow
         * is judged from the list alone.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A comment and its replies, as in StrategyDetailResponse.
         */
        public static class ListBean extends StrategyDetailResponse.DataBean.CommentListBean {
        }
    }
}
