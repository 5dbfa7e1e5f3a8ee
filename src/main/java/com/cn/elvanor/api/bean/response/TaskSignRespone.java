/*
 * Holds a single reply as a plain bean tree: status and message at the top, and a data object with
 * several independent lists plus scalar totals and links. The lists are notices, a run of sign-in
 * days, two task lists that share one record type, and advert entries. Nothing is computed here:
 * each getter returns the stored value, lists are handed out by reference, unset lists read as
 * null and unset ints read as 0. The two task lists are told apart only by which field holds them,
 * since both use TaskBean.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.task_sign: the points page (sign-in week, daily and one-time tasks, adverts).
 */
public class TaskSignRespone extends BaseResponse {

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

        private List<NoticeBean> notice;
        /**
         * mall_status is a String and mall_url is set separately; nothing here hides or clears the
         * url based on the status.
         */
        private String mall_status;
        private String mall_url;
        /**
         * sign_task and today_sign are set separately, so today_sign need not agree with the
         * is_sign flags in the list, and this class does not recompute one from the other.
         */
        private List<SignTaskBean> sign_task;
        /**
         * today_task and one_task use the same TaskBean type, and a record does not note which
         * list it came from. Code that passes a TaskBean on must carry that context itself.
         */
        private List<TaskBean> today_task;
        private List<TaskBean> one_task;
        /**
         * today_point, total_points, today_count and user_money are Strings, so sums need parsing:
         * Integer.parseInt("120") + Integer.parseInt("30") gives 150, while joining them as text
         * gives "12030". A null or non-integer text such as "1.5" makes parseInt throw
         * NumberFormatException.
         */
        private String today_point;
        private String total_points;
        private String today_count;
        private String user_money;
        private String invit_url;
        private String pointexp_url;
        /**
         * today_sign is an int, unlike the String totals above, and reads 0 when unset.
         */
        private int today_sign;
        private List<AdcenterBean> adcenter;

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public String getMall_status() {
            return mall_status;
        }

        public void setMall_status(String mall_status) {
            this.mall_status = mall_status;
        }

        public String getMall_url() {
            return mall_url;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }

        public List<SignTaskBean> getSign_task() {
            return sign_task;
        }

        public void setSign_task(List<SignTaskBean> sign_task) {
            this.sign_task = sign_task;
        }

        public List<TaskBean> getToday_task() {
            return today_task;
        }

        public void setToday_task(List<TaskBean> today_task) {
            this.today_task = today_task;
        }

        public List<TaskBean> getOne_task() {
            return one_task;
        }

        public void setOne_task(List<TaskBean> one_task) {
            this.one_task = one_task;
        }

        public String getToday_point() {
            return today_point;
        }

        public void setToday_point(String today_point) {
            this.today_point = today_point;
        }

        public String getTotal_points() {
            return total_points;
        }

        public void setTotal_points(String total_points) {
            this.total_points = total_points;
        }

        public String getToday_count() {
            return today_count;
        }

        public void setToday_count(String today_count) {
            this.today_count = today_count;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getInvit_url() {
            return invit_url;
        }

        public void setInvit_url(String invit_url) {
            this.invit_url = invit_url;
        }

        public String getPointexp_url() {
            return pointexp_url;
        }

        public void setPointexp_url(String pointexp_url) {
            this.pointexp_url = pointexp_url;
        }

        public int getToday_sign() {
            return today_sign;
        }

        public void setToday_sign(int today_sign) {
            this.today_sign = today_sign;
        }

        public List<AdcenterBean> getAdcenter() {
            return adcenter;
        }

        public void setAdcenter(List<AdcenterBean> adcenter) {
            this.adcenter = adcenter;
        }

        public static class NoticeBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class SignTaskBean {

            /**
             * day, is_day, is_sign and points are ints and date is a String. Nothing links date to
             * day, so they agree only if the values that filled them agree.
             */
            private int day;
            private int is_day;
            private String date;
            private int is_sign;
            /**
             * points here is an int while TaskBean.points is a String, so the two cannot be added
             * until the String is parsed.
             */
            private int points;

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getIs_day() {
                return is_day;
            }

            public void setIs_day(int is_day) {
                this.is_day = is_day;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getIs_sign() {
                return is_sign;
            }

            public void setIs_sign(int is_sign) {
                this.is_sign = is_sign;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }
        }

        public static class TaskBean {

            private String id;
            private String title;
            /**
             * points and times are Strings while done_count is an int. Comparing done_count 2 with
             * times "3" therefore needs Integer.parseInt(times) first.
             */
            private String points;
            private String times;
            /**
             * t_alias and buttxt are held as text, and nothing in this class interprets them.
             */
            private String t_alias;
            private String img;
            private int done_count;
            /**
             * is_dis is an int flag that reads 0 when unset.
             */
            private int is_dis;
            private String unit;
            private String buttxt;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public String getT_alias() {
                return t_alias;
            }

            public void setT_alias(String t_alias) {
                this.t_alias = t_alias;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getDone_count() {
                return done_count;
            }

            public void setDone_count(int done_count) {
                this.done_count = done_count;
            }

            public int getIs_dis() {
                return is_dis;
            }

            public void setIs_dis(int is_dis) {
                this.is_dis = is_dis;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getButtxt() {
                return buttxt;
            }

            public void setButtxt(String buttxt) {
                this.buttxt = buttxt;
            }
        }

        /**
         * Adds no members, so an AdcenterBean holds exactly the fields of
         * IndexDataResponse.DataBean.ShowIndexAdsBean and can be passed wherever that type is
         * expected.
         */
        public static class AdcenterBean extends IndexDataResponse.DataBean.ShowIndexAdsBean {
        }
    }
}
