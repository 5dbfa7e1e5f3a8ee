/*
 * Shows one task posting identified by the "id" intent extra. onResume calls initData, and its
 * callback copies the server's DataBean into fields, then fills the tags, the status button, the
 * step list, the applicant strip, the company card and the rating. Click handlers set once in
 * initView read those fields when tapped, so taps before the first successful load see the empty
 * placeholder bean and a blank company uid. Most content actions check isLogin first and otherwise
 * open LoginActivity. Favoriting, applying, reporting and sharing each send their own request and
 * update the screen from the reply, while the share SDK is fed the activity's results, saved state
 * and destroy event.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.api.bean.response.ReportResponse;
import com.cn.elvanor.api.bean.response.TaskDetailsResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.api.bean.response.UserInfoResponse;
import com.cn.elvanor.databinding.ActivityTaskDetailsBinding;
import com.cn.elvanor.databinding.ImageLayoutBinding;
import com.cn.elvanor.databinding.TaskDetailsItemLayoutBinding;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.tools.DisplayUtil;
import com.cn.elvanor.tools.MyBottomRepoDialog;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UtilsUmeng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.loveplusplus.demo.image.ImagePagerActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 任务详情
 */
@EnableDragToClose()
public class TaskDetailsActivity extends BaseActivity<ActivityTaskDetailsBinding> implements MyBottomRepoDialog.onClick {


    private RecyclerView mRecyclerView;
    private Context context;
    /**
     * Favorite flag from the last detail load, where 1 means favorited. initColl sends it and
     * flips it between 1 and 0 on success, and the collect icon follows it.
     */
    private int isFl;
    /**
     * Poster's username from the latest detail response; the chat buttons read the same value
     * through bean instead.
     */
    private String userId;

    /**
     * Apply flag copied from the response, 1 once applied; initApply also sets it to 1 locally
     * after a successful application.
     */
    private int isApply = 0;

    /**
     * Holds the response's lxfs value from the latest successful load.
     */
    private String ex = "";
    /**
     * Starts as an unfilled DataBean so handlers that read it before the first load hit an object
     * rather than a null field. initData replaces it on every successful load.
     */
    private TaskDetailsResponse.DataBean bean = new TaskDetailsResponse.DataBean();
    private UserInfoResponse.DataBean userBean = new UserInfoResponse.DataBean();
    /**
     * Last report dialog built by repoData, or null if none was built; onDestroy dismisses it when
     * present.
     */
    private MyBottomRepoDialog myBottomRepoDialog;
    /**
     * repolist and data stay index-aligned: repoData fills data with one map per report reason in
     * the same order, so a dialog position also indexes repolist in onClickPoin.
     */
    private List<ReportResponse.DataBean> repolist = new ArrayList<>();
    private List<Map<String, Object>> data = new ArrayList<>();

    /**
     * The same list instance is handed to each EnrolledAdapter. initData clears and refills it in
     * place so applicants don't pile up across resumes.
     */
    private List<TaskDetailsResponse.DataBean.ApplyListBean> applyListBeans = new ArrayList<>();

    /**
     * Company uid passed to CompanyDetailActivity; it stays empty until a detail load succeeds.
     */
    private String comuid = "";

    /**
     * Task id from the "id" extra, read in initView and forwarded as job_id to the confirmation
     * screen.
     */
    private String jobId = "";

    /**
     * Wires the title bar: back closes the screen, and share asks the server for share content for
     * this task before handing it to the share helper, with no login check.
     */
    @Override
    void initTile() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.partShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request sends "user", "2", the task id and an empty string. On status 1,
                // share_type is stored as "2" before UtilsUmeng.share runs, and any exception from
                // either step is only printed.
                ApiUtill.Companion.getInstance().getApi(
                        AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(), "user", "2",getIntent().getStringExtra("id"), ""), new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                AppShareResponse response = (AppShareResponse)baseResponse;
                                if (response.getStatus() == 1){
                                    try{
                                        SharedPreferenceUtil.INSTANCE.insert("share_type", "2");
                                        UtilsUmeng.share(TaskDetailsActivity.this, response);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }

                                // Kotlin's Function1 must return Unit; every Java callback in this
                                // class returns null for it.
                                return null;
                            }
                        }
                );
            }
        });
    }

    /**
     * Snake.host enables drag-to-close, matching the class annotation. initBinding must run before
     * initView because initView dereferences binding. context is assigned before initView because
     * the listeners use it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_task_details);
        context  =this;
        initView();

        // Passes the saved bundle to the share SDK so it can report an authorization result after
        // recreation. All four callbacks are empty, so any outcome is ignored here.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Reloading on every resume refreshes the favorite, apply and reply state after the user
     * returns from login, confirmation, report or profile screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Registers every content click handler once. They read bean, comuid and isCall at tap time,
     * so each tap acts on the most recently loaded data.
     */
    private void initView(){
        jobId = getIntent().getStringExtra("id");
        binding.partColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Favoriting goes through initColl, which needs the id extra to parse as an int.
                if (isLogin()){
                    initColl();
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

            }
        });

        // Applying opens ConfirmationActivity with job type "tasks" rather than calling initApply
        // here.
        binding.partGo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()){
                    startActivity(new Intent(TaskDetailsActivity.this, ConfirmationActivity.class).putExtra("job_id",jobId).putExtra("job_type","tasks"));
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        // Both the chat icon and the message row open a one-to-one chat with the poster's username
        // as the peer id.
        binding.partNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()){
                    gotoImChat(bean.getUsername(),bean.getCompanyname());
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()){
                    // Opens ReportActivity with the loaded bean's id and type "tasks"; before the
                    // first load the id comes from the empty bean.
                    startActivity(new Intent(TaskDetailsActivity.this,ReportActivity.class).putExtra("id",bean.getId()).putExtra("jtype","tasks"));
                }else {
                    startActivity(new Intent(TaskDetailsActivity.this, LoginActivity.class));
                }

            }
        });

        binding.moreEnrolment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()){
                    // The full applicant list receives the bean's id and Jtype under the key
                    // "Jtype".
                    startActivity(new Intent(context,EnrolledActivity.class).putExtra("id",bean.getId()).putExtra("Jtype",bean.getJtype()));
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

            }
        });

        binding.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()){
                    gotoImChat(bean.getUsername(),bean.getCompanyname());
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        // ACTION_DIAL only pre-fills the number in the dialer, so no call permission is needed.
        // isCall is true only when the last load's reply_status was one of the hired-or-later
        // statuses; otherwise a tip says calls open after the merchant hires.
        binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()){
                    if (isCall){
                        Intent dial = new Intent(Intent.ACTION_DIAL);
                        dial.setData(Uri.parse("tel:" + bean.getTelephone()));
                        startActivity(dial);
                    }else {
                        showTip("商家录取后可拨打电话");
                    }
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        // The logo, the short name and the detail label all open the company page for comuid,
        // without a login check.
        binding.jobUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, CompanyDetailActivity.class).putExtra("comuid", comuid));

            }
        });
        binding.maNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CompanyDetailActivity.class).putExtra("comuid", comuid));

            }
        });

        binding.detailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CompanyDetailActivity.class).putExtra("comuid", comuid));
            }
        });

    }

    /**
     * Builds a C2C ChatInfo whose id is the peer's IM user name and whose title is the company
     * name, then starts the chat screen with FLAG_ACTIVITY_NEW_TASK added.
     */
    private void gotoImChat(String username, String companyname) {
        // 单聊
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(username);
        chatInfo.setChatName(companyname);

        Intent intent = new Intent(TaskDetailsActivity.this, IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Fetches task details with the stored token and session_id plus the id extra. Everything in
     * the callback runs only when status is 1; any other status leaves the screen showing its
     * previous content.
     */
    private void initData(){
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().taskDetails(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""),
                        SharedPreferenceUtil.INSTANCE.read("session_id",""), getIntent().getStringExtra("id")), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TaskDetailsResponse response = (TaskDetailsResponse)baseResponse;
                        if (response.getStatus() == 1){
                            // Stored first so the company click handlers target this company.
                            comuid = response.getData().getUid();
                            // The applicant list and tag row are reset before refilling because
                            // this runs on every resume; without the reset, tags and applicants
                            // would duplicate.
                            if (applyListBeans != null){
                                applyListBeans.clear();
                            }
                            binding.tagLinear.removeAllViews();
                            // A non-empty prop other than "0" adds one tag, and refresh equal to
                            // "1" adds another, both with type 2 styling. For example, prop "3"
                            // with refresh "1" yields two tags.
                            if (!TextUtils.isEmpty(response.getData().getProp()) && !TextUtils.equals(response.getData().getProp(),"0")){
                                addView(binding.tagLinear,"推荐",2);
                            }
                            if (TextUtils.equals(response.getData().getRefresh(),"1")){
                                addView(binding.tagLinear,"最新",2);
                            }
                            // Applicants are appended to the shared list that EnrolledAdapter
                            // displays.
                            applyListBeans.addAll(response.getData().getApply_list());
                            userId = response.getData().getUsername();
                            ex = response.getData().getLxfs();
                            binding.taskDName.setText(response.getData().getJobs_name());
                            binding.taskDPriceTv.setText(response.getData().getDatewage());
                            binding.taskDTime.setText(response.getData().getStoptime()+"截止报名");
                            binding.taskDDes.setText(response.getData().getContents());
                            isFl = response.getData().getIs_favor();
                            // bean is replaced only after the fields above are set; click handlers
                            // read this new object from here on.
                            bean = response.getData();
                            isApply = bean.getIs_apply();
                            // Each load sets a new listener that captures this response and
                            // replaces the previous one. The third parameter is the new vertical
                            // scroll offset: at 10 px or less the title is cleared, and at 11 px
                            // the job name appears.
                            binding.scorell.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                                    // 滚动超过10像素后在标题栏显示任务名
                                    if(i1<=10){
                                        binding.title.setText("");
                                    }else{
                                        binding.title.setText(response.getData().getJobs_name());
                                    }
                                }
                            });

                            // id_dis equal to "1" shows the stop marker; any other value, null
                            // included, hides it, since TextUtils.equals accepts nulls.
                            if (TextUtils.equals("1",response.getData().getId_dis())){
                                binding.stopIv.setVisibility(View.VISIBLE);
                            }else {
                                binding.stopIv.setVisibility(View.GONE);
                            }

                            if (isFl == 1){
                                binding.partColl.setImageResource(R.mipmap.shoucanghou);
                            }else {
                                binding.partColl.setImageResource(R.mipmap.shoucangl);
                            }

                            // Eight reply statuses count as hired or later. They reveal the
                            // contact block, hide the apply block and enable calling; any other
                            // value, null included, does the reverse.
                            String reply_status = response.getData().getReply_status();
                            if (TextUtils.equals("待确认",reply_status) || TextUtils.equals("已录用",reply_status)
                                    || TextUtils.equals("待结算",reply_status) || TextUtils.equals("待评价",reply_status)
                                    || TextUtils.equals("已结算",reply_status) || TextUtils.equals("已完成",reply_status)
                                    || TextUtils.equals("未完成",reply_status) || TextUtils.equals("已评价",reply_status)
                            ){
                                binding.contactTypeLayout.setVisibility(View.VISIBLE);
                                binding.applyYesLayout.setVisibility(View.GONE);
                                isCall = true;
                            }else {
                                binding.contactTypeLayout.setVisibility(View.GONE);
                                binding.applyYesLayout.setVisibility(View.VISIBLE);
                                isCall = false;
                            }

                            // The button state comes from is_apply: any value but 1 leaves it
                            // enabled with the sign-up text, while 1 disables it with the applied
                            // text and colors.
                            if (response.getData().getIs_apply()!=1){
                                binding.partGo.setBackgroundResource(R.color.bg_new);
                                binding.partGo.setTextColor(getResources().getColor(R.color.color_home_chose));
                                binding.partGo.setText("立即报名");
                                binding.partGo.setClickable(true);
                                binding.partGo.setFocusable(true);
                            }else {
                                binding.partGo.setBackgroundResource(R.color.btn_new);
                                binding.partGo.setTextColor(getResources().getColor(R.color.color_home_no));
                                binding.partGo.setText("已报名");
                                binding.partGo.setClickable(false);
                                binding.partGo.setFocusable(false);
                            }
                            // A non-empty reply_status then overrides only the label. A disabled
                            // button keeps its applied colors but shows the current status text.
                            if (!TextUtils.isEmpty(reply_status)){
                                binding.partGo.setText(reply_status);
                            }
                            // The step list gets a fresh layout manager and adapter on each load
                            // from the response's task_step list.
                            binding.taskDRecycler.setLayoutManager(new LinearLayoutManager(context));
                            binding.taskDRecycler.setAdapter(new TaskAdapter(response.getData().getTask_step()));

                            // The count appears inside full-width brackets; for example, 5 gives
                            // 已报名（5）.
                            binding.enrolment.setText("已报名（"+response.getData().getApply_count()+"）");

                            // The applicant strip is shown only when apply_count is above zero;
                            // zero hides it.
                            if (response.getData() != null&&response.getData().getApply_count()>0){
                                binding.enrolmentLayout.setVisibility(View.VISIBLE);
                            }else {
                                binding.enrolmentLayout.setVisibility(View.GONE);
                            }

                            // A horizontal list over the shared applyListBeans.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TaskDetailsActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            binding.enrolmentList.setLayoutManager(linearLayoutManager);
                            binding.enrolmentList.setAdapter(new EnrolledAdapter(applyListBeans));

                            // The company logo is loaded by URI into the Fresco view.
                            binding.jobUs.setImageURI(response.getData().getCompany_logo());

                            // audit_type "1" shows one badge in both places plus the full company
                            // name. "2" shows the other badge and blanks the name. Any other value
                            // hides both badges and blanks the name.
                            if (TextUtils.equals("1",response.getData().getAudit_type())){
                                binding.maAuthIv.setVisibility(View.VISIBLE);
                                binding.maAuthIv.setImageResource(R.mipmap.qyrz);
                                binding.topCertificationImage.setVisibility(View.VISIBLE);
                                binding.topCertificationImage.setImageResource(R.mipmap.qyrz);
                                binding.maAllNameTv.setText(response.getData().getCompanyname());
                            }else if (TextUtils.equals("2",response.getData().getAudit_type())){
                                binding.maAuthIv.setVisibility(View.VISIBLE);
                                binding.maAuthIv.setImageResource(R.mipmap.grrz);
                                binding.topCertificationImage.setVisibility(View.VISIBLE);
                                binding.topCertificationImage.setImageResource(R.mipmap.grrz);
                                binding.maAllNameTv.setText("");
                            }else {
                                binding.maAuthIv.setVisibility(View.GONE);
                                binding.topCertificationImage.setVisibility(View.GONE);
                                binding.maAllNameTv.setText("");
                            }

                            // An empty completed count leaves whatever totalTv already showed.
                            if (!TextUtils.isEmpty(response.getData().getJobs_completed_count())){
                                binding.totalTv.setText(response.getData().getJobs_completed_count());
                            }

                            binding.maNameTv.setText(response.getData().getShort_name());
                            binding.linkNameTv.setText(response.getData().getContact());
                            binding.phoneTv.setText(response.getData().getTelephone());

                            // Contact type "不需要" hides both contact views; any other value fills
                            // them with the contact details and type label.
                            if (TextUtils.equals("不需要", response.getData().getLxtype_cn())){
                                binding.contactTv.setVisibility(View.GONE);
                                binding.contactTypeNameTv.setVisibility(View.GONE);
                            }else {
                                binding.contactTv.setText(response.getData().getConinformation());
                                binding.contactTypeNameTv.setText(response.getData().getLxtype_cn());
                            }

                            // The score text is shown exactly as received. The star bar is set
                            // only if that string parses as a float: "4.5" gives 4.5 stars, while
                            // a null or non-numeric value throws, is caught, and leaves the bar
                            // unchanged.
                            binding.starScore.setText(response.getData().getCompany_geval_scores()+"分");
                            try {
                                binding.starApp.setStar(Float.parseFloat((response.getData().getCompany_geval_scores())));
                            }catch (Exception e){

                            }
                            // The rating category tags are rebuilt last.
                            addViews(response.getData().getCategory_geval());
                        }
                        return null;
                    }
                });
    }

    /**
     * Clears the tag container, then inflates one label per category without attaching it and adds
     * it in list order. A count of 0 shows just the name, while a count of 3 shows the name, a
     * space and 3.
     */
    private void addViews(List<TaskDetailsResponse.DataBean.CategoryGevalBean> categoryGevalBeanList){
        binding.allTags.removeAllViews();
        for (int i = 0; i < categoryGevalBeanList.size(); i++) {
            TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_label, binding.allTags, false);
            if (categoryGevalBeanList.get(i).getC_num() == 0){
                tagView.setText(categoryGevalBeanList.get(i).getC_name());
            }else {
                tagView.setText(categoryGevalBeanList.get(i).getC_name()+" "+categoryGevalBeanList.get(i).getC_num());
            }
            binding.allTags.addView(tagView);

        }
    }

    /**
     * Sends the current isFl with the id. On status 1 the local flag and icon flip, so 1 becomes 0
     * with the unfavored icon; any other status only shows the server message. Integer.parseInt
     * throws if the id extra is null or not an integer.
     */
    private void initColl(){
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().coll(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""),
                        SharedPreferenceUtil.INSTANCE.read("session_id",""), Integer.parseInt(getIntent().getStringExtra("id")), isFl)
                ,new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse response = (TestBeanResponse)baseResponse;
                        if (response.getStatus() == 1){
                            showTip(response.getMsg());
                            if (isFl == 1){
                                isFl = 0;
                                binding.partColl.setImageResource(R.mipmap.shoucangl);
                            }else {
                                isFl = 1;
                                binding.partColl.setImageResource(R.mipmap.shoucanghou);
                            }
                        }else {
                            showTip(response.getMsg());
                        }
                        return null;
                    }
                });
    }
    /**
     * Posts token, session_id and the task id as jid. Status 1 shows the message, reloads details,
     * and at once sets the button and contact block to the applied state while the reload is in
     * flight. Status 2 asks for profile completion and fetches user info. Any other status shows
     * the server message.
     */
    private void initApply(){
        Map<String,String> params = new HashMap<>();
        params.put("token", SharedPreferenceUtil.INSTANCE.read("token",""));
        params.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id",""));
        params.put("jid", getIntent().getStringExtra("id"));

        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().jobApply(HeaderUtil.getHeaders(),params)
                ,new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse response = (TestBeanResponse)baseResponse;
                        if (response.getStatus() == 1) {
                            showTip(response.getMsg());
                            initData();
                            isApply = 1;
                            binding.partGo.setBackgroundResource(R.color.btn_new);
                            binding.partGo.setText("已报名");
                            binding.partGo.setTextColor(getResources().getColor(R.color.color_home_no));
                            binding.partGo.setClickable(false);
                            binding.partGo.setFocusable(false);
                            binding.contactTypeLayout.setVisibility(View.VISIBLE);
                            binding.applyYesLayout.setVisibility(View.GONE);
                        } else if (response.getStatus() == 2){
                            showTip("请完善资料");
                            initUserBean();
                        } else {
                            showTip(response.getMsg());
                        }
                        return null;
                    }
                });
    }

    /**
     * Forwards every activity result to the share SDK after the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the share SDK add its own state to the saved bundle, which onCreate passes back to
        // fetchAuthResultWithBundle.
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK for this activity and dismisses a report dialog if one was
        // created.
        super.onDestroy();
        UMShareAPI.get(this).release();
        if (myBottomRepoDialog != null){
            myBottomRepoDialog.dismiss();
        }
    }

    /**
     * Horizontal applicant strip showing one avatar and full name per entry. It keeps a reference
     * to the given list, so it reflects later changes to that list.
     */
    private class EnrolledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<TaskDetailsResponse.DataBean.ApplyListBean> list;

        public EnrolledAdapter(List<TaskDetailsResponse.DataBean.ApplyListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; views
            // are looked up again on every bind.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_enrolled,parent,false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            // The Fresco view loads the avatar from its URI string.
            SimpleDraweeView imgIv = view.findViewById(R.id.enrolled_img);
            TextView name = view.findViewById(R.id.name);
            imgIv.setImageURI(list.get(position).getAvatars());
            name.setText(list.get(position).getFullname());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Downloads and decodes an image synchronously on the calling thread with a new OkHttpClient.
     * It returns null on IOException or when the bytes can't be decoded, and the response is
     * closed in finally even if decoding throws.
     */
    public static Bitmap getPic(String iconPath) {
        Bitmap circleBitmap = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(iconPath).build();
            Response response = client.newCall(request).execute();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                circleBitmap = bitmap;
            } finally {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return circleBitmap;
    }

    /**
     * One row per task step: its 1-based number, title, url text and a three-column image grid
     * backed by its own TaskImgAdapter.
     */
    private class TaskAdapter extends RecyclerView.Adapter<DataBindViewHolder>{
        private List<TaskDetailsResponse.DataBean.TaskStepBean> list;

        public TaskAdapter(List<TaskDetailsResponse.DataBean.TaskStepBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public DataBindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TaskDetailsItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.task_details_item_layout, parent, false);
            return new DataBindViewHolder(binding.getRoot(),binding);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindViewHolder holder, int position) {
            TaskDetailsItemLayoutBinding binding = (TaskDetailsItemLayoutBinding) holder.binding;
            // The parentheses make the addition numeric before concatenation; position 0 shows
            // "1", whereas without them it would show "01".
            binding.tNum.setText(""+(position+1));
            binding.tDes.setText(list.get(position).getTitle());
            binding.tBtn.setText(list.get(position).getUrl());
            // A new layout manager and adapter on each bind keep a recycled row from showing the
            // previous step's images.
            binding.tRecycler.setLayoutManager(new GridLayoutManager(context,3));
            binding.tRecycler.setAdapter(new TaskImgAdapter(list.get(position).getImg()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Image grid for one step. The constructor copies the URLs into sourceImageList, which binding
     * loads from, while clicks pass the original list to the pager.
     */
    class TaskImgAdapter extends RecyclerView.Adapter<DataBindViewHolder>{
        private List<String> list;
        public List<String> sourceImageList = new ArrayList<>();
        private ArrayList<ImageView> imageViews = new ArrayList<>();

        public TaskImgAdapter(List<String> list) {
            this.list = list;
            // Iterating this.list means a null URL list throws here.
            for (int i = 0; i < this.list.size(); i++) {
                sourceImageList.add(this.list.get(i));
            }
        }

        @NonNull
        @Override
        public DataBindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.image_layout, parent, false);
            return new DataBindViewHolder(binding.getRoot(),binding);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindViewHolder holder, final int position) {
            ImageLayoutBinding binding = (ImageLayoutBinding) holder.binding;
            // Glide decodes the URL to a Bitmap, and the target sets it on the holder's sim_img
            // view and appends that view to imageViews.
            Glide.with(TaskDetailsActivity.this).asBitmap().load(sourceImageList.get(position)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    holder.picIv.setImageBitmap(resource);
                    imageViews.add(holder.picIv);
                }
            });
            // A tap opens ImagePagerActivity with all of this step's URLs as an array and the
            // tapped position as the start index; the third image passes index 2.
            binding.simImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,ImagePagerActivity.class);
                    intent.putExtra("image_urls", list.toArray(new String[list.size()]));
                    intent.putExtra("image_index",position);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Keeps the generated binding as ViewDataBinding, so each adapter casts it back to its own
     * binding type. picIv is looked up by the sim_img id and is null in item layouts without that
     * id.
     */
    private class DataBindViewHolder extends RecyclerView.ViewHolder{
        private ViewDataBinding binding;
        public ImageView picIv;
        public DataBindViewHolder(@NonNull View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
            picIv = itemView.findViewById(R.id.sim_img);
        }
    }

    /**
     * Grid spacing: every item gets itemSpace below it, first-column items get no left gap, and
     * the rest get itemSpace. With itemNum 3, positions 0, 3 and 6 get left 0, while 1, 2 and 4
     * get itemSpace. itemNum must be non-zero, or the modulo throws.
     */
    public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

        private int itemSpace; //间隔值
        private int itemNum; //每行的item个数

        public RecyclerItemDecoration(int itemSpace, int itemNum) {
            this.itemSpace = itemSpace;
            this.itemNum = itemNum;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = itemSpace;
            if (parent.getChildLayoutPosition(view) % itemNum == 0) {
                outRect.left = 0;
            } else {
                outRect.left = itemSpace;
            }
        }
    }


    /**
     * Called when applying needs a complete profile. It loads user info and, on status 1, opens
     * UserInfoActivity with it as a Serializable extra; on either outcome the apply button becomes
     * clickable again.
     */
    private void initUserBean(){
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""),
                        SharedPreferenceUtil.INSTANCE.read("session_id","")), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        UserInfoResponse response = (UserInfoResponse)baseResponse;
                        if (response.getStatus() == 1){
                            userBean = response.getData();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("userBean",userBean);
                            startActivity(new Intent(context, UserInfoActivity.class).putExtras(bundle));
                        }else {
                            showTip("没有数据");
                        }
                        binding.partGo.setClickable(true);
                        return null;
                    }
                });
    }

    /**
     * Loads the report reasons. On status 1 it rebuilds repolist and the parallel data list, one
     * map per reason under the key "message", then shows a new bottom dialog anchored to the
     * report view at the bottom centre.
     */
    private void repoData(){
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().repoData(HeaderUtil.getHeaders())
                , new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        ReportResponse response = (ReportResponse)baseResponse;
                        if (response.getStatus() == 1){
                            if (repolist.size()>0){
                                repolist.clear();
                            }
                            if (data.size()>0){
                                data.clear();
                            }
                            repolist.addAll(response.getData());
                            for (int i = 0; i < repolist.size(); i++){
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("message", repolist.get(i).getValue());
                                data.add(map);
                            }
                            myBottomRepoDialog = new MyBottomRepoDialog(context,TaskDetailsActivity.this,
                                    data);
                            myBottomRepoDialog.showAtLocation(binding.report, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        return null;
                    }
                });
    }

    /**
     * Dialog callback. The position indexes repolist because data was built from it in the same
     * order, and that reason's id is sent as the report value.
     */
    @Override
    public void onClickPoin(int postion) {
        initRepo(repolist.get(postion).getId());
    }

    /**
     * Submits a report with session_id before token, followed by the task id and the reason id as
     * a string. Status 1 shows a thank-you dialog with one dismiss button; other statuses show the
     * server message.
     */
    private void initRepo(int power){
        ApiUtill.Companion.getInstance().getApi(
                AppRequest.INSTANCE.getApi().addTaskReport(HeaderUtil.getHeaders(),SharedPreferenceUtil.INSTANCE.read("session_id",""),
                        SharedPreferenceUtil.INSTANCE.read("token",""),getIntent().getStringExtra("id"), String.valueOf(power))
                ,new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse response = (TestBeanResponse)baseResponse;
                        if (response.getStatus() == 1) {
                            AlertDialog.Builder alBuilder = new AlertDialog.Builder(TaskDetailsActivity.this);
                            alBuilder.setTitle("提交成功！");

                            alBuilder.setMessage("感谢您的反馈，我们将尽快核实信息，给您带来不便敬请谅解！");
                            alBuilder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            });
                            alBuilder.show();
                        } else {
                            showTip(response.getMsg());
                        }
                        return null;
                    }
                });
    }

    /**
     * Set by initData from reply_status and read by the phone handler; false until a load reports
     * a hired-or-later status.
     */
    private boolean isCall = false;

    /**
     * Adds a small tag with 9sp text. Type 1 uses the first background and text color; any other
     * type, including the 2 passed by initData, uses the second.
     */
    private void addView(LinearLayout layout,String text,int type){
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(9);
        if (1 == type){
            textView.setBackgroundResource(R.drawable.shape_tag_bg1);
            textView.setTextColor(Color.parseColor("#FF9A04"));
        }else {
            textView.setBackgroundResource(R.drawable.shape_tag_bg2);
            textView.setTextColor(Color.parseColor("#FF6B57"));
        }
        layout.addView(textView);
        // The tag was just added, so the count is at least one here and each tag gets a 10dp left
        // margin, converted to pixels by DisplayUtil.
        if (layout.getChildCount()>0){
            LinearLayout.LayoutParams layoutParams  = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dip2px(this,10),0,0,0);
            textView.setLayoutParams(layoutParams);
        }
    }
}
