/*
 * Shows the detail page of one job posting, chosen by the "id" intent extra, with company info,
 * sign-up state, applicant avatars and a web page for the posting body. Each onResume calls
 * initData, which refetches the posting through jobsDetails and copies the response into fields
 * and views. The click listeners set once in initView read those fields (jzId, Jtype, comuid,
 * userName, fullName, telephone, isCall, isFl), so they act on the latest fetched data and see
 * defaults until the first response arrives. Favouriting, sharing, applying and reporting each
 * send their own request through ApiUtill and update the views in its callback, while the Umeng
 * share API is tied to onCreate, onActivityResult, onSaveInstanceState and onDestroy.
 */
package com.cn.elvanor.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.api.bean.response.IndexNewsDetailsResponse;
import com.cn.elvanor.api.bean.response.NewsWxCodeResponse;
import com.cn.elvanor.api.bean.response.ReportResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.api.bean.response.UserInfoResponse;
import com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.tools.MyBottomRepoDialog;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UtilsUmeng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Drag-to-close comes from this annotation together with Snake.host in onCreate; implementing
 * MyBottomRepoDialog.onClick routes a pick in the report dialog to onClickPoin.
 */
@EnableDragToClose()
public class IndexNewDetailsActivity extends BaseActivity<ActivityIndexNewDetailsBinding> implements MyBottomRepoDialog.onClick {

    /**
     * Set to this activity in onCreate and used for intents and for building the report dialog.
     */
    private Context context;

    /**
     * Posting id from the intent, sent to the detail, share, favourite, apply and report-submit
     * requests and passed as job_id to ConfirmationActivity; getStringExtra replaces the ""
     * default, with null if the extra is absent.
     */
    private String id = "";
    /**
     * Starts as the optional "name" extra and is replaced by jobs_name after each successful
     * fetch; the scroll listener shows it in the title bar.
     */
    private String jobName = "";

    /**
     * Favourite flag from the server, where 1 shows the filled icon; initColl sends the current
     * value and flips it locally on success.
     */
    private int isFl; //是否收藏
    private String uid;//商户UID
    /**
     * Used to build the tel: URI for the dialer once calling is allowed.
     */
    private String telephone;

    /**
     * Info id from the detail response, separate from id; the report screen and the enrolled list
     * receive this value rather than the intent id.
     */
    private String jzId;

    /**
     * Kept in step with data: entry i of data holds the "message" text of repolist entry i, so a
     * dialog index maps straight back to a report reason.
     */
    private List<ReportResponse.DataBean> repolist = new ArrayList<>();
    private List<Map<String, Object>> data = new ArrayList<>();

    /**
     * Replaced by the userInfo response and handed serialized to UserInfoActivity.
     */
    private UserInfoResponse.DataBean userBean = new UserInfoResponse.DataBean();//个人简历信息

    private String uName;
    private String fullName;
    /**
     * userName is the IM peer id for gotoImChat and fullName, the company name, becomes the chat
     * title.
     */
    private String userName;
    /**
     * Type string from the detail response, passed as the "Jtype" extra to EnrolledActivity.
     */
    private String Jtype;
    /**
     * Same list instance is given to every EnrolledAdapter built in initData, and each fetch
     * clears and refills it.
     */
    private List<IndexNewsDetailsResponse.DataBean.InfoBean.ApplyListBean> applyListBeans = new ArrayList<>();

    /**
     * Created by repoData on each successful fetch of reasons and dismissed in onDestroy if one
     * exists.
     */
    private MyBottomRepoDialog myBottomRepoDialog;
    /**
     * Company uid from the detail response; the three company views pass it to
     * CompanyDetailActivity, and it is "" until the first fetch succeeds.
     */
    private String comuid = "";

    /**
     * Set from is_signup in initData and to 1 when initApply succeeds.
     */
    private int isSignup;//是否报名,0为未报名，1为已报名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        // The binding must exist before initView, since every listener there is attached to a
        // bound view.
        initBinding(R.layout.activity_index_new_details);
        context = this;
        initView();
        // Hands Umeng the saved state so a share or auth flow cut off by activity recreation can
        // finish; the listener ignores all four results.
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
     * True only when the reply status is one of the eight accepted states in initData; it gates
     * the phone button.
     */
    private boolean isCall = false;//是否能打电话

    private void initView() {

        // Read once here, while initData rereads id on every resume, so the posting shown cannot
        // change for this activity's lifetime.
        id = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("name")) {
            jobName = getIntent().getStringExtra("name");
        }


        binding.scorell.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // i1 is the new vertical scroll offset: at 10 px or less the title is blank, and
                // at 11 px or more it shows jobName.
                if (i1 <= 10) {
                    binding.title.setText("");
                } else {
                    binding.title.setText(jobName);
                }
            }
        });


        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like most actions below, opens LoginActivity instead when the user is not logged
                // in.
                if (isLogin()) {
                    // Uses jzId from the last fetch, not the intent id, with jtype fixed to
                    // "online".
                    startActivity(new Intent(IndexNewDetailsActivity.this, ReportActivity.class).putExtra("id", jzId).putExtra("jtype", "online"));

                } else {
                    startActivity(new Intent(IndexNewDetailsActivity.this, LoginActivity.class));
                }
            }
        });
        binding.partNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    gotoImChat(userName, fullName);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        binding.partColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    initColl();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        // Sign-up only opens ConfirmationActivity with the posting id and type "online"; it does
        // not call initApply.
        binding.partGo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (isLogin()) {
                    startActivity(new Intent(IndexNewDetailsActivity.this, ConfirmationActivity.class).putExtra("job_id", id).putExtra("job_type", "online"));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        binding.partShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing has no login check; on status 1 it records share_type "3" before calling
                // UtilsUmeng.share, and any exception from those two calls is only printed.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(), "user", "3", id, ""), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        AppShareResponse appShareResponse = (AppShareResponse) baseResponse;
                        if (appShareResponse.getStatus() == 1) {
                            try {
                                SharedPreferenceUtil.INSTANCE.insert("share_type", "3");
                                UtilsUmeng.share(IndexNewDetailsActivity.this, appShareResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }
                });
            }
        });

        binding.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    gotoImChat(userName, fullName);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    // isCall is false until a fetch reports an accepted reply status, so before
                    // that the user only gets a tip.
                    if (isCall) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + telephone);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        showTip("商家录取后可拨打电话");
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        binding.moreEnrolment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    startActivity(new Intent(context, EnrolledActivity.class).putExtra("id", jzId).putExtra("Jtype", Jtype));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        // Company logo, short name and detail text all open the same company page with comuid.
        binding.jobUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CompanyDetailActivity.class).putExtra("comuid", comuid));
            }
        });
        binding.maNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CompanyDetailActivity.class).putExtra("comuid", comuid));
            }
        });
        binding.detailTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(context, CompanyDetailActivity.class).putExtra("comuid", comuid));
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume lets the page reflect changes made on screens opened from
        // here, such as sign-up, login or favouriting.
        initData();
        // Re-enables the button at once; the fetch started just above may later disable it again
        // when is_signup is 1.
        binding.partGo.setClickable(true);
    }

    /**
     * Builds a one-to-one conversation whose id is the merchant's username; the new-task flag is
     * added to the intent that starts the chat screen.
     */
    private void gotoImChat(String str, String trueName) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(str);
        chatInfo.setChatName(trueName);
        Intent chatIntent = new Intent(this, IMChatActivity.class);
        chatIntent.putExtra("chatInfo", chatInfo);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chatIntent);
    }

    /**
     * Applies for the posting with the stored token, session id and posting id, then branches on
     * the status code the server returns.
     */
    private void initApply() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        map.put("aid", id);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyNews(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                NewsWxCodeResponse newsWxCodeResponse = (NewsWxCodeResponse) baseResponse;
                if (newsWxCodeResponse.getStatus() == 1) {
                    showTip(newsWxCodeResponse.getMsg());
                    // initData runs asynchronously, so its callback later restyles the button from
                    // the server's is_signup, overwriting the local state set below.
                    initData();
                    isSignup = 1;
                    binding.partGo.setBackgroundColor(getResources().getColor(R.color.btn_new));
                    binding.partGo.setText("已报名");
                    binding.partGo.setClickable(false);
                    binding.partGo.setFocusable(false);
                    binding.partGo.setTextColor(getResources().getColor(R.color.color_home_no));
                    binding.contactTypeLayout.setVisibility(View.VISIBLE);
                    binding.applyYesLayout.setVisibility(View.GONE);

                } else if (newsWxCodeResponse.getStatus() == 2) {//需要完善简历
                    showTip(newsWxCodeResponse.getMsg() + "");
                    initUserBean();
                } else if (newsWxCodeResponse.getStatus() == 3) {
                    showTip(newsWxCodeResponse.getMsg() + "");

                } else if (newsWxCodeResponse.getStatus() == 4) {
                    showTip(newsWxCodeResponse.getMsg() + "");
                } else if (newsWxCodeResponse.getStatus() == 5) {//加微信
                    showTip(newsWxCodeResponse.getMsg());
                    startActivity(new Intent(context, WxCodeActivity.class).putExtra("id", id));
                } else {
                    showTip(newsWxCodeResponse.getMsg());
                }
                return null;
            }
        });
    }

    private void initUserBean() {
        // Fetches the user's profile and, on status 1, opens the profile editor with it; partGo is
        // made clickable again whatever the status.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UserInfoResponse userInfoResponse = (UserInfoResponse) baseResponse;
                if (userInfoResponse.getStatus() == 1) {
                    userBean = userInfoResponse.getData();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userBean", userBean);
                    startActivity(new Intent(context, UserInfoActivity.class).putExtras(bundle));
                } else {
                    showTip("没有数据");
                }
                binding.partGo.setClickable(true);
                return null;
            }
        });
    }

    /**
     * Loads the posting page and configures wide viewport, overview mode, JavaScript, popups and
     * zoom controls on the same WebView.
     */
    private void initWeb(String url) {
        binding.nWeb.loadUrl(url);//传入网页链接
        WebSettings webSettings = binding.nWeb.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        binding.nWeb.setWebViewClient(new WebViewClient() {
            // The WebResourceRequest overload only exists from API 24, hence the target
            // annotation.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // From API 26 it returns false so the WebView follows the link itself; below that
                // it loads the URL into the same view and returns true, so either way links stay
                // inside the page.
                if (Build.VERSION.SDK_INT >= 26) {
                    return false;
                }
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    private void initData() {
        // Fetches the posting with the stored token and session id, and fills fields and views
        // only when status is 1; any other status leaves the previous state in place.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobsDetails(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), id), new Function1<BaseResponse, Unit>() {
            @SuppressLint("SetTextI18n")
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                IndexNewsDetailsResponse indexNewsDetailsResponse = (IndexNewsDetailsResponse) baseResponse;
                if (indexNewsDetailsResponse.getStatus() == 1) {
                    comuid = indexNewsDetailsResponse.getData().getInfo().getUid();
                    // Clearing before addAll keeps repeated resumes from piling up duplicate
                    // applicants in the shared list.
                    if (applyListBeans != null) applyListBeans.clear();
                    applyListBeans.addAll(indexNewsDetailsResponse.getData().getInfo().getApply_list());
                    initWeb(indexNewsDetailsResponse.getData().getInfo().getUrl());
                    isFl = indexNewsDetailsResponse.getData().getInfo().getIs_fav();//是否收藏
                    uid = indexNewsDetailsResponse.getData().getInfo().getUid();//商户UID
                    userName = indexNewsDetailsResponse.getData().getInfo().getUsername();
                    fullName = indexNewsDetailsResponse.getData().getInfo().getCompanyname();
                    uName = indexNewsDetailsResponse.getData().getInfo().getCompanyname();
                    telephone = indexNewsDetailsResponse.getData().getInfo().getTelephone();
                    isSignup = indexNewsDetailsResponse.getData().getInfo().getIs_signup();
                    jzId = indexNewsDetailsResponse.getData().getInfo().getId();
                    Jtype = indexNewsDetailsResponse.getData().getInfo().getJtype();
                    jobName = indexNewsDetailsResponse.getData().getInfo().getJobs_name();

                    if (isFl == 1) {
                        binding.partColl.setImageResource(R.mipmap.shoucanghou);
                    } else {
                        binding.partColl.setImageResource(R.mipmap.shoucangl);
                    }

                    String txtStatus = indexNewsDetailsResponse.getData().getInfo().getReply_status();
                    // When the reply status is any of these eight states, the contact layout
                    // replaces the apply-prompt layout and calling is allowed; any other value,
                    // including null, hides contact details and blocks calling.
                    if (TextUtils.equals("待确认", txtStatus) || TextUtils.equals("已录用", txtStatus)
                            || TextUtils.equals("待结算", txtStatus) || TextUtils.equals("待评价", txtStatus)
                            || TextUtils.equals("已结算", txtStatus) || TextUtils.equals("已完成", txtStatus)
                            || TextUtils.equals("未完成", txtStatus) || TextUtils.equals("已评价", txtStatus)) {
                        binding.contactTypeLayout.setVisibility(View.VISIBLE);
                        binding.applyYesLayout.setVisibility(View.GONE);
                        isCall = true;
                    } else {
                        binding.contactTypeLayout.setVisibility(View.GONE);
                        binding.applyYesLayout.setVisibility(View.VISIBLE);
                        isCall = false;
                    }
                    // is_signup 1 shows the signed-up style and disables the button; any other
                    // value shows the active style and enables it.
                    if (indexNewsDetailsResponse.getData().getInfo().getIs_signup() == 1) {
                        binding.partGo.setBackgroundResource(R.drawable.shape_yell_news);
                        binding.partGo.setTextColor(getResources().getColor(R.color.color_home_no));
                        binding.partGo.setText("已报名");
                        binding.partGo.setClickable(false);
                        binding.partGo.setFocusable(false);
                    } else {
                        binding.partGo.setBackgroundResource(R.drawable.shape_yell_new);
                        binding.partGo.setTextColor(getResources().getColor(R.color.color_home_chose));
                        binding.partGo.setText("立即报名");
                        binding.partGo.setClickable(true);
                        binding.partGo.setFocusable(true);
                    }

                    // A non-empty reply status replaces the button text set just above, so an
                    // accepted applicant sees that status instead of the sign-up label.
                    if (!TextUtils.isEmpty(indexNewsDetailsResponse.getData().getInfo().getReply_status())) {
                        binding.partGo.setText(indexNewsDetailsResponse.getData().getInfo().getReply_status());
                    }

                    // apply_count is a string: for "3" the label reads with 3 in brackets and the
                    // row is shown, while an empty value or "0" hides the row.
                    binding.enrolment.setText("已报名（" + indexNewsDetailsResponse.getData().getInfo().getApply_count() + "）");
                    if (indexNewsDetailsResponse.getData().getInfo() != null && !TextUtils.isEmpty(indexNewsDetailsResponse.getData().getInfo().getApply_count()) && !"0".equals(indexNewsDetailsResponse.getData().getInfo().getApply_count())) {
                        binding.enrolmentLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.enrolmentLayout.setVisibility(View.GONE);
                    }
                    //报名头像
                    LinearLayoutManager manager = new LinearLayoutManager(IndexNewDetailsActivity.this);
                    //设置为横向滑动（默认是纵向）
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    //绑定布局管理器
                    binding.enrolmentList.setLayoutManager(manager);
                    //处理数据源
                    binding.enrolmentList.setAdapter(new EnrolledAdapter(applyListBeans));

                    //商家信息
                    binding.jobUs.setImageURI(indexNewsDetailsResponse.getData().getInfo().getCompany_logo());
                    binding.maNameTv.setText(indexNewsDetailsResponse.getData().getInfo().getShort_name());
                    // Audit type "1" shows the company badge with the full company name, "2" the
                    // personal badge with no name, and any other value hides the badge.
                    if (TextUtils.equals("1", indexNewsDetailsResponse.getData().getInfo().getAudit_type())) {
                        binding.maAuthIv.setVisibility(View.VISIBLE);
                        binding.maAuthIv.setImageResource(R.mipmap.qyrz);
                        binding.maAllNameTv.setText(indexNewsDetailsResponse.getData().getInfo().getCompanyname());
                    } else if (TextUtils.equals("2", indexNewsDetailsResponse.getData().getInfo().getAudit_type())) {
                        binding.maAuthIv.setVisibility(View.VISIBLE);
                        binding.maAuthIv.setImageResource(R.mipmap.grrz);
                        binding.maAllNameTv.setText("");
                    } else {
                        binding.maAuthIv.setVisibility(View.GONE);
                        binding.maAllNameTv.setText("");
                    }

                    // An empty completed count leaves the previous text of totalTv unchanged.
                    if (!TextUtils.isEmpty(indexNewsDetailsResponse.getData().getInfo().getJobs_completed_count())) {
                        binding.totalTv.setText(indexNewsDetailsResponse.getData().getInfo().getJobs_completed_count());
                    }
                    binding.linkNameTv.setText(indexNewsDetailsResponse.getData().getInfo().getContact());
                    binding.phoneTv.setText(indexNewsDetailsResponse.getData().getInfo().getTelephone());
                    // A contact type equal to this string hides both contact views; otherwise they
                    // get the contact details and type name.
                    if (TextUtils.equals("不需要", indexNewsDetailsResponse.getData().getInfo().getLxtype_cn())) {
                        binding.contactTv.setVisibility(View.GONE);
                        binding.contactTypeNameTv.setVisibility(View.GONE);
                    } else {
                        binding.contactTv.setText(indexNewsDetailsResponse.getData().getInfo().getConinformation());
                        binding.contactTypeNameTv.setText(indexNewsDetailsResponse.getData().getInfo().getLxtype_cn());
                    }

                    // The raw score string goes into the label; if it cannot be parsed as a float,
                    // the exception is swallowed and the star bar keeps its previous value.
                    binding.starScore.setText(indexNewsDetailsResponse.getData().getInfo().getCompany_geval_scores() + "分");
                    try {
                        binding.starApp.setStar(Float.parseFloat(indexNewsDetailsResponse.getData().getInfo().getCompany_geval_scores()));
                    } catch (Exception e) {
                    }

                    // Rebuilds the evaluation tags from the category list in the response.
                    addViews(indexNewsDetailsResponse.getData().getInfo().getCategory_geval());

                }
                return null;
            }
        });
    }

    /**
     * Replaces all tag views from the list; a tag with count 0 shows only its name, while name "X"
     * with count 3 shows "X 3".
     */
    private void addViews(List<IndexNewsDetailsResponse.DataBean.InfoBean.CategoryGevalBean> list) {
        // Removing old tags first stops them from accumulating across resumes.
        binding.allTags.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_label, binding.allTags, false);
            if (list.get(i).getC_num() == 0) {
                textView.setText(list.get(i).getC_name());
            } else {
                textView.setText(list.get(i).getC_name() + " " + list.get(i).getC_num());
            }
            binding.allTags.addView(textView);
        }
    }

    private void initColl() {
        // Sends the current isFl so the server can toggle the favourite; only on status 1 is the
        // flag flipped, e.g. 1 becomes 0 with the outline icon, and a failure leaves icon and flag
        // as they were.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().collNews(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), id, isFl), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                if (testBeanResponse.getStatus() == 1) {
                    showTip(testBeanResponse.getMsg());
                    if (isFl == 1) {
                        isFl = 0;
                        binding.partColl.setImageResource(R.mipmap.shoucangl);
                    } else {
                        isFl = 1;
                        binding.partColl.setImageResource(R.mipmap.shoucanghou);
                    }
                } else {
                    showTip(testBeanResponse.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    void initTile() {
        // The back button in the title bar finishes this activity.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so Umeng can complete share or auth flows that returned through another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets Umeng store pending state, which fetchAuthResultWithBundle reads back in onCreate.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Shows applicant avatars and names horizontally, reading the list reference it was given, so
     * later changes to that list show up on the next bind.
     */
    private class EnrolledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<IndexNewsDetailsResponse.DataBean.InfoBean.ApplyListBean> list;

        public EnrolledAdapter(List<IndexNewsDetailsResponse.DataBean.InfoBean.ApplyListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_enrolled, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Child views are looked up again on every bind because the holder stores no
            // references.
            SimpleDraweeView imageView = holder.itemView.findViewById(R.id.enrolled_img);
            TextView nameTv = holder.itemView.findViewById(R.id.name);
            imageView.setImageURI(list.get(position).getAvatars());
            nameTv.setText(list.get(position).getFullname());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng instance and closes the report dialog if repoData ever created one.
        UMShareAPI.get(this).release();
        if (myBottomRepoDialog != null) {
            myBottomRepoDialog.dismiss();
        }
    }

    @Override
    public void onClickPoin(int i) {
        // The index comes from the dialog built over data, which shares its order with repolist,
        // so entry i gives the reason id to submit.
        initRepo(repolist.get(i).getId());
    }

    //举报数据
    private void repoData() {
        // Loads report reasons and, on status 1, rebuilds both lists and shows a new bottom dialog
        // anchored to the report view.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().repoData(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ReportResponse response = (ReportResponse) baseResponse;
                if (response.getStatus() == 1) {
                    if (repolist.size() > 0) {
                        repolist.clear();
                    }
                    if (data.size() > 0) {
                        data.clear();
                    }
                    repolist.addAll(response.getData());
                    for (int i = 0; i < repolist.size(); i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("message", repolist.get(i).getValue());
                        data.add(map);
                    }
                    // Each successful fetch replaces the earlier dialog reference with a new
                    // dialog built from the refilled data.
                    myBottomRepoDialog = new MyBottomRepoDialog(context, IndexNewDetailsActivity.this, data);
                    myBottomRepoDialog.showAtLocation(binding.report, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                }
                return null;
            }
        });
    }

    private void initRepo(int id_string) {
        // Submits a report for this posting with the stored session id and token; the reason id is
        // turned into a string by concatenation, e.g. 7 becomes "7".
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().aplyRepo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), id, id_string + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    // Success shows a confirmation dialog whose single button only dismisses it;
                    // any other status shows the server message as a tip.
                    AlertDialog.Builder builder = new AlertDialog.Builder(IndexNewDetailsActivity.this);
                    builder.setTitle("提交成功！");
                    builder.setMessage("感谢您的反馈，我们将尽快核实信息，给您带来不便敬请谅解！");
                    builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }
}
