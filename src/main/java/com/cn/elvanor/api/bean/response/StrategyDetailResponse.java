/*
 * Models one article reply as a tree of plain beans. The top level holds status, message and a
 * data object; data holds a page url, an info object with the article's counters and flags, and a
 * comment list whose entries each carry their own nested list of reply records. No method derives
 * or checks anything, and every list is returned as the same reference that was set, so holders
 * share the tree rather than copy it. Unset objects and lists read as null and unset ints as 0.
 */
package com.cn.elvanor.api.bean.response;

import com.cn.elvanor.api.bean.BaseResponse;

import java.util.List;

/**
 * Reply of Api.articleInfo and Api.guArtInfo: an article, its page url and its comments.
 */
public class StrategyDetailResponse extends BaseResponse {

    private int status;
    private String msg;
    /**
     * This is null until set, and info and comment_list inside it can each be null too, so a
     * reader checks data first and then info or comment_list before using them.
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

        private String url;
        private InfoBean info;
        /**
         * A null list and an empty list are different states that can both occur, so guard against
         * null before iterating.
         */
        private List<CommentListBean> comment_list;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class InfoBean {

            private String id;
            private String title;
            /**
             * Counts are typed unevenly: likes and comment_count are Strings while reward_count is
             * an int. likes needs parsing, e.g. Integer.parseInt("12") gives 12, and a null or
             * non-numeric value throws NumberFormatException. reward_count is already a number and
             * defaults to 0.
             */
            private String likes;
            private int reward_count;
            private String comment_count;
            /**
             * author_status, is_likes and is_display are ints that default to 0, so an unset flag
             * and an explicit 0 look the same.
             */
            private int author_status;
            private int is_likes;
            private int is_display;
            /**
             * status_cn is plain text; nothing here derives it from author_status or from any
             * other field.
             */
            private String status_cn;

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

            public int getReward_count() {
                return reward_count;
            }

            public void setReward_count(int reward_count) {
                this.reward_count = reward_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public int getAuthor_status() {
                return author_status;
            }

            public void setAuthor_status(int author_status) {
                this.author_status = author_status;
            }

            public int getIs_likes() {
                return is_likes;
            }

            public void setIs_likes(int is_likes) {
                this.is_likes = is_likes;
            }

            public int getIs_display() {
                return is_display;
            }

            public void setIs_display(int is_display) {
                this.is_display = is_display;
            }

            public String getStatus_cn() {
                return status_cn;
            }

            public void setStatus_cn(String status_cn) {
                this.status_cn = status_cn;
            }
        }

        /**
         * A comment and, in value, its replies.
         */
        public static class CommentListBean {

            /**
             * aid appears both here and in each ValueBean; the two are set separately and nothing
             * checks that they agree.
             */
            private String id;
            private String aid;
            /**
             * author_id and author are independent Strings, and the name is not looked up from the
             * id here.
             */
            private String author_id;
            private String avatars;
            private String author;
            private String time;
            /**
             * support is held as a String and is_support as an int, so support needs parsing
             * before arithmetic, and is_support reads 0 when unset.
             */
            private String support;
            private String content;
            private int is_support;
            /**
             * is_replied is a String, unlike the int flags beside it, so it is compared as text.
             * For example, "1".equals(is_replied) gives false for null instead of throwing.
             */
            private String is_replied;
            /**
             * A comment with no replies may carry either null or an empty list here, and the two
             * are distinct.
             */
            private List<ValueBean> value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getAuthor_id() {
                return author_id;
            }

            public void setAuthor_id(String author_id) {
                this.author_id = author_id;
            }

            public String getAvatars() {
                return avatars;
            }

            public void setAvatars(String avatars) {
                this.avatars = avatars;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getSupport() {
                return support;
            }

            public void setSupport(String support) {
                this.support = support;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIs_support() {
                return is_support;
            }

            public void setIs_support(int is_support) {
                this.is_support = is_support;
            }

            public String getIs_replied() {
                return is_replied;
            }

            public void setIs_replied(String is_replied) {
                this.is_replied = is_replied;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * A flat reply record with no list of its own, so the tree stops at two levels: the
             * comment, then its replies.
             */
            public static class ValueBean {

                private String id;
                private String aid;
                private String fid;
                private String author_id;
                private String author;
                private String content;
                /**
                 * related_id and related_name are set separately; nothing keeps the name in step
                 * with the id.
                 */
                private String related_id;
                private String related_name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getAid() {
                    return aid;
                }

                public void setAid(String aid) {
                    this.aid = aid;
                }

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public String getAuthor_id() {
                    return author_id;
                }

                public void setAuthor_id(String author_id) {
                    this.author_id = author_id;
                }

                public String getAuthor() {
                    return author;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getRelated_id() {
                    return related_id;
                }

                public void setRelated_id(String related_id) {
                    this.related_id = related_id;
                }

                public String getRelated_name() {
                    return related_name;
                }

                public void setRelated_name(String related_name) {
                    this.related_name = related_name;
                }
            }
        }
    }
}
