/*
 * Holds a company-detail response: status, message and login values plus one DataBean with the
 * company profile, audit labels, coordinates, counts, rating data and three nested lists. Those
 * lists hold CategoryGevalBean category tallies, ListBean job entries and EvaluationBean reviews
 * with reply details. Every method plainly gets or sets one field, so counts and lists are never
 * reconciled, and unset fields stay null or 0.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Subclass of BaseResponse, so responseType is 1 here as well.
 */
public class CommPanyResponse extends BaseResponse {

    /**
     * status and login are independent ints that read 0 when unset.
     */
    private int status;
    /**
     * Null until set; getData().getList() and similar chains need a null check at each step.
     */
    private DataBean data;
    private String msg;
    private int login;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the held DataBean itself, so changes made through it show in this response.
     */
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Company record. It declares its own CategoryGevalBean, ListBean and EvaluationBean types,
     * which are distinct from same-named classes in other response beans.
     */
    public static class DataBean {

        /**
         * id is a string here, with no tie to the jobs_id values found in the nested lists.
         */
        private String id;
        /**
         * short_name and companyname are separate strings; setting one does not fill the other.
         */
        private String short_name;
        private String companyname;
        /**
         * audit, comaudit, company_audit_cn and audit_type are four separate strings. None is
         * computed from another, so a change to one leaves the rest as they were.
         */
        private String audit;
        private String comaudit;
        private String company_audit_cn;
        /**
         * company_logo and trade_cn hold strings as given, with no format check.
         */
        private String company_logo;
        private String trade_cn;
        /**
         * An int that is not kept equal to list.size(); the two can differ.
         */
        private int jobscount;
        /**
         * Coordinates are strings, so map arithmetic needs a parse that fails on null or
         * non-numeric text.
         */
        private String map_x;
        private String map_y;
        private String address;
        private String contents;
        private String percount;
        /**
         * comevacount is an int while category_geval_num is a string; neither is linked to
         * evaluation.size() or category_geval.size().
         */
        private int comevacount;
        private String category_geval_num;
        private String audit_type;
        /**
         * Each of the three lists is null until set, and the getters hand back the stored list
         * itself rather than a copy.
         */
        private List<CategoryGevalBean> category_geval;
        private List<ListBean> list;
        private List<EvaluationBean> evaluation;
        /**
         * A string on this record, while EvaluationBean declares geval_scores as an int, so moving
         * a value between them needs a conversion.
         */
        private String geval_scores;
        /**
         * username is a plain string with no link to the reply or comment nicknames inside
         * evaluation.
         */
        private String username;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getComaudit() {
            return comaudit;
        }

        public void setComaudit(String comaudit) {
            this.comaudit = comaudit;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getTrade_cn() {
            return trade_cn;
        }

        public void setTrade_cn(String trade_cn) {
            this.trade_cn = trade_cn;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getMap_x() {
            return map_x;
        }

        public void setMap_x(String map_x) {
            this.map_x = map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public void setMap_y(String map_y) {
            this.map_y = map_y;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCategory_geval_num() {
            return category_geval_num;
        }

        public void setCategory_geval_num(String category_geval_num) {
            this.category_geval_num = category_geval_num;
        }

        public String getCompany_audit_cn() {
            return company_audit_cn;
        }

        public void setCompany_audit_cn(String company_audit_cn) {
            this.company_audit_cn = company_audit_cn;
        }

        public String getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public int getJobscount() {
            return jobscount;
        }

        public void setJobscount(int jobscount) {
            this.jobscount = jobscount;
        }

        public String getPercount() {
            return percount;
        }

        public void setPercount(String percount) {
            this.percount = percount;
        }

        public int getComevacount() {
            return comevacount;
        }

        public void setComevacount(int comevacount) {
            this.comevacount = comevacount;
        }

        public List<CategoryGevalBean> getCategory_geval() {
            return category_geval;
        }

        public void setCategory_geval(List<CategoryGevalBean> category_geval) {
            this.category_geval = category_geval;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the list wholesale; the previous list is dropped and the new one is stored
         * without copying.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<EvaluationBean> getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(List<EvaluationBean> evaluation) {
            this.evaluation = evaluation;
        }

        public String getGeval_scores() {
            return geval_scores;
        }

        public void setGeval_scores(String geval_scores) {
            this.geval_scores = geval_scores;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One category tally holding c_id, c_name, c_num and is_geval; every field except c_name
         * is an int, so unset ones read 0 rather than null.
         */
        public static class CategoryGevalBean {

            private int c_id;
            private String c_name;
            private int c_num;
            /**
             * No range check limits is_geval to particular values here.
             */
            private int is_geval;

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

            public int getC_num() {
                return c_num;
            }

            public void setC_num(int c_num) {
                this.c_num = c_num;
            }

            public int getIs_geval() {
                return is_geval;
            }

            public void setIs_geval(int is_geval) {
                this.is_geval = is_geval;
            }
        }

        /**
         * Job entry for this company; compared with the ListBean in AuthInfoDetailsResponse, it
         * also carries unit and wage.
         */
        public static class ListBean {

            /**
             * jobs_id is a string here, as in EvaluationBean, so comparing the two needs equals
             * rather than ==.
             */
            private String jobs_id;
            private String uid;
            private String jtype;
            private String jobs_name;
            /**
             * stoptime and sedate are unparsed strings; comparing them as dates needs a parse by
             * the caller.
             */
            private String stoptime;
            private String company_audit;
            private String company_audit_cn;
            /**
             * jtype_cn and jtype are independent; setting one leaves the other untouched.
             */
            private String jtype_cn;
            private String district_cn;
            /**
             * datewage, unit and wage are three separate strings; any combined wage text must be
             * built by the caller.
             */
            private String datewage;
            private String sedate;
            private String unit;
            private String wage;

            public String getJobs_id() {
                return jobs_id;
            }

            public void setJobs_id(String jobs_id) {
                this.jobs_id = jobs_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getJtype() {
                return jtype;
            }

            public void setJtype(String jtype) {
                this.jtype = jtype;
            }

            public String getJobs_name() {
                return jobs_name;
            }

            public void setJobs_name(String jobs_name) {
                this.jobs_name = jobs_name;
            }

            public String getStoptime() {
                return stoptime;
            }

            public void setStoptime(String stoptime) {
                this.stoptime = stoptime;
            }

            public String getCompany_audit() {
                return company_audit;
            }

            public void setCompany_audit(String company_audit) {
                this.company_audit = company_audit;
            }

            public String getCompany_audit_cn() {
                return company_audit_cn;
            }

            public void setCompany_audit_cn(String company_audit_cn) {
                this.company_audit_cn = company_audit_cn;
            }

            public String getJtype_cn() {
                return jtype_cn;
            }

            public void setJtype_cn(String jtype_cn) {
                this.jtype_cn = jtype_cn;
            }

            public String getDistrict_cn() {
                return district_cn;
            }

            public void setDistrict_cn(String district_cn) {
                this.district_cn = district_cn;
            }

            public String getSedate() {
                return sedate;
            }

            public void setSedate(String sedate) {
                this.sedate = sedate;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getWage() {
                return wage;
            }

            public void setWage(String wage) {
                this.wage = wage;
            }

            public String getDatewage() {
                return datewage;
            }

            public void setDatewage(String datewage) {
                this.datewage = datewage;
            }
        }

        /**
         * One review entry: job reference, score, text, time, like and reply data, avatars and
         * nicknames, wage fields and a list of category names.
         */
        public static class EvaluationBean {

            /**
             * id and jobs_id are separate strings; neither is derived from the other.
             */
            private String id;
            private String jobs_id;
            private String jobs_name;
            private String jtype;
            /**
             * An int score, so an unset value reads 0 just like a real score of 0; geval_scores_cn
             * is a separate string that is not derived from it.
             */
            private int geval_scores;
            private String geval_scores_cn;
            /**
             * Raw text, so sorting reviews by it as a string orders them correctly only if every
             * value shares one fixed-width format.
             */
            private String addtime;
            private String comment;
            /**
             * like_num and is_like are independent ints; nothing here adjusts one when the other
             * changes.
             */
            private int like_num;
            /**
             * An int here, unlike the String reply_status in CollResponse entries.
             */
            private int reply_status;
            /**
             * The reply_ and comment_ avatar and nickname fields are four independent strings with
             * no link between them.
             */
            private String reply_avatars;
            private String reply_nickname;
            private String comment_avatars;
            private String comment_nickname;
            private int is_like;
            /**
             * Stored as given; no link to reply_status is enforced, so content may exist whatever
             * reply_status holds.
             */
            private String response_content;
            /**
             * unit and datewage share names with ListBean fields but belong to this review entry,
             * so the two copies are not kept in step.
             */
            private String unit;
            private String datewage;
            /**
             * evatype is a free string with no allowed values enforced here.
             */
            private String evatype;
            /**
             * Null until set; an empty list and a null list are both possible and distinct.
             */
            private List<String> geval_category_cn;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJobs_id() {
                return jobs_id;
            }

            public void setJobs_id(String jobs_id) {
                this.jobs_id = jobs_id;
            }

            public String getJobs_name() {
                return jobs_name;
            }

            public void setJobs_name(String jobs_name) {
                this.jobs_name = jobs_name;
            }

            public String getJtype() {
                return jtype;
            }

            public void setJtype(String jtype) {
                this.jtype = jtype;
            }

            public int getGeval_scores() {
                return geval_scores;
            }

            public void setGeval_scores(int geval_scores) {
                this.geval_scores = geval_scores;
            }

            public String getGeval_scores_cn() {
                return geval_scores_cn;
            }

            public void setGeval_scores_cn(String geval_scores_cn) {
                this.geval_scores_cn = geval_scores_cn;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public int getLike_num() {
                return like_num;
            }

            /**
             * Accepts any int, negatives included; no bound is checked.
             */
            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public int getReply_status() {
                return reply_status;
            }

            public void setReply_status(int reply_status) {
                this.reply_status = reply_status;
            }

            public String getReply_avatars() {
                return reply_avatars;
            }

            public void setReply_avatars(String reply_avatars) {
                this.reply_avatars = reply_avatars;
            }

            public String getReply_nickname() {
                return reply_nickname;
            }

            public void setReply_nickname(String reply_nickname) {
                this.reply_nickname = reply_nickname;
            }

            public String getComment_avatars() {
                return comment_avatars;
            }

            public void setComment_avatars(String comment_avatars) {
                this.comment_avatars = comment_avatars;
            }

            public String getComment_nickname() {
                return comment_nickname;
            }

            public void setComment_nickname(String comment_nickname) {
                this.comment_nickname = comment_nickname;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public String getResponse_content() {
                return response_content;
            }

            public void setResponse_content(String response_content) {
                this.response_content = response_content;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getDatewage() {
                return datewage;
            }

            public void setDatewage(String datewage) {
                this.datewage = datewage;
            }

            public String getEvatype() {
                return evatype;
            }

            public void setEvatype(String evatype) {
                this.evatype = evatype;
            }

            /**
             * Returns the stored list or null; callers iterating it must guard against null.
             */
            public List<String> getGeval_category_cn() {
                return geval_category_cn;
            }

            /**
             * Keeps the caller's list reference, so later edits to that list show through
             * getGeval_category_cn.
             */
            public void setGeval_category_cn(List<String> geval_category_cn) {
                this.geval_category_cn = geval_category_cn;
            }
        }
    }
}
