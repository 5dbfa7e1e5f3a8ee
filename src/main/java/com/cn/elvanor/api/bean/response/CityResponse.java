/*
 * Holds the city list as a status, a message and a DataBean with two lists: every city in
 * city_list and the hot ones in city_hot. The two row types carry the same three strings, but the
 * id field is called id in CityListBean and cityid in CityHotBean. Code that handles both must
 * therefore read each through its own getter. Nothing here links the lists, and a hot city is not
 * looked up in the full list.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.city: all cities and the hot ones.
 */
public class CityResponse extends BaseResponse {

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
         * Both lists are null until set and are returned as the stored references, so a caller
         * that sorts or filters them changes this bean too.
         */
        private List<CityListBean> city_list;
        private List<CityHotBean> city_hot;

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<CityListBean> city_list) {
            this.city_list = city_list;
        }

        public List<CityHotBean> getCity_hot() {
            return city_hot;
        }

        public void setCity_hot(List<CityHotBean> city_hot) {
            this.city_hot = city_hot;
        }

        public static class CityListBean {

            private String id;
            private String categoryname;
            /**
             * parentid is text like id. The parent it names is not resolved here, so building a
             * tree from it is left to the caller.
             */
            private String parentid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
        }

        public static class CityHotBean {

            private String cityid;
            private String categoryname;
            private String parentid;

            public String getCityid() {
                return cityid;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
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
        }
    }
}
