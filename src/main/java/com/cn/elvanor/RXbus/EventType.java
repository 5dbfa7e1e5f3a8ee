/*
 * Carries one event: a numeric type code from the constants below, plus optional payloads (a
 * string, a Bundle and a list of JobsSuggestBean items). Every setter returns the same instance,
 * so an event is built and filled in one chained expression. No field is checked or required, so a
 * reader must know which payloads go with which type code. The codes are sparse, so some values in
 * the range are unused.
 */
package com.cn.elvanor.RXbus;

import android.os.Bundle;

import com.cn.elvanor.api.bean.response.IndexDataResponse;

import java.util.List;

public class EventType {
    public static final int TYPEVS = 0x00000001;
    public static final int SERCHER = 0x00000003;
    public static final int PAGEDATA = 0x00000004;
    public static final int PUSHDATA = 0x00000005;
    public static final int INDEXTOTASK = 0x00000006;
    public static final int PUSHCOUNT = 0x00000008;
    public static final int STATYPE = 0x0000000A;
    public static final int XIANXIAPART = 0x0000000C;
    public static final int JINEBFGTASK = 0x0000000D;
    public static final int TASKVIEW = 0x0000000E;
    public static final int TASKORSCORE = 0x0000000F;
    public static final int REDPAGE = 0x00000010;
    public static final int STRATEGYCOUNT = 0x00000011;
    public static final int ISSHOWSCORE = 0x00000014;
    public static final int SETADDSHOP = 0x00000015;
    public static final int PAYMONEY = 0x00000017;
    public static final int REDPAY = 0x00000018;
    public static final int INGHUODONG = 0x0000001B;
    public static final int PUSDATA = 0x00000019;
    public static final int LISTDATA = 0x0000001D;
    public static final int PUSHMSGCOUNT = 0x0000001E;
    public static final int SHARE = 0x0000001F;
    public static final int TASK_ZHIDOU = 0x00000020;
    public static final int STRATEGY_COMMENT_NUM = 0x00000021;
    /**
     * Holds one of the codes above; a new instance starts at 0, which matches none of them.
     */
    private int type;
    private String extra;
    private Bundle extras;

    private List<IndexDataResponse.DataBean.JobsSuggestBean> lists;

    public int getType() {
        return type;
    }

    /**
     * Returns this so calls chain, e.g. new EventType().setType(SHARE).setExtra(id).
     */
    public EventType setType(int type) {
        this.type = type;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public EventType setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public Bundle getExtras() {
        return extras;
    }

    public EventType setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public List<IndexDataResponse.DataBean.JobsSuggestBean> getLists() {
        return lists;
    }

    public EventType setLists(List<IndexDataResponse.DataBean.JobsSuggestBean> lists) {
        this.lists = lists;
        return this;
    }
}
