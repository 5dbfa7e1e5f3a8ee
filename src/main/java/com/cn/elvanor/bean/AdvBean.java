/*
 * Plain holder for one home-page ad: four string fields with matching getters and setters, none
 * derived or validated.
 */
package com.cn.elvanor.bean;

/**
 * One ad picture of the home page (from the adnotice and adtaskspic items).
 */
public class AdvBean {
    private String content;
    private String aid;
    private String url;
    /**
     * Stored as a string exactly as set; this class gives no meaning to its values.
     */
    private String explain_type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExplain_type() {
        return explain_type;
    }

    public void setExplain_type(String explain_type) {
        this.explain_type = explain_type;
    }
}
