/*
 * Holds one profile reply: status and message at the top, and a data object with scalar text
 * fields, lists of plain strings, two lists of nested records, and three id fields kept next to
 * the matching string lists. Only the data object and its nested records are Serializable; the
 * outer reply is not, so Java serialization writes the data object and what it reaches. Getters
 * return the stored references as they are, with no copying, checking or defaults beyond Java's
 * null and 0.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Api.userInfo: the user's resume. DataBean is Serializable: it travels in an Intent.
 */
public class UserInfoResponse extends BaseResponse {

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
     * No serialVersionUID is declared, so the JVM computes one from the class's structure. Adding,
     * removing or retyping a field changes it, and a copy serialized before the change then fails
     * to deserialize with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * Every scalar here is a String, so arithmetic needs parsing: Integer.parseInt("85") gives
         * 85 for complete_percent, while null or text such as "85%" throws NumberFormatException.
         */
        private String pid;
        private String fullname;
        private String sex;
        /**
         * birthdate and age are set separately; age is not derived from birthdate here, so the two
         * can disagree.
         */
        private String birthdate;
        private String age;
        private String addess;
        private String city;
        private String height;
        /**
         * education and education_cn are independent, and setting one does not update the other.
         */
        private String education;
        private String education_cn;
        private String weixin;
        private String specialty;
        private String avatars;
        /**
         * weixin and wechat_code are separate fields, each set on its own.
         */
        private String wechat_code;
        /**
         * avatars and background_img are held as given; nothing here checks or resolves them.
         */
        private String background_img;
        private String complete_percent;
        private String authentication;
        /**
         * TaskSignRespone.DataBean also has a String user_money; the two are separate objects and
         * nothing keeps them equal.
         */
        private String user_money;
        private String user_point;
        /**
         * Both record lists hold Serializable elements. Whether the list object itself serializes
         * depends on the List implementation that was set, since List does not extend
         * Serializable.
         */
        private List<ResumeUrlBean> resume_url;
        private List<ResumeImgBean> resume_img;
        /**
         * Each name list pairs with a single id String below, e.g. intention_jobs with
         * intention_jobs_id. The class keeps them apart: it does not split the id text or check it
         * against the list size, so any mapping between the two is left to the caller.
         */
        private List<String> intention_jobs;
        private List<String> intention_online;
        private List<String> intention_tasks;
        private String intention_jobs_id;
        private String intention_online_id;
        private String intention_tasks_id;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAddess() {
            return addess;
        }

        public void setAddess(String addess) {
            this.addess = addess;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getEducation_cn() {
            return education_cn;
        }

        public void setEducation_cn(String education_cn) {
            this.education_cn = education_cn;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public String getAvatars() {
            return avatars;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
        }

        public String getWechat_code() {
            return wechat_code;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
        }

        public String getComplete_percent() {
            return complete_percent;
        }

        public void setComplete_percent(String complete_percent) {
            this.complete_percent = complete_percent;
        }

        public String getAuthentication() {
            return authentication;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getUser_point() {
            return user_point;
        }

        public void setUser_point(String user_point) {
            this.user_point = user_point;
        }

        public List<ResumeUrlBean> getResume_url() {
            return resume_url;
        }

        public void setResume_url(List<ResumeUrlBean> resume_url) {
            this.resume_url = resume_url;
        }

        public List<ResumeImgBean> getResume_img() {
            return resume_img;
        }

        public void setResume_img(List<ResumeImgBean> resume_img) {
            this.resume_img = resume_img;
        }

        public List<String> getIntention_jobs() {
            return intention_jobs;
        }

        public void setIntention_jobs(List<String> intention_jobs) {
            this.intention_jobs = intention_jobs;
        }

        public List<String> getIntention_online() {
            return intention_online;
        }

        public void setIntention_online(List<String> intention_online) {
            this.intention_online = intention_online;
        }

        public List<String> getIntention_tasks() {
            return intention_tasks;
        }

        public void setIntention_tasks(List<String> intention_tasks) {
            this.intention_tasks = intention_tasks;
        }

        public String getIntention_jobs_id() {
            return intention_jobs_id;
        }

        public void setIntention_jobs_id(String intention_jobs_id) {
            this.intention_jobs_id = intention_jobs_id;
        }

        public String getIntention_online_id() {
            return intention_online_id;
        }

        public void setIntention_online_id(String intention_online_id) {
            this.intention_online_id = intention_online_id;
        }

        public String getIntention_tasks_id() {
            return intention_tasks_id;
        }

        public void setIntention_tasks_id(String intention_tasks_id) {
            this.intention_tasks_id = intention_tasks_id;
        }

        /**
         * id is an int, unlike the String ids elsewhere in this reply, and reads 0 when unset; url
         * is stored as given.
         */
        public static class ResumeUrlBean implements Serializable {

            private int id;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * img and miximg are independent Strings, and audit is text rather than a number or flag
         * type, so it is compared with equals. Like ResumeUrlBean, this class implements
         * Serializable, so it can be written along with DataBean.
         */
        public static class ResumeImgBean implements Serializable {

            private int id;
            private String img;
            private String miximg;
            private String audit;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMiximg() {
                return miximg;
            }

            public void setMiximg(String miximg) {
                this.miximg = miximg;
            }

            public String getAudit() {
                return audit;
            }

            public void setAudit(String audit) {
                this.audit = audit;
            }
        }
    }
}
