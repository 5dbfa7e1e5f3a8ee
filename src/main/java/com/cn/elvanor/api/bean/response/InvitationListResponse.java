/*
 * Holds a decoded invitation reply as plain getters and setters: the outer object carries an int
 * status, a message and one DataBean, and the DataBean carries two independent lists, one of
 * ranked entries and one of ticker lines. No method computes, checks or sorts anything, so order
 * and ranking come only from the stored values.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.get_invitation_list: the invite ranking and the ticker lines.
 */
public class InvitationListResponse extends BaseResponse {

    /**
     * A primitive int, so a reply with no status reads 0 rather than null.
     */
    private int status;
    private String msg;
    /**
     * Null until set, so callers must check it before reaching either list.
     */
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
         * Either list stays null when never set, which is distinct from an empty list.
         */
        private List<InvListBean> inv_list;
        private List<TopListBean> top_list;

        public List<InvListBean> getInv_list() {
            return inv_list;
        }

        public void setInv_list(List<InvListBean> inv_list) {
            this.inv_list = inv_list;
        }

        public List<TopListBean> getTop_list() {
            return top_list;
        }

        public void setTop_list(List<TopListBean> top_list) {
            this.top_list = top_list;
        }

        public static class InvListBean {

            private String nickName;
            private int points;
            /**
             * The rank position as received; the bean does not order the list by it or by points.
             */
            private int sort;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        public static class TopListBean {

            /**
             * One line of ticker text; this is the only thing the class holds.
             */
            private String msg;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
