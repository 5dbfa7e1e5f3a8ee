/*
 * Binds a list of menu label strings, setting each label's text and placing an icon above it.
 * convert matches the label text exactly against a fixed set of labels and picks a mipmap icon for
 * each one. A label outside that set gets no drawable call, so it keeps whatever top drawable its
 * view already had, which on a reused row can be another item's icon.
 */
package com.cn.elvanor.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.elvanor.R;

import java.util.List;

/**
 * 描述:功能中心适配器
 */
public class MineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MineAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView itemTv = helper.getView(R.id.item_tv);
        itemTv.setText(item);
        // Matching is by exact string, so a label renamed in the caller's data needs its case here
        // changed too, or the row loses its icon.
        switch (item) {
            case "我的收藏":
                // The arguments are left, top, right and bottom, so the icon sits above the text
                // and each zero leaves that side empty.
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.wdsc, 0, 0);
                break;
            case "我要招聘":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.wyzp, 0, 0);
                break;
            case "兼职邀请":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.jzyq, 0, 0);
                break;
            case "任务":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.jineng, 0, 0);
                break;
            case "线下兼职":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.xianxia, 0, 0);
                break;
            case "新媒体":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.xianshang, 0, 0);
                break;
            case "我的评价":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.wdpj, 0, 0);
                break;
            case "推荐给朋友":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tjhy, 0, 0);
                break;
            case "帮助中心":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.bzzx, 0, 0);
                break;
            case "关于我们":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.gywm, 0, 0);
                break;
            case "设置":
                itemTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.sz, 0, 0);
                break;
        }
    }
}
