/*
 * Holds the result of a single task lookup as plain mutable fields. At the top level it has a
 * status code, a login code and one DataBean. The DataBean carries scalar task and company fields
 * plus three lists of nested beans: steps, applications and category entries. There is no logic,
 * validation or parsing, and every accessor reads or writes exactly one field, so callers see
 * whatever was set: null for unset references and 0 for unset ints. Field names stay in snake_case
 * and each getter/setter pair mirrors its field, so any binder that maps by field or property name
 * depends on these exact spellings.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * The accessors below read and write only the fields declared in this class.
 */
public class TaskDetailsResponse extends BaseResponse{
    /**
     * Plain int, so it reads 0 until setStatus is called; no code here interprets its value.
     */
    private int status;
    /**
     * A single object, unlike TaskRespone where data is a list; it stays null until setData is
     * called, so a chained call such as getData().getId() needs a null check first.
     */
    private DataBean data;
    /**
     * Int that defaults to 0; stored and returned unchanged.
     */
    private int login;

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

    /**
     * Static nested, so it can be constructed without an enclosing TaskDetailsResponse instance,
     * which reflective creation needs. Most fields are Strings even where they look numeric or
     * date-like (id, addtime, stoptime, jobs_completed_count), so any comparison or arithmetic
     * needs parsing by the caller. Only is_dis, apply_count, is_favor and is_apply are ints.
     */
    public static class DataBean {
        private String id;
        private String uid;
        private String jobs_name;
        private String companyname;
        private String company_id;
        private String company_audit;
        private String nature;
        private String datewage;
        private String contents;
        private String stoptime;
        private String addtime;
        private String lxfs;
        /**
         * An int here, while id_dis further down is a separate String field; setting one never
         * changes the other.
         */
        private int is_dis;
        private String telephone;
        private String username;
        /**
         * An int count, whereas jobs_completed_count is kept as a String. Neither is derived from
         * the other, and nothing checks this value against the size of apply_list.
         */
        private int apply_count;
        private String jtype;
        private String jtype_cn;
        /**
         * is_favor and is_apply are int flags that default to 0 when never set, so an unset flag
         * reads the same as one set to 0.
         */
        private int is_favor;
        private int is_apply;
        private String did;
        private String contact;
        private String company_logo;
        private String company_geval_scores;
        private String fullname;
        private String refresh;
        /**
         * Each *_cn field (jtype_cn, prop_cn, refresh_cn, lxtype_cn) sits beside a raw field with
         * the same stem. Nothing here keeps a pair in step, so setting one leaves its partner as
         * it was.
         */
        private String prop;
        private String prop_cn;
        private String refresh_cn;
        private String jobs_completed_count;
        private String short_name;
        private String audit_type;
        private String id_dis;
        private String lxtype_cn;
        private String lxtype;
        private String coninformation;
        private String reply_status;
        /**
         * The three lists default to null, not to empty lists. Their getters hand back the same
         * List object that was set, with no copy, so changes made through a returned list show up
         * in this bean.
         */
        private List<TaskStepBean> task_step;
        private List<ApplyListBean> apply_list;
        private List<CategoryGevalBean> category_geval;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public void setJobs_name(String jobs_name) {
            this.jobs_name = jobs_name;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_audit() {
            return company_audit;
        }

        public void setCompany_audit(String company_audit) {
            this.company_audit = company_audit;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getDatewage() {
            return datewage;
        }

        public void setDatewage(String datewage) {
            this.datewage = datewage;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getLxfs() {
            return lxfs;
        }

        public void setLxfs(String lxfs) {
            this.lxfs = lxfs;
        }

        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getApply_count() {
            return apply_count;
        }

        public void setApply_count(int apply_count) {
            this.apply_count = apply_count;
        }

        public String getJtype() {
            return jtype;
        }

        public void setJtype(String jtype) {
            this.jtype = jtype;
        }

        public String getJtype_cn() {
            return jtype_cn;
        }

        public void setJtype_cn(String jtype_cn) {
            this.jtype_cn = jtype_cn;
        }

        public int getIs_favor() {
            return is_favor;
        }

        public void setIs_favor(int is_favor) {
            this.is_favor = is_favor;
        }

        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getCompany_geval_scores() {
            return company_geval_scores;
        }

        public void setCompany_geval_scores(String company_geval_scores) {
            this.company_geval_scores = company_geval_scores;
        }

        /**
         * Returns the stored reference; null means setTask_step was never called or was given
         * null.
         */
        public List<TaskStepBean> getTask_step() {
            return task_step;
        }

        /**
         * Keeps the caller's list itself, so later edits the caller makes to that list are visible
         * here.
         */
        public void setTask_step(List<TaskStepBean> task_step) {
            this.task_step = task_step;
        }

        public List<ApplyListBean> getApply_list() {
            return apply_list;
        }

        public void setApply_list(List<ApplyListBean> apply_list) {
            this.apply_list = apply_list;
        }

        public List<CategoryGevalBean> getCategory_geval() {
            return category_geval;
        }

        public void setCategory_geval(List<CategoryGevalBean> category_geval) {
            this.category_geval = category_geval;
        }

        /**
         * Separate from ApplyListBean's fullname; each bean keeps its own value.
         */
        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getRefresh() {
            return refresh;
        }

        public void setRefresh(String refresh) {
            this.refresh = refresh;
        }

        public String getProp() {
            return prop;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }

        public String getProp_cn() {
            return prop_cn;
        }

        public void setProp_cn(String prop_cn) {
            this.prop_cn = prop_cn;
        }

        public String getRefresh_cn() {
            return refresh_cn;
        }

        public void setRefresh_cn(String refresh_cn) {
            this.refresh_cn = refresh_cn;
        }

        public String getJobs_completed_count() {
            return jobs_completed_count;
        }

        public void setJobs_completed_count(String jobs_completed_count) {
            this.jobs_completed_count = jobs_completed_count;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public String getId_dis() {
            return id_dis;
        }

        public void setId_dis(String id_dis) {
            this.id_dis = id_dis;
        }

        public String getLxtype_cn() {
            return lxtype_cn;
        }

        public void setLxtype_cn(String lxtype_cn) {
            this.lxtype_cn = lxtype_cn;
        }

        public String getLxtype() {
            return lxtype;
        }

        public void setLxtype(String lxtype) {
            this.lxtype = lxtype;
        }

        public String getConinformation() {
            return coninformation;
        }

        public void setConinformation(String coninformation) {
            this.coninformation = coninformation;
        }

        public String getReply_status() {
            return reply_status;
        }

        public void setReply_status(String reply_status) {
            this.reply_status = reply_status;
        }

        /**
         * One entry of task_step: a title, a url and a list of image strings. img is null until
         * setImg is called, so callers must handle both null and an empty list before iterating.
         */
        public static class TaskStepBean {
            private String title;
            private String url;
            private List<String> img;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }
        }

        /**
         * One entry of apply_list. All four fields are Strings, including resume_id and
         * apply_addtime, so sorting by time or matching ids works on text unless the caller parses
         * them first.
         */
        public static class ApplyListBean {
            private String resume_id;
            private String fullname;
            private String avatars;
            private String apply_addtime;

            public String getResume_id() {
                return resume_id;
            }

            public void setResume_id(String resume_id) {
                this.resume_id = resume_id;
            }

            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public String getAvatars() {
                return avatars;
            }

            public void setAvatars(String avatars) {
                this.avatars = avatars;
            }

            public String getApply_addtime() {
                return apply_addtime;
            }

            public void setApply_addtime(String apply_addtime) {
                this.apply_addtime = apply_addtime;
            }
        }

        /**
         * One entry of category_geval: c_id, is_geval and c_num are ints that default to 0, and
         * c_name is the only String.
         */
        public static class CategoryGevalBean {
            private int c_id;
            private String c_name;
            private int is_geval;
            private int c_num;

            public int getC_id() {
                return c_id;
            }

            public void setC_id(int c_id) {
                this.c_id = c_id;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            /**
             * Returns 0 both when never set and when set to 0.
             */
            public int getIs_geval() {
                return is_geval;
            }

            public void setIs_geval(int is_geval) {
                this.is_geval = is_geval;
            }

            public int getC_num() {
                return c_num;
            }

            public void setC_num(int c_num) {
                this.c_num = c_num;
            }
        }
    }
}
