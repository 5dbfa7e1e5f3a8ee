/*
 * Builds the user's profile tab. It has a guide highlight shown only when logged in, two grids of
 * shortcuts that open other screens, a wallet and points row, an advert banner, and a header
 * filled from user data. initView wires every click handler and starts the banner request each
 * time the view is created. onResume, when logged in, first paints the header from the JSON cached
 * under USERINFO, then requests fresh user data, which rewrites that cache and repaints. Most
 * shortcuts open LoginActivity instead of their target when isLogin() is false.
 */
package com.cn.elvanor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.AboutUsActivity;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MontyActivity;
import com.cn.elvanor.activity.MyCommentsActivity;
import com.cn.elvanor.activity.MyPartActivity;
import com.cn.elvanor.activity.RecommActivity;
import com.cn.elvanor.activity.SettingActivity;
import com.cn.elvanor.activity.UserPartActivity;
import com.cn.elvanor.activity.UserResumeActivity;
import com.cn.elvanor.activity.WebActivity;
import com.cn.elvanor.adapter.MineAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AdvUserResponse;
import com.cn.elvanor.api.bean.response.UserInfoResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.FragmentMineBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.GsonUtils;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    private Context context;
    /**
     * Image URLs for the banner, kept in step with advUsers so that one index points to the same
     * advert in both lists.
     */
    private List<String> ims = new ArrayList<>();
    /**
     * Advert records behind the banner; the click handler reads explain type, url and aid from
     * here by banner position.
     */
    private List<AdvUserResponse.DataBean.AdpersonBean> advUsers = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * mJobsAdapter drives the three-column jobs grid and mtoolsAdapter the four-column tools grid;
     * both use the item_mine layout.
     */
    private MineAdapter mJobsAdapter, mtoolsAdapter;
    /**
     * Mutable copy of tools, because an entry may be removed from it at runtime. The tools click
     * handler also resolves positions through it.
     */
    private List<String> toolList;
    private final String[] jobs = {"新媒体", "线下兼职", "任务"};
    private final String[] tools = {"兼职邀请", "我的收藏", "推荐给朋友", "帮助中心", "我的评价", "我要招聘", "关于我们", "设置"};
    /**
     * Controller of the guide overlay; it is null when the user was not logged in at view
     * creation, so the highlight click checks it before removing.
     */
    private Controller builder;

    public MineFragment() {
        // Required empty public constructor
    }


    /**
     * Packs the two strings into the arguments Bundle under ARG_PARAM1 and ARG_PARAM2; onCreate
     * reads them back into mParam1 and mParam2.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the empty constructor, so both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView runs, since every handler and adapter set up
        // there is attached to binding views and uses context.
        initBinding(R.layout.fragment_mine, container);
        mView = binding.getRoot();
        context = getContext();
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users keep whatever the layout shows; no cached or remote user data is
        // loaded.
        if (isLogin()) {
            // Reading the cache first lets the header show the last known data at once, before the
            // network reply from initData arrives.
            String s = SharedPreferenceUtil.INSTANCE.read("USERINFO", "");
            if (!TextUtils.isEmpty(s)) {
                UserInfoResponse userInfoResponse = GsonUtils.GsonToBean(s, UserInfoResponse.class);
                setUserInfo(userInfoResponse);
            }
            initData();
        }
    }


    @Override
    protected void initBindingVar() {

    }

    private void initView() {
        // Tapping the highlighted area closes the guide overlay first and then opens the resume
        // screen, or the login screen when logged out.
        HighlightOptions options =
                new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (builder != null) {
                                    builder.remove();
                                }
                                if (isLogin())
                                    startActivity(new Intent(context, UserResumeActivity.class));
                                else
                                    startActivity(new Intent(context, LoginActivity.class));
                            }
                        })
                        .build();
        // The guide is set up only when logged in at view creation, and it highlights updateLayout
        // with the view_guide layout on top.
        if (isLogin()) {
            GuidePage page = GuidePage.newInstance()
                    .addHighLightWithOptions(binding.updateLayout, options)
                    .setLayoutRes(R.layout.view_guide);
            // NewbieGuide keeps a display count per label, so with label guide1 and a count of 1
            // the overlay is not shown again after its first display.
            builder = NewbieGuide.with(getActivity())
                    .setLabel("guide1")
                    .setShowCounts(1)
                    .addGuidePage(page)
                    .show();
        }

        mJobsAdapter = new MineAdapter(R.layout.item_mine, Arrays.asList(jobs));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.jobsRecycler.setLayoutManager(layoutManager);
        binding.jobsRecycler.setAdapter(mJobsAdapter);
        // Positions match the fixed order of jobs: 0, 1 and 2 open UserPartActivity with type
        // online, part and task.
        mJobsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (i) {
                    case 0://新媒体
                        if (isLogin())
                            startActivity(new Intent(context, UserPartActivity.class).putExtra("type", "online"));
                        else
                            startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 1://线下兼职
                        if (isLogin())
                            startActivity(new Intent(context, UserPartActivity.class).putExtra("type", "part"));
                        else
                            startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 2://任务
                        if (isLogin())
                            startActivity(new Intent(context, UserPartActivity.class).putExtra("type", "task"));
                        else
                            startActivity(new Intent(context, LoginActivity.class));
                        break;
                }
            }
        });
        // Copied element by element because the list from Arrays.asList has a fixed size, and the
        // remove below would throw UnsupportedOperationException on it.
        toolList = new ArrayList<>();
        for (String tool : tools) {
            toolList.add(tool);
        }
        // When the hide type is "1", one entry is dropped and every later entry moves up one slot.
        // For example, index 2 then holds the help-centre label instead of the recommend label,
        // and the list has 7 items instead of 8.
        if (AppContext.getInstance().getHideType().equals("1")) {
            toolList.remove("推荐给朋友");
        }
        mtoolsAdapter = new MineAdapter(R.layout.item_mine, toolList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        binding.toolsRecycler.setLayoutManager(manager);
        binding.toolsRecycler.setAdapter(mtoolsAdapter);
        mtoolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Switching on the label rather than the position keeps each click tied to its
                // action whether or not an item was removed above.
                switch (toolList.get(i)) {
                    case "我的评价":
                        if (isLogin())
                            startActivity(new Intent(getContext(), MyCommentsActivity.class));
                        else
                            startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case "兼职邀请":
                        if (isLogin())
                            startActivity(new Intent(context, UserPartActivity.class).putExtra("type", "Invitation"));
                        else
                            startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case "我的收藏":
                        if (isLogin())
                            startActivity(new Intent(context, UserPartActivity.class).putExtra("type", "coll"));
                        else
                            startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case "推荐给朋友":
                        if (isLogin())
                            startActivity(new Intent(getContext(), RecommActivity.class));
                        else
                            startActivity(new Intent(context, LoginActivity.class));
                        break;
                    // The help-centre and recruit entries open their screens without a login
                    // check.
                    case "帮助中心":
                        startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "help"));
                        break;
                    case "我要招聘":
                        startActivity(new Intent(getContext(), MyPartActivity.class));
                        break;
                    case "关于我们":
                        if (isLogin())
                            startActivity(new Intent(context, AboutUsActivity.class));
                        else
                            startActivity(new Intent(context, LoginActivity.class));
                        break;

                    case "设置":
                        if (isLogin()){
                            startActivity(new Intent(context, SettingActivity.class));
                            // After SettingActivity starts, the host activity is finished, so this
                            // screen is not left underneath it.
                            getActivity().finish();
                        }
                        else
                            startActivity(new Intent(context, LoginActivity.class));
                        break;
                }
            }
        });
        // updateUserInfo and userUpdate share the same action: open the resume screen when logged
        // in, otherwise the login screen.
        binding.updateUserInfo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin())
                    startActivity(new Intent(context, UserResumeActivity.class));
                else
                    startActivity(new Intent(context, LoginActivity.class));
            }
        });
        binding.userUpdate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin())
                    startActivity(new Intent(context, UserResumeActivity.class));
                else
                    startActivity(new Intent(context, LoginActivity.class));
            }
        });

        binding.walletLinear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin())
                    startActivity(new Intent(context, MontyActivity.class));
                else
                    startActivity(new Intent(context, LoginActivity.class));
            }
        });
        binding.zhidouLinear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Posts two events, each with extra "1": one of type INDEXTOTASK, then one of type
                // TASK_ZHIDOU. Subscribers elsewhere react to them, and this tap has no login
                // check.
                RxBus.getDefault().post(new EventType().setType(EventType.INDEXTOTASK).setExtra("1"));
                RxBus.getDefault().post(new EventType().setType(EventType.TASK_ZHIDOU).setExtra("1"));
            }
        });
        initAdv();
        // The banner callback in initAdv sets point visibility again from the number of images, so
        // this value stands only until that callback runs.
        binding.userBanner.setPointViewVisible(true);
        binding.userBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each banner tap first reports a click with description "I". It then passes the
                // tapped advert's explain type, url and aid (turned into a String) to
                // Constants.initType, together with the login state.
                homeAdPage("I");
                Log.e("33333333333 ==> ", advUsers.get(position).getUrl() + "");
                Constants.initType(isLogin(), getContext(), getActivity(), advUsers.get(position).getExplain_type(),
                        advUsers.get(position).getUrl(), advUsers.get(position).getAid() + "");
            }
        });
    }

    private void initAdv() {
        // On a reply with status 1, the advert list is copied into advUsers and its content URLs
        // into ims. Any other status, or an empty list, hides the banner.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userAdvs(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                AdvUserResponse advUserResponse = (AdvUserResponse) baseResponse;
                if (advUserResponse.getStatus() == 1) {
                    // advUsers and ims are filled from the same list in the same order, so a
                    // banner position also indexes advUsers in the click handler. Both lists are
                    // cleared first, as this request runs again on each view creation.
                    advUsers.clear();
                    ims.clear();
                    advUsers.addAll(advUserResponse.getData().getAdperson());
                    // The guard keeps get(0) from running on an empty list.
                    if (!advUserResponse.getData().getAdperson().isEmpty()) {
                        Log.e("33333333333", advUserResponse.getData().getAdperson().get(0).getUrl());
                    }
                    for (int i = 0; i < advUserResponse.getData().getAdperson().size(); i++) {
                        ims.add(advUserResponse.getData().getAdperson().get(i).getContent());
                    }
                    if (ims.size() > 0) {
                        // With a single image, looping and page dots are both turned off; with two
                        // or more, both are on. Pages turn every 4000 ms, and the dots are centred
                        // horizontally.
                        boolean b = ims.size() == 1 ? false : true;
                        binding.userBanner
                                .setPages(new CBViewHolderCreator() {
                                    @Override
                                    public Object createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, ims)
                                .setPointViewVisible(b)
                                .startTurning(4000)
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                .setCanLoop(b);
                    } else {
                        // No images means nothing to show, so the banner is removed from the
                        // layout rather than left blank.
                        binding.userBanner.setVisibility(View.GONE);
                    }
                } else {
                    binding.userBanner.setVisibility(View.GONE);
                }
                return null;
            }
        });
    }

    /**
     * 上报广告点击
     */
    private void homeAdPage(String description) {
        // Report payload: side "qiuzhi", platform "android", the given description, and the app
        // version and package channel read through Constants.
        Map<String, String> map = new HashMap<>();
        map.put("side", "qiuzhi");
        map.put("platform", "android");
        map.put("description", description);
        map.put("version", Constants.getVersion(AppContext.instance));
        map.put("packageChannel", Constants.getChannel(AppContext.instance));
        // This goes through ApiUtillNew and the second API with getHeaders1; the reply is ignored,
        // so a failed report does not change the UI.
        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1()
                        .ad(HeaderUtil.getHeaders1(), map),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        return null;
                    }
                });
    }


    // 轮播图图片Holder
    public class LocalImageHolderView implements Holder<String> {
        /**
         * Set in createView and reused by UpdateUI, so createView must run for a holder before its
         * UpdateUI does.
         */
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches the image to fill the whole page, without keeping its aspect ratio.
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is one entry of ims, the content URL of the advert at this position.
            imageView.setImageURI(data);
        }

    }

    /**
     * Sends the token and session_id saved in shared preferences with the standard headers.
     */
    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""))
                , new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        UserInfoResponse data = (UserInfoResponse) baseResponse;
                        // Only a status of 1 reveals updateLayout and userAuthImg, caches the
                        // reply as JSON under USERINFO for the next onResume, and repaints the
                        // header.
                        if (data.getStatus() == 1) {
                            binding.updateLayout.setVisibility(View.VISIBLE);
                            binding.userAuthImg.setVisibility(View.VISIBLE);
                            String json = new Gson().toJson(data);
                            SharedPreferenceUtil.INSTANCE.insert("USERINFO", json);
                            setUserInfo(data);
                        }
                        return null;
                    }
                });
    }

    /**
     * Fills the avatar, name, money and points from the reply. It builds a one-line summary from
     * age, education, height and address joined by " | ". It also picks the verified-badge
     * drawable and the sex icon.
     */
    private void setUserInfo(UserInfoResponse data) {
        binding.iconUs.setImageURI(data.getData().getAvatars());
        binding.userName.setText(data.getData().getFullname());

        StringBuffer authinfo = new StringBuffer();
        // Age is skipped when empty or exactly "0岁". Height gets a "cm" suffix before its
        // separator.
        if (!TextUtils.isEmpty(data.getData().getAge()) && !data.getData().getAge().equals("0岁"))
            authinfo.append(data.getData().getAge() + " | ");
        if (!TextUtils.isEmpty(data.getData().getEducation_cn())) {
            authinfo.append(data.getData().getEducation_cn() + " | ");
        }
        if (!TextUtils.isEmpty(data.getData().getHeight()))
            authinfo.append(data.getData().getHeight() + "cm | ");
        // Address comes last and gets no separator, so a trailing separator appears only when the
        // address is empty.
        if (!TextUtils.isEmpty(data.getData().getAddess()))
            authinfo.append(data.getData().getAddess());
        binding.walletTv.setText(data.getData().getUser_money());
        binding.zhidouTv.setText(data.getData().getUser_point());
        // An authentication value of "1" puts the grrz badge to the right of the name. Any other
        // value clears all compound drawables.
        if (TextUtils.equals("1", data.getData().getAuthentication())) {
            binding.userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.grrz, 0);
        } else {
            binding.userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }
        // Cuts the 3 characters of a trailing " | ". For example, age "20岁" and height "170" with
        // no education or address build "20岁 | 170cm | ", shown as "20岁 | 170cm".
        binding.userAuthT.setText(authinfo.toString().endsWith(" | ") ? authinfo.substring(0, authinfo.length() - 3) : authinfo.toString());
        // A sex of "1" shows the man icon; every other value shows the wo icon.
        if (data.getData().getSex().equals("1")) {
            binding.userAuthImg.setImageResource(R.mipmap.man);
        } else {
            binding.userAuthImg.setImageResource(R.mipmap.wo);
        }
    }
}
