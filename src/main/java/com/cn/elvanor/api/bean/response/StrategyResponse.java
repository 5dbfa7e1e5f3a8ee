/*
 * Holds one page of list results: status and message at the top, and a data object that pairs a
 * count string with the list of card records. A single record type serves both article and advert
 * cards, so the fields that one kind of card lacks are left null or 0. Nothing here pages, filters
 * or computes.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.articleList and Api.guArtList: a page of articles and their count.
 */
public class StrategyResponse extends BaseResponse {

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
         * count is a String and is set independently of list, so it need not equal list.size(). A
         * page of 10 cards can come with a count of "57", and the count must be parsed before it
         * is compared with a size.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * An article card, or an advert card when is_adv is "1".
         */
        public static class ListBean {

            private String id;
            private String title;
            private String likes;
            /**
             * is_likes is an int flag next to the String likes; the flag reads 0 when unset, and
             * likes needs parsing before arithmetic.
             */
            private int is_likes;
            /**
             * height and width are ints, and dividing them as ints truncates: 300 / 400 gives 0. A
             * ratio needs a floating cast such as (float) height / width. A width of 0 makes int
             * division throw ArithmeticException, while float division gives Infinity or NaN.
             */
            private int height;
            private int width;
            /**
             * is_adv is a String, so "1".equals(getIs_adv()) is the test that tolerates null; ==
             * would compare references.
             */
            private String is_adv;
            private String content;
            private String small_img;
            private String click;
            private String explain_type;
            private String url;
            /**
             * url and aid are held as given; nothing here builds a url from id or aid.
             */
            private String aid;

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

            public String getLikes() {
                return likes;
            }

            public void setLikes(String likes) {
                this.likes = likes;
            }

            public int getIs_likes() {
                return is_likes;
            }

            public void setIs_likes(int is_likes) {
                this.is_likes = is_likes;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public String getIs_adv() {
                return is_adv;
            }

            public void setIs_adv(String is_adv) {
                this.is_adv = is_adv;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getClick() {
                return click;
            }

            public void setClick(String click) {
                this.click = click;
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
    }
}
