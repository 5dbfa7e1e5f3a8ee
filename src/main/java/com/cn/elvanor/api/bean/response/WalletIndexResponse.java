/*
 * Holds the wallet figures from one response: msg, status and login at the top, and a DataBean
 * with money amounts and three int flags. Amounts such as fee, min_money and user_money are kept
 * as Strings, so callers must parse them before comparing or doing arithmetic; this class does
 * neither.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

public class WalletIndexResponse extends BaseResponse {
    private String msg;
    private DataBean data;
    private int status;
    private int login;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public static class DataBean {
        /**
         * min_money_cn is stored separately from min_money, and nothing here derives one from the
         * other.
         */
        private String min_money_cn;
        private String fee;
        private String min_money;
        private String user_money;
        /**
         * is_paypwd, is_audit and wx_bind are ints that read 0 when never set, so an unset flag
         * looks the same as one explicitly set to 0.
         */
        private int is_paypwd;
        private int is_audit;
        private int wx_bind;

        public String getMin_money_cn() {
            return min_money_cn;
        }

        public void setMin_money_cn(String min_money_cn) {
            this.min_money_cn = min_money_cn;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getMin_money() {
            return min_money;
        }

        public void setMin_money(String min_money) {
            this.min_money = min_money;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public int getIs_paypwd() {
            return is_paypwd;
        }

        public void setIs_paypwd(int is_paypwd) {
            this.is_paypwd = is_paypwd;
        }

        public int getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(int is_audit) {
            this.is_audit = is_audit;
        }

        public int getWx_bind() {
            return wx_bind;
        }

        public void setWx_bind(int wx_bind) {
            this.wx_bind = wx_bind;
        }
    }
}
