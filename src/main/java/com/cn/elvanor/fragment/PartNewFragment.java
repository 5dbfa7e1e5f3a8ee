/*
 * Shows a paged list of push notifications from the pushList endpoint as one section of a delegate
 * adapter and sends a tap on each item to the matching screen. init calls pullData(1), which
 * starts again from page 1 and replaces moreList; pullData(0) appends the next page. Both advance
 * page only on a successful response. moreList is the only source for row count and binding, so
 * adapterPush's count is reset after every change. When a second argument is given, that IM
 * conversation is marked read on each pull, before the request is sent.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.activity.IndexNewDetailsActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MyCommentsActivity;
import com.cn.elvanor.activity.MyStrategyActivity;
import com.cn.elvanor.activity.PartDetailActivity;
import com.cn.elvanor.activity.StrategyDetailsActivity;
import com.cn.elvanor.activity.TaskDetailsActivity;
import com.cn.elvanor.activity.UserPartActivity;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.PushResponse;
import com.cn.elvanor.databinding.PushListLayoutBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PartNewFragment extends BaseVlayoutFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both strings are used by NewsFragment.goNews as intent actions for TurnOnActivity.
     */
    public static final String FLAG = "系统消息";
    public static final String FLAGJOB = "工作邀请";
    private String mParam1;
    private String mParam2;
    private VLayoutAdapter adapterPush;
    /**
     * Holds the items of all loaded pages in order; adapterPush shows moreList.size() rows and
     * binds each row by its position.
     */
    private List<PushResponse.DataBean> moreList = new ArrayList<>();
    public PartNewFragment() {
        // Required empty public constructor
    }

    public static PartNewFragment newInstance(String param1, String param2) {
        PartNewFragment fragment = new PartNewFragment();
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
        if (i == 1) {
            page = 1;
        }
        // mParam2 is used as a conversation id; it is marked read before each request, so a
        // load-more marks it read again.
        if (!TextUtils.isEmpty(mParam2)){
            setReadMessage(mParam2);
        }
        // page is sent as a string and mParam1 as the last query argument. Example: after a
        // refresh succeeds page is 2, so the next load-more asks for page 2 and, on success, moves
        // page to 3.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                .pushList(HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token",""),
                        SharedPreferenceUtil.INSTANCE.read("session_id","") ,
                        page+"",
                        mParam1), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                PushResponse bean= (PushResponse)baseResponse;
                // On any status other than 1 page is left unchanged, so a retry requests the same
                // page again.
                if (bean.getStatus() == 1){
                    switch (i){
                        case 0:
                            if (bean.getData().isEmpty()){
                                // An empty page calls loadOver, but the rest of this case still
                                // runs, so the count is reset and loading is cleared.
                                loadOver();
                            }
                            moreList.addAll(bean.getData());
                            adapterPush.setMCount(moreList.size());
                            adapterPush.notifyDataSetChanged();
                            // loading is reset only after a load-more, not on refresh.
                            loading = false;
                            break;
                        case 1:
                            // The list is cleared only once the refresh response has arrived, so
                            // the old items stay on screen while the request is in flight.
                            if (moreList.size() > 0) moreList.clear();
                            moreList.addAll(bean.getData());
                            adapterPush.setMCount(moreList.size());
                            adapterPush.notifyDataSetChanged();
                            break;
                    }
                    // A refresh that set page to 1 leaves it at 2, ready for the next load-more.
                    page++;
                }else {
                    if (i == 0) {
                        // Only a load-more clears loading on failure, matching the success path
                        // where a refresh never touches it.
                        loading = false;
                    }
                    showTips(bean.getMsg());
                }
                return null;
            }
        });
        return true;
    }

    private void setReadMessage(String id) {
        // Gets the one-to-one conversation with the given id from the IM SDK and marks its
        // messages read; both the error and the success callbacks are left empty.
        TIMConversation conversation =  TIMManager.getInstance().getConversation(TIMConversationType.C2C,id);
        TIMConversationExt ext = new TIMConversationExt(conversation);
        ext.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // Builds one linear section with view type 6 whose count starts at moreList.size();
        // pullData later updates it through setMCount. super.setVLayout runs before adapterPush is
        // added to the inherited adapter.
        adapterPush = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(moreList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(6)
                .setRes(R.layout.push_list_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {
                        PushListLayoutBinding binding = (PushListLayoutBinding) viewHolder.getDataBinding();
                        // msgtype "1" hides goDetails, which matches the click handler, where
                        // msgtype "1" leads nowhere under totype "1" or "2".
                        if (moreList.get(position).getMsgtype().equals("1")){
                            binding.goDetails.setVisibility(View.GONE);
                        }else {
                            binding.goDetails.setVisibility(View.VISIBLE);
                        }
                        binding.pushTitle.setText(moreList.get(position).getDateline() + "  " + moreList.get(position).getType_cn());
                        // msgfromuid "0" adds the gfts icon to the right of the title with 8 px
                        // padding; other rows clear the drawables explicitly because view holders
                        // are reused across rows.
                        if (moreList.get(position).getMsgfromuid().equals("0")){
                            binding.pushTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.gfts),null);
                            binding.pushTitle.setCompoundDrawablePadding(8);
                        }else {
                            binding.pushTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                        }
                        binding.pushContext.setText(moreList.get(position).getMessage());
                        // A new listener is set on every bind; it reads moreList at the captured
                        // position when the click happens.
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Routing depends first on totype and then on msgtype. Example:
                                // totype "2" with msgtype "3" opens TaskDetailsActivity with
                                // jobs_id, while totype "1" with msgtype "3" opens
                                // UserPartActivity with type "task". totype "0", "11" and any
                                // value not listed do nothing.
                                switch (moreList.get(position).getTotype()){
                                    case "0":
                                        break;
                                    case "1":
                                        if (moreList.get(position).getMsgtype().equals("1")){
                                            // plain system messages have no target
                                        }else if (moreList.get(position).getMsgtype().equals("2")){
                                            startActivity(new Intent(getContext(), UserPartActivity.class).putExtra("type","part"));
                                        }else if (moreList.get(position).getMsgtype().equals("3")){
                                            startActivity(new Intent(getContext(), UserPartActivity.class).putExtra("type","task"));
                                        }else if (moreList.get(position).getMsgtype().equals("4")){
                                            startActivity(new Intent(getContext(), UserPartActivity.class).putExtra("type","online"));
                                        }else if(moreList.get(position).getMsgtype().equals("7")){
                                            // msgtype "7" needs a login; without one the login
                                            // screen opens instead of the comments screen.
                                            if (isLogin()){
                                                startActivity(new Intent(getContext(), MyCommentsActivity.class));
                                            }else {
                                                startActivity(new Intent(getContext(), LoginActivity.class));
                                            }
                                        }
                                        break;
                                    case "2":
                                        if (moreList.get(position).getMsgtype().equals("1")){
                                            // plain system messages have no target
                                        }else if (moreList.get(position).getMsgtype().equals("2")){
                                            startActivity(new Intent(getContext(), PartDetailActivity.class).putExtra("id",moreList.get(position).getJobs_id()));
                                        }else if (moreList.get(position).getMsgtype().equals("3")){
                                            startActivity(new Intent(getContext(), TaskDetailsActivity.class).putExtra("id",moreList.get(position).getJobs_id()));
                                        }else if (moreList.get(position).getMsgtype().equals("4")){
                                            startActivity(new Intent(getContext(), IndexNewDetailsActivity.class).putExtra("id",moreList.get(position).getJobs_id()));
                                        }break;
                                    case "10":
                                        // Under totype "10", msgtype "5" opens a public strategy
                                        // detail by jobs_id and msgtype "6" opens the user's own
                                        // strategies; any other msgtype does nothing.
                                        if(TextUtils.equals("5",moreList.get(position).getMsgtype())){
                                            startActivity(new Intent(getContext(), StrategyDetailsActivity.class).putExtra("id",moreList.get(position).getJobs_id()).putExtra("type","public"));
                                        }else if (TextUtils.equals("6",moreList.get(position).getMsgtype())){
                                            startActivity(new Intent(getContext(), MyStrategyActivity.class));
                                        }
                                        break;
                                    case "11":
                                        break;
                                }
                            }
                        });
                    }
                }).creatAdapter();
        adapter.addAdapter(adapterPush);
    }

    @Override
    public void init() {
        super.init();
        // init starts the first refresh, so the list fills only when page 1 arrives.
        pullData(1);
    }
}
