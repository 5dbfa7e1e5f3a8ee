/*
 * Holds everything the home feed is built from, as one DataBean under the status and msg of the
 * reply. DataBean gathers parallel sections (articles, tasks, offline and online jobs, navigation,
 * notices, specials) and several advert slots, each typed by one of the nested classes below.
 * Several of those classes reuse one another by inheritance: job rows extend task rows and both
 * section adverts extend the base advert, so a change to a parent shape reaches its children.
 * Setters store the references they get and getters hand the same ones back, with no checks or
 * copies.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Api.indexAllData: everything the home feed shows.
 */
public class IndexDataResponse extends BaseResponse {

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
     * Every section is optional in this class: a list or object that is never set stays null, so
     * callers must check before iterating or reading through it.
     */
    public static class DataBean {

        /**
         * Articles reuse StrategyResponse's article record through ArticleListBean, so their
         * fields change with that record.
         */
        private List<ArticleListBean> article_list;
        /**
         * A single object, unlike most sections here, holding one activity entry: its status, a
         * link and a small image.
         */
        private ActivityListBean activity_list;
        /**
         * Money amounts such as this and money below are Strings; any sum or comparison needs
         * parsing first, and a blank or non-numeric value must be handled there.
         */
        private String new_tips_money;
        private String money;
        private String jsstatus;
        /**
         * adnotice, adtaskspic and show_index_ads all hold ShowIndexAdsBean rows, so code written
         * for one list accepts the other two unchanged.
         */
        private List<ShowIndexAdsBean> adnotice;
        private List<ShowIndexAdsBean> adtaskspic;
        /**
         * Suggestions carry only jtype, id and name, not the wage or dates the other job rows
         * hold.
         */
        private List<JobsSuggestBean> jobs_suggest;
        private List<NavListBean> nav_list;
        private List<ShowIndexAdsBean> show_index_ads;
        /**
         * notice is one object holding an image and its own list of title-and-link entries, not a
         * list itself.
         */
        private NoticeBean notice;
        /**
         * Task rows use TaskListBean and jobs_list uses its subclass, so a method taking one
         * TaskListBean accepts a row from either list, though a List<JobsListBean> is not a
         * List<TaskListBean> without a wildcard.
         */
        private List<TaskListBean> task_list;
        /**
         * Single advert objects for the task and job sections; AdjobsBean extends AdtasksBean, so
         * both expose title plus the base advert fields.
         */
        private AdtasksBean adtasks;
        /**
         * Rows are JobsListBean, so each has the ten task fields plus district, category,
         * settlement type and sedate: fourteen in all.
         */
        private List<JobsListBean> jobs_list;
        private AdjobsBean adjobs;
        private List<SpecialBean> special;
        /**
         * Online rows are a separate class that shares names such as id, jobs_name and stoptime
         * with TaskListBean but no type, so they cannot be passed where a TaskListBean is
         * expected.
         */
        private List<OnlineListBean> online_list;

        /**
         * Returns the stored list itself; adding to or removing from it changes this bean.
         */
        public List<ArticleListBean> getArticle_list() {
            return article_list;
        }

        /**
         * Stores the given list as is, with no copy, so the caller and this bean share it
         * afterwards.
         */
        public void setArticle_list(List<ArticleListBean> article_list) {
            this.article_list = article_list;
        }

        public ActivityListBean getActivity_list() {
            return activity_list;
        }

        public void setActivity_list(ActivityListBean activity_list) {
            this.activity_list = activity_list;
        }

        public String getNew_tips_money() {
            return new_tips_money;
        }

        public void setNew_tips_money(String new_tips_money) {
            this.new_tips_money = new_tips_money;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getJsstatus() {
            return jsstatus;
        }

        public void setJsstatus(String jsstatus) {
            this.jsstatus = jsstatus;
        }

        public List<ShowIndexAdsBean> getAdnotice() {
            return adnotice;
        }

        public void setAdnotice(List<ShowIndexAdsBean> adnotice) {
            this.adnotice = adnotice;
        }

        public List<ShowIndexAdsBean> getAdtaskspic() {
            return adtaskspic;
        }

        public void setAdtaskspic(List<ShowIndexAdsBean> adtaskspic) {
            this.adtaskspic = adtaskspic;
        }

        public List<JobsSuggestBean> getJobs_suggest() {
            return jobs_suggest;
        }

        public void setJobs_suggest(List<JobsSuggestBean> jobs_suggest) {
            this.jobs_suggest = jobs_suggest;
        }

        public List<NavListBean> getNav_list() {
            return nav_list;
        }

        public void setNav_list(List<NavListBean> nav_list) {
            this.nav_list = nav_list;
        }

        public List<ShowIndexAdsBean> getShow_index_ads() {
            return show_index_ads;
        }

        public void setShow_index_ads(List<ShowIndexAdsBean> show_index_ads) {
            this.show_index_ads = show_index_ads;
        }

        public NoticeBean getNotice() {
            return notice;
        }

        public void setNotice(NoticeBean notice) {
            this.notice = notice;
        }

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<TaskListBean> task_list) {
            this.task_list = task_list;
        }

        public AdtasksBean getAdtasks() {
            return adtasks;
        }

        public void setAdtasks(AdtasksBean adtasks) {
            this.adtasks = adtasks;
        }

        public List<JobsListBean> getJobs_list() {
            return jobs_list;
        }

        public void setJobs_list(List<JobsListBean> jobs_list) {
            this.jobs_list = jobs_list;
        }

        public AdjobsBean getAdjobs() {
            return adjobs;
        }

        public void setAdjobs(AdjobsBean adjobs) {
            this.adjobs = adjobs;
        }

        public List<SpecialBean> getSpecial() {
            return special;
        }

        public void setSpecial(List<SpecialBean> special) {
            this.special = special;
        }

        public List<OnlineListBean> getOnline_list() {
            return online_list;
        }

        public void setOnline_list(List<OnlineListBean> online_list) {
            this.online_list = online_list;
        }

        /**
         * A home article card: the same record as an article of StrategyResponse.
         */
        public static class ArticleListBean extends StrategyResponse.DataBean.ListBean {
        }

        /**
         * Its status is a String, unlike the int status of the outer reply, so compare it as text.
         */
        public static class ActivityListBean {

            private String status;
            private String act_url;
            private String small_img;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAct_url() {
                return act_url;
            }

            public void setAct_url(String act_url) {
                this.act_url = act_url;
            }

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }
        }

        /**
         * Both jobs_id and jtype are Strings; convert before any numeric use.
         */
        public static class JobsSuggestBean {

            /**
             * jtype also appears in IndexNewsDetailsResponse's InfoBean as a String, so the two
             * can be compared directly as text.
             */
            private String jtype;
            private String jobs_id;
            private String jobs_name;

            public String getJtype() {
                return jtype;
            }

            public void setJtype(String jtype) {
                this.jtype = jtype;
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
        }

        /**
         * One navigation entry: an icon, a label, a link and htype, the only int among them, which
         * reads 0 when never set.
         */
        public static class NavListBean {

            private String nav_img;
            private String show_name;
            private int htype;
            private String url;

            public String getNav_img() {
                return nav_img;
            }

            public void setNav_img(String nav_img) {
                this.nav_img = nav_img;
            }

            public String getShow_name() {
                return show_name;
            }

            public void setShow_name(String show_name) {
                this.show_name = show_name;
            }

            public int getHtype() {
                return htype;
            }

            public void setHtype(int htype) {
                this.htype = htype;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * An advert: the image in content, and where a tap leads (explain_type, url, aid).
         */
        public static class ShowIndexAdsBean implements Serializable {

            /**
             * The class is Serializable with no serialVersionUID declared, so Java derives the id
             * from its members; adding or renaming a field changes that id, and the subclasses
             * AdtasksBean and AdjobsBean carry the same behaviour. All four fields are Strings,
             * which keeps instances serializable.
             */
            private String content;
            private String explain_type;
            private String url;
            private String aid;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getExplain_type() {
                return explain_type;
            }

            public void setExplain_type(String explain_type) {
                this.explain_type = explain_type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }
        }

        /**
         * A notice section: notice_img plus a list of entries, each only a title and a url.
         */
        public static class NoticeBean {

            private String notice_img;
            private List<NoticeListBean> notice_list;

            public String getNotice_img() {
                return notice_img;
            }

            public void setNotice_img(String notice_img) {
                this.notice_img = notice_img;
            }

            public List<NoticeListBean> getNotice_list() {
                return notice_list;
            }

            public void setNotice_list(List<NoticeListBean> notice_list) {
                this.notice_list = notice_list;
            }

            /**
             * Each entry is a title and a url, both Strings that stay null if never set.
             */
            public static class NoticeListBean {

                private String title;
                private String url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Base row for task and offline-job lists; its ten fields are all inherited by
         * JobsListBean, so a field added here appears in both lists.
         */
        public static class TaskListBean {

            private String id;
            private String uid;
            private String jobs_name;
            private String nature;
            /**
             * company_audit and company_audit_cn are separate Strings; setting one does not change
             * the other.
             */
            private String company_audit;
            /**
             * The only int in the row, so an unset value reads 0; the detail reply names this flag
             * is_fav instead.
             */
            private int is_favor;
            private String company_audit_cn;
            private String datewage;
            /**
             * stoptime is a String too; any date comparison needs parsing in the reply's format,
             * which this class does not define.
             */
            private String stoptime;
            private String unit;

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

            public String getNature() {
                return nature;
            }

            public void setNature(String nature) {
                this.nature = nature;
            }

            public String getCompany_audit() {
                return company_audit;
            }

            public void setCompany_audit(String company_audit) {
                this.company_audit = company_audit;
            }

            public int getIs_favor() {
                return is_favor;
            }

            public void setIs_favor(int is_favor) {
                this.is_favor = is_favor;
            }

            public String getCompany_audit_cn() {
                return company_audit_cn;
            }

            public void setCompany_audit_cn(String company_audit_cn) {
                this.company_audit_cn = company_audit_cn;
            }

            public String getDatewage() {
                return datewage;
            }

            public void setDatewage(String datewage) {
                this.datewage = datewage;
            }

            public String getStoptime() {
                return stoptime;
            }

            public void setStoptime(String stoptime) {
                this.stoptime = stoptime;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }

        /**
         * An offline job row: a task row plus where, what kind and when.
         */
        public static class JobsListBean extends TaskListBean {

            /**
             * The four added fields exist only on JobsListBean, so code holding a TaskListBean
             * reference must cast before reading them.
             */
            private String district_cn;
            private String category_cn;
            /**
             * Kept as a String, like every field JobsListBean adds.
             */
            private String settlement_type;
            private String sedate;

            public String getDistrict_cn() {
                return district_cn;
            }

            public void setDistrict_cn(String district_cn) {
                this.district_cn = district_cn;
            }

            public String getCategory_cn() {
                return category_cn;
            }

            public void setCategory_cn(String category_cn) {
                this.category_cn = category_cn;
            }

            public String getSettlement_type() {
                return settlement_type;
            }

            public void setSettlement_type(String settlement_type) {
                this.settlement_type = settlement_type;
            }

            public String getSedate() {
                return sedate;
            }

            public void setSedate(String sedate) {
                this.sedate = sedate;
            }
        }

        /**
         * The advert under the task section, with its title.
         */
        public static class AdtasksBean extends ShowIndexAdsBean {

            /**
             * The only field added over ShowIndexAdsBean; AdjobsBean inherits it and adds nothing
             * more.
             */
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * The advert under the offline-job section.
         */
        public static class AdjobsBean extends AdtasksBean {
        }

        /**
         * Special entries carry only an id and a title; id is a String.
         */
        public static class SpecialBean {

            private String id;
            private String title;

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
        }

        /**
         * An online job row with nine String fields, including wage, and addtime beside stoptime,
         * which task rows lack.
         */
        public static class OnlineListBean {

            /**
             * id and uid are Strings here as in TaskListBean, so ids from either row type compare
             * with equals, not ==.
             */
            private String id;
            private String uid;
            private String jobs_name;
            private String small_img;
            private String stoptime;
            private String addtime;
            private String type_name;
            /**
             * Named wage here but datewage in TaskListBean; code moving values between the two row
             * types must map the names by hand.
             */
            private String wage;
            private String unit;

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

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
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

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getWage() {
                return wage;
            }

            public void setWage(String wage) {
                this.wage = wage;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
