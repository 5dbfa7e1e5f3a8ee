/*
 * Holds a decoded ledger reply: a status, a message and one DataBean with a total and a List of
 * ListBean entries, each giving a type label, a time, an operate code and an amount. Every entry
 * value is a String and no total is recalculated here, so total_amount is whatever the reply
 * states, not a sum of the list.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.wallet: the money ledger; operate "1" adds, "2" takes.
 */
public class PayWalletResponse extends BaseResponse {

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
         * Text, not a number; parse it with new BigDecimal(total_amount) to keep cents exact,
         * since a double can round amounts such as 0.1.
         */
        private String total_amount;
        private List<ListBean> list;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String htype_cn;
            private String addtime;
            /**
             * Compare with equals against "1" and "2"; any other value matches neither case, so a
             * display that assumes one of the two must pick a default.
             */
            private String operate;
            /**
             * An amount as text: for example, operate "2" with money "15.00" records 15.00 taken,
             * so a signed running sum applies the sign according to operate.
             */
            private String money;

            public String getHtype_cn() {
                return htype_cn;
            }

            public void setHtype_cn(String htype_cn) {
                this.htype_cn = htype_cn;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getOperate() {
                return operate;
            }

            public void setOperate(String operate) {
                this.operate = operate;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
