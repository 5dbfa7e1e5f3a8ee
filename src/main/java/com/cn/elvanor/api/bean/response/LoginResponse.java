/*
 * Holds a decoded sign-in reply: an int status, a message, and one DataBean whose String fields
 * carry the session token and id together with the account name, signature and ids returned for
 * the same user. The bean only stores them; keeping them for later requests is up to the caller.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

/**
 * Reply of a sign-in: the session and the IM account.
 */
public class LoginResponse extends BaseResponse {

    private int status;
    private String msg;
    /**
     * Null until set, so read status before touching the session fields.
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
         * token and session_id are two separate values; the bean neither ties one to the other nor
         * checks either.
         */
        private String token;
        private String session_id;
        private String username;
        /**
         * Held beside username and userid as a plain String, which the getter returns unchanged.
         */
        private String usersig;
        private String userid;
        private String mobile;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUsersig() {
            return usersig;
        }

        public void setUsersig(String usersig) {
            this.usersig = usersig;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
