/*
 * Fills each sign-up row from one apply-list entry: it loads the avatar by URI into a Fresco view
 * and sets the full name and apply-time text. BaseQuickAdapter calls convert once for each row it
 * binds.
 */
package com.cn.elvanor.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.elvanor.R;
import com.cn.elvanor.api.bean.response.EnrolledResponse;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 报名主页适配器
 */
public class EnrolledAdapter extends BaseQuickAdapter<EnrolledResponse.DataBean.ApplyListBean, BaseViewHolder> {

    public EnrolledAdapter(int layoutResId, @Nullable List<EnrolledResponse.DataBean.ApplyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrolledResponse.DataBean.ApplyListBean item) {
        SimpleDraweeView userImg = helper.getView(R.id.user_img);
        TextView nameTv = helper.getView(R.id.name);
        TextView timeTv = helper.getView(R.id.time);

        // All three views are set on every bind, since a holder may be reused from another entry.
        userImg.setImageURI(item.getAvatars());
        nameTv.setText(item.getFullname());
        timeTv.setText(item.getApply_addtime());

    }
}
