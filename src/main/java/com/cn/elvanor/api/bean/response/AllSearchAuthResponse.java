/*
 * Gson model of the combined search-filter reply. DataBeanX extends AuthResponse.DataBeanX, so it
 * carries the inherited filter lists plus four more: task types, task sorts, online sorts and
 * online types. The nested beans implement BaseFilterBean, so a filter tab can list them by getId
 * and getItemName. OnlineTypeBean forms a two-level filter: its getChildList hands out its
 * ValueBeanX entries as the children of each group.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;
import com.telvalia.filtertab.base.BaseFilterBean;

import java.util.List;

/**
 * Reply of Api.jobAllSearch: the filters of Api.jobSearch plus those of the task and
 * online-job tabs.
 */
public class AllSearchAuthResponse extends BaseResponse {

    private int status;
    private String msg;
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

    public static class DataBeanX extends AuthResponse.DataBeanX {

        /**
         * The fields use the reply's snake_case keys because Gson matches JSON keys to field
         * names; renaming a field would leave it null.
         */
        private List<TaskTypeBean> task_type;
        private List<TaskSortBean> task_sort;
        private List<OnlineSortBean> online_sort;
        private List<OnlineTypeBean> online_type;

        public List<TaskTypeBean> getTask_type() {
            return task_type;
        }

        public void setTask_type(List<TaskTypeBean> task_type) {
            this.task_type = task_type;
        }

        public List<TaskSortBean> getTask_sort() {
            return task_sort;
        }

        public void setTask_sort(List<TaskSortBean> task_sort) {
            this.task_sort = task_sort;
        }

        public List<OnlineSortBean> getOnline_sort() {
            return online_sort;
        }

        public void setOnline_sort(List<OnlineSortBean> online_sort) {
            this.online_sort = online_sort;
        }

        public List<OnlineTypeBean> getOnline_type() {
            return online_type;
        }

        public void setOnline_type(List<OnlineTypeBean> online_type) {
            this.online_type = online_type;
        }

        /**
         * A task category: the same record as a job category.
         */
        public static class TaskTypeBean extends AuthResponse.DataBeanX.JobsTypeBean {
        }

        /**
         * A sort option.
         */
        public static class TaskSortBean implements BaseFilterBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * getItemName returns name as the label a filter tab shows. OnlineSortBean inherits
             * this and getId unchanged, so online sort options behave like task sort options.
             */
            @Override
            public String getItemName() {
                return name;
            }
        }

        /**
         * A sort option of the online-job tab.
         */
        public static class OnlineSortBean extends TaskSortBean {
        }

        /**
         * A group of the online-job type filter (文案, 视频, 语音); a group has no id of its own.
         */
        public static class OnlineTypeBean implements BaseFilterBean {

            private String name;
            private List<ValueBeanX> value;
            private String sortkey;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ValueBeanX> getValue() {
                return value;
            }

            public void setValue(List<ValueBeanX> value) {
                this.value = value;
            }

            public String getSortkey() {
                return sortkey;
            }

            public void setSortkey(String sortkey) {
                this.sortkey = sortkey;
            }

            @Override
            public int getId() {
                // Every group reports 0, so groups can be told apart only by name or position,
                // never by id.
                return 0;
            }

            @Override
            public String getItemName() {
                return name;
            }

            @Override
            public List<ValueBeanX> getChildList() {
                // The group's values become its children in the filter; e.g. a group with three
                // values opens a list of three ValueBeanX entries.
                return value;
            }

            public static class ValueBeanX implements BaseFilterBean {

                /**
                 * The id is kept as an int although its setter takes a String.
                 */
                private int id;
                private String name;
                private String sort;
                private int selected;

                public int getId() {
                    return id;
                }

                public void setId(String id) {
                    // Code that calls this setter must pass a numeric string: "12" becomes 12,
                    // while null or "abc" throws NumberFormatException.
                    this.id = Integer.parseInt(id);
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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
                    // Only name is used as the label; sort and selected are not part of what
                    // BaseFilterBean exposes here.
                    return name;
                }
            }
        }
    }
}
