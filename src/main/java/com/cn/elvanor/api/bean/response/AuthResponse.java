/*
 * Holds the data behind the job-search filter tabs as a status, a message and a DataBeanX with
 * three lists. CityListBean and RequirementBean implement BaseFilterBean as two-level trees: each
 * names an item through getItemName and exposes its children through getChildList. JobsTypeBean is
 * a flat list whose items declare no children here. A filter widget can therefore walk every list
 * the same way, reading getId and getItemName on each item without knowing which bean it holds.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;
import com.telvalia.filtertab.base.BaseFilterBean;

import java.util.List;

/**
 * Reply of Api.jobSearch: the lists behind the area, type and requirement filter tabs.
 */
public class AuthResponse extends BaseResponse {

    private int status;
    private String msg;
    /**
     * data stays null until setData runs, and each of its three lists may also be null, so check
     * every list before use.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * These are three independent lists, each kept in the order given. Nothing here links an
         * area to a job type or to a requirement.
         */
        private List<CityListBean> city_list;
        private List<JobsTypeBean> jobs_type;
        private List<RequirementBean> requirement;

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<CityListBean> city_list) {
            this.city_list = city_list;
        }

        public List<JobsTypeBean> getJobs_type() {
            return jobs_type;
        }

        public void setJobs_type(List<JobsTypeBean> jobs_type) {
            this.jobs_type = jobs_type;
        }

        public List<RequirementBean> getRequirement() {
            return requirement;
        }

        public void setRequirement(List<RequirementBean> requirement) {
            this.requirement = requirement;
        }

        /**
         * A district of the city; value holds its sub-districts.
         */
        public static class CityListBean implements BaseFilterBean {

            private int id;
            private String categoryname;
            private List<ValueBean> value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            @Override
            public String getItemName() {
                return categoryname;
            }

            @Override
            public List<ValueBean> getChildList() {
                // Returns the stored sub-district list itself, so changes a caller makes to it
                // also change this bean. It is null when value was never set.
                return value;
            }

            public static class ValueBean implements BaseFilterBean {

                private int id;
                private String val;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                @Override
                public String getItemName() {
                    // Sub-districts are labelled by val, and this bean adds no children of its
                    // own.
                    return val;
                }
            }
        }

        /**
         * A job category. The id is set as text (the screens add "10010" for 不限) and read as a
         * number.
         */
        public static class JobsTypeBean implements BaseFilterBean {

            private int id;
            private String categoryname;
            private String parentid;
            private String spell;
            /**
             * selected is an int kept as given, and this class does not say which values mean
             * chosen.
             */
            private int selected;

            public int getId() {
                return id;
            }

            /**
             * The setter takes text and parses it with Integer.parseInt, while the getter returns
             * an int. For example, setId("10010") stores 10010. Text that is null, empty, not a
             * whole number or beyond the int range throws NumberFormatException.
             */
            public void setId(String id) {
                this.id = Integer.parseInt(id);
            }

            public String getCategoryname() {
                return categoryname;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getSpell() {
                return spell;
            }

            public void setSpell(String spell) {
                this.spell = spell;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            @Override
            public String getItemName() {
                // Job types are labelled by categoryname, the same field CityListBean uses.
                return categoryname;
            }
        }

        /**
         * A group of the multi-choice filter (企业保障, 结算方式, ...); a group has no id of its own.
         */
        public static class RequirementBean implements BaseFilterBean {

            private String title;
            private List<DataBean> data;
            /**
             * sortkey is text stored unchanged, and nothing here sorts the group or its items.
             */
            private String sortkey;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public String getSortkey() {
                return sortkey;
            }

            public void setSortkey(String sortkey) {
                this.sortkey = sortkey;
            }

            @Override
            public int getId() {
                // Always returns 0, so getId cannot tell groups apart. Use title or sortkey for
                // that.
                return 0;
            }

            @Override
            public String getItemName() {
                return title;
            }

            @Override
            public List<DataBean> getChildList() {
                // A group's options are its data list, returned as the stored reference. It is
                // null if setData was never called.
                return data;
            }

            public static class DataBean implements BaseFilterBean {

                /**
                 * Each option has its own numeric id, unlike its group. sort is separate text and
                 * is not used here to order anything.
                 */
                private int id;
                private String value;
                private String sort;
                /**
                 * selected is an int stored as given, and no method here toggles it.
                 */
                private int selected;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public int getSelected() {
                    return selected;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
                }

                @Override
                public String getItemName() {
                    return value;
                }
            }
        }

        public static class JiesuanTypeBean {
        }
    }
}
