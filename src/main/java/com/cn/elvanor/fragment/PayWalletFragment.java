/*
 * Shows a paged history of wallet income and spending from the wallet endpoint: a sticky header
 * row with the total amount above a linear list of entries. setVLayout builds both sections. init
 * then calls pullData(1), which resets to page 1, writes total_amount into the header and replaces
 * moreList, while pullData(0) appends the next page. The header's binding is captured when its row
 * is bound. The list section reads moreList by position, and its count is reset after every
 * change.
 */
package com.cn.elvanor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.PayWalletResponse;
import com.cn.elvanor.databinding.ScoreDetailItemBinding;
import com.cn.elvanor.databinding.WalletTipItemBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PayWalletFragment extends BaseVlayoutFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String FLAG = "收支明细";
    private String mParam1;
    private String mParam2;
    private VLayoutAdapter adapterTip;
    private VLayoutAdapter adapterPush;
    /**
     * Set when the sticky header row is bound and read by a refresh to show the total; it stays
     * null until that bind happens.
     */
    private WalletTipItemBinding bindingTip;
    private List<PayWalletResponse.DataBean.ListBean> moreList = new ArrayList<>();
    public PayWalletFragment() {
        // Required empty public constructor
    }


    public static PayWalletFragment newInstance(String param1, String param2) {
        PayWalletFragment fragment = new PayWalletFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public boolean pullData(int i) {
        if (i == 1){
            page = 1;
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                .wallet(HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token",""),
                        SharedPreferenceUtil.INSTANCE.read("session_id",""),
                        page + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                PayWalletResponse bean = (PayWalletResponse) baseResponse;
                if (bean.getStatus() == 1){
                    switch (i){
                        case 0:
                            // An empty page calls loadOver, but the count is still reset and
                            // loading is still cleared.
                            if (bean.getData().getList().isEmpty()){
                                loadOver();
                            }
                            moreList.addAll(bean.getData().getList());
                            adapterPush.setMCount(moreList.size());
                            adapterPush.notifyDataSetChanged();
                            loading = false;
                            break;
                        case 1:
                            if (moreList.size() > 0) moreList.clear();
                            // Only a refresh updates the header, so the total shown is the one
                            // from the latest page-1 response.
                            bindingTip.todayPoint.setText(bean.getData().getTotal_amount());
                            moreList.addAll(bean.getData().getList());
                            adapterPush.setMCount(moreList.size());
                            adapterPush.notifyDataSetChanged();
                            break;
                    }
                    // Example: a refresh that succeeds moves page from 1 to 2, so the next
                    // load-more asks for page 2; on a failure page is kept as it was.
                    page++;
                }else {
                    if (i == 0) {
                        loading = false;
                    }
                    showTips(bean.getMsg());
                }
                return null;
            }
        });
        return true;
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // StickyLayoutHelper(true) pins its item to the top edge while the list scrolls;
        // setItemCount(1) matches the count of 1 given to the builder.
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper(true);
        stickyLayoutHelper.setItemCount(1);
        adapterTip = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(1)
                .setLayoutHelper(stickyLayoutHelper)
                .setViewType(5)
                .setRes(R.layout.wallet_tip_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {
                     // Keeps the header's binding so pullData can write the total into it later.
                     bindingTip = (WalletTipItemBinding) viewHolder.getDataBinding();

                    }
                }).creatAdapter();
        adapter.addAdapter(adapterTip);
        // The entry section is added after the header so entries follow it; view type 6 keeps its
        // holders apart from the header's type 5.
        adapterPush = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(moreList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(6)
                .setRes(R.layout.score_detail_item)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {
                        ScoreDetailItemBinding binding = (ScoreDetailItemBinding) viewHolder.getDataBinding();
                        // The divider view is hidden on the last row only; with 3 entries,
                        // position 2 hides it and positions 0 and 1 show it.
                        if (moreList.size() > 0){
                            if (position == moreList.size() - 1){
                                binding.view.setVisibility(View.GONE);
                            }else {
                                binding.view.setVisibility(View.VISIBLE);
                            }
                        }
                        binding.scoreDetailType.setText(moreList.get(position).getHtype_cn());
                        binding.scoreDetailTime.setText(moreList.get(position).getAddtime());
                        // operate "1" is drawn in orange, and "2" or any other value in dark
                        // grey.
                        if (moreList.get(position).getOperate().equals("1")){
                            // The amount is shown as getMoney returns it, with no sign or
                            // formatting added; only the colour differs between the two branches.
                            binding.scoreDetailNum.setText("" + moreList.get(position).getMoney());
                            binding.scoreDetailNum.setTextColor(Color.parseColor("#FF531A"));
                        }else {
                            binding.scoreDetailNum.setText("" + moreList.get(position).getMoney());
                            binding.scoreDetailNum.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                }).creatAdapter();
        adapter.addAdapter(adapterPush);
    }

    @Override
    public void init() {
        super.init();
        // init starts the first refresh, which also fills the header total once page 1 arrives.
        pullData(1);
    }
}
