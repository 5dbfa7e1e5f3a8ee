/*
 * Holds one decoded reply as plain mutable state: a status code and message at the top, then a
 * data object with a unit string and a list of point options, each option an int amount plus a
 * boolean flag. No method validates or computes anything; every getter returns exactly what the
 * matching setter stored.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.shangData: the point amounts an author can be tipped.
 */
public class ShangBeanResponse extends BaseResponse {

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

        private String unit;
        private List<PointslistBean> pointslist;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public List<PointslistBean> getPointslist() {
            return pointslist;
        }

        public void setPointslist(List<PointslistBean> pointslist) {
            this.pointslist = pointslist;
        }

        /**
         * Fields left unset read as 0 and false, so an option whose flag was never set looks the
         * same as one whose chose was explicitly set to false.
         */
        public static class PointslistBean {

            private int points;
            private boolean chose;

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public boolean isChose() {
                return chose;
            }

            public void setChose(boolean chose) {
                this.chose = chose;
            }
        }
    }
}
