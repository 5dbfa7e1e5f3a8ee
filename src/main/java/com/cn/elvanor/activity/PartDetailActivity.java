/*
 * Shows the details of one job posting, identified by the "id" intent extra, and handles what the
 * user can do with it: apply, favourite, report, chat, call, navigate and share. onCreate binds
 * the layout and wires every click handler in initView. The main button's behaviour there depends
 * on the "type", "isReply", "payState" and "eva" extras. onResume calls initData each time the
 * screen comes back; it fetches the job and fills the views. It also records bean, comuid,
 * favorFlag, marker and isCall, which the click handlers read later, so a click before the first
 * response sees the defaults set at field initialisation. Every server call goes through ApiUtill
 * with a Function1 callback that casts the BaseResponse to the expected subtype and treats status
 * 1 as success.
 */
package com.cn.elvanor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.cn.elvanor.R;
import com.cn.elvanor.adapter.PartItemAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.api.bean.response.PartDetailResponse;
import com.cn.elvanor.api.bean.response.ReportResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.api.bean.response.UserInfoResponse;
import com.cn.elvanor.databinding.ActivityPartDetailBinding;
import com.cn.elvanor.fragment.AMapFragment;
import com.cn.elvanor.fragment.HomeItemFragment;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.tools.CommomDialog;
import com.cn.elvanor.tools.DisplayUtil;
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
 * Works together with Snake.host(this) in onCreate, which registers this activity with the Snake
 * library that reads this annotation.
 */
@EnableDragToClose()
public class PartDetailActivity extends BaseActivity<ActivityPartDetailBinding> implements MyBottomRepoDialog.onClick {

    private Context mContext;
    /**
     * Mirrors the server's is_apply value; initData sets it on each load and initApply sets it to
     * 1 after a successful application.
     */
    private int isApply = 0;
    /**
     * Starts as an empty object rather than null, so handlers such as report or chat can call its
     * getters before the first load; initData then replaces it with the server's data.
     */
    private PartDetailResponse.DataBean bean = new PartDetailResponse.DataBean();
    private UserInfoResponse.DataBean userBean = new UserInfoResponse.DataBean();
    /**
     * 1 when the job is favourited, as reported by the last load or flipped by initColl; the
     * current value is sent unchanged in the coll request.
     */
    private int favorFlag;
    private String userId;
    /**
     * Indexed by onClickPoin with the position chosen in the report dialog, so its order must
     * match the order of reasons shown there.
     */
    private List<ReportResponse.DataBean> repolist = new ArrayList<>();
    private PartItemAdapter pAdapter;
    private MyBottomRepoDialog myBottomRepoDialog;
    /**
     * Navigation target built in initData, with map_y as latitude and map_x as longitude; it stays
     * null until a load succeeds.
     */
    private LatLng marker;
    private List<Map<String, Object>> data = new ArrayList<>();
    /**
     * The same list instance is handed to each EnrolledAdapter, so initData clears and refills it
     * instead of replacing it.
     */
    private List<PartDetailResponse.DataBean.ApplyListBean> applyListBeans = new ArrayList<>();
    /**
     * Company uid taken from the job data and passed to CompanyDetailActivity by three different
     * views; it stays empty until initData succeeds.
     */
    private String comuid = "";
    private String jobId = "";
    /**
     * Set by initData from reply_status; the phone row only opens the dialer while this is true.
     */
    private boolean isCall=false;

    //初始化左右监听
    @Override
    void initTile() {

        // The back arrow simply finishes, returning to whatever started this screen.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Sharing first asks the server for share content for this job id, then hands the response
        // to UtilsUmeng.
        binding.partShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(), "user", "1", getIntent().getStringExtra("id"), ""), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse t) {
                        AppShareResponse baseBean = (AppShareResponse) t;
                        // Only status 1 shares. share_type "1" is stored before sharing, where
                        // later code can read which kind of share ran. Exceptions are printed
                        // rather than thrown, so a failed share leaves the screen running.
                        if (baseBean.getStatus() == 1) {
                            try {
                                SharedPreferenceUtil.INSTANCE.insert("share_type", "1");
                                UtilsUmeng.share(PartDetailActivity.this, baseBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Java implementations of Function1 returning Unit give back null in place
                        // of the Unit value; every callback in this class does the same.
                        return null;
                    }
                });
            }

        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Snake.host(this);

        // initBinding has to run before initView, because initView reaches every view through
        // binding.
        initBinding(R.layout.activity_part_detail);
        // mContext is set before initView because the listeners, dialogs and intents created there
        // use it.
        mContext = this;
        initView();
        // Hands the saved state to UMShareAPI so that a share or auth flow interrupted by
        // recreating the activity can finish. All four callbacks are empty, so any result is
        // ignored here.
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
     * Shows a bottom sheet with the employer's number. Tapping the number opens the dialer through
     * diallPhone and closes the sheet; the cancel view only closes it.
     */
    private void ImgDialog(String phone) {
        View view;
        TextView phoneTextText1;
        TextView phoneTextTextCancel;


        // A new dialog is built on every call, so nothing from an earlier sheet is reused.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
        view = LayoutInflater.from(mContext).inflate(R.layout.call_phone_sheet, null);
        phoneTextText1 = view.findViewById(R.id.phoneTextText1);
        phoneTextTextCancel = view.findViewById(R.id.phoneTextTextCancel);
        phoneTextText1.setText(phone);

        phoneTextText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diallPhone(phone);
                mBottomSheetDialog.dismiss();
            }
        });

        phoneTextTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.setContentView(view);

        // design_bottom_sheet is the container the BottomSheetDialog wraps the content in. It is
        // looked up through the AppCompat delegate only after setContentView, because the
        // container does not exist earlier. It is then made transparent so only the inflated
        // layout's own background shows.
        View bottomSheet = mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);

        bottomSheet.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        mBottomSheetDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the apply button for the type "2", isReply "3" flow, where it was disabled
        // before opening ConfirmationActivity. Calling equals on the constants avoids a null
        // pointer when the extras are missing.
        if ("2".equals(getIntent().getStringExtra("type")) && "3".equals(getIntent().getStringExtra("isReply"))) {
            binding.partGo.setClickable(true);
        }
        // Reloads on every resume, not only on create, so changes made in screens opened from here
        // appear on return.
        initData();
    }


    private void initView() {


        // The job id is kept for the apply buttons; the other calls read the "id" extra directly
        // from the intent.
        jobId = getIntent().getStringExtra("id");
        // With type "2", the main button reflects an existing application whose state is given by
        // isReply. With no "type" extra it is a plain apply button. With any other type value, no
        // listener is set on it here.
        if (getIntent().hasExtra("type")) {
            if (getIntent().getStringExtra("type").equals("2")) {
                String TLE = getIntent().getStringExtra("tle");
                String did = getIntent().getStringExtra("did");
                String isReply = getIntent().getStringExtra("isReply");
                String payState = getIntent().getStringExtra("payState");
                String eva = getIntent().getStringExtra("eva");

                binding.partGo.setVisibility(View.VISIBLE);
                // Both buttons get weight 1.0 inside the same LinearLayout, so they split the row
                // evenly.
                binding.partGo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                binding.partColl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

                // isReply is a string code: "0" lets the user cancel, "1", "2" and "4" give an
                // inert label, "3" allows applying, and "5" depends on payState and eva. Any other
                // value leaves the button as the layout defined it.
                switch (isReply) {
                    case "0":
                        //取消
                        binding.partGo.setText("取消报名");
                        binding.partGo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Warns that cancelling blocks re-applying. The callback cancels
                                // the enrollment only when confirm is false and otherwise just
                                // dismisses the dialog, so which button counts as confirm is
                                // decided by CommomDialog.
                                new CommomDialog(mContext, R.style.dialog, "三天内您将无法重复报名该岗位确认取消报名?", 1, new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (!confirm) {
                                            cancelEnrollment(did);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setNegativeButton("确认").setPositiveButton("我再看看").setTitle("取消报名").show();

                            }
                        });


                        break;
                    case "1":
                        // Turning off both clickable and focusable keeps these status labels from
                        // reacting to touch or key focus.
                        binding.partGo.setText("已录用");
                        binding.partGo.setClickable(false);
                        binding.partGo.setFocusable(false);
                        break;
                    case "2":
                        binding.partGo.setText("未录用");
                        binding.partGo.setClickable(false);
                        binding.partGo.setFocusable(false);
                        break;
                    case "3":
                        binding.partGo.setText("立即报名");
                        // This handler goes through OnMultiClickListener's onMultiClick, not a
                        // plain onClick.
                        binding.partGo.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                {
                                    if (isLogin()) {
                                        // Disabled before opening ConfirmationActivity so extra
                                        // taps cannot open it twice. onResume re-enables the
                                        // button.
                                        binding.partGo.setClickable(false);
                                        // ConfirmationActivity receives the job id and the fixed
                                        // job type "jobs".
                                        startActivity(new Intent(PartDetailActivity.this, ConfirmationActivity.class).putExtra("job_id", jobId).putExtra("job_type", "jobs"));
                                    } else {
                                        startActivity(new Intent(mContext, LoginActivity.class));
                                    }
                                }

                            }
                        });
                        break;
                    case "4":
                        binding.partGo.setText("未到岗");
                        binding.partGo.setClickable(false);
                        binding.partGo.setFocusable(false);
                        break;


                    //已到岗
                    case "5":
                        // After arrival, payState "0" offers settlement confirmation. payState "1"
                        // leads to writing an evaluation when eva is "0", or to viewing it
                        // otherwise. Any other payState leaves the button's text and listener
                        // unchanged.
                        if (payState.equals("0")) {
                            binding.partGo.setText("确认结算");
                            binding.partGo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    confirmSettlement(did);

                                }
                            });
                        } else if (payState.equals("1")) {
                            if (eva.equals("0")) {

                                binding.layoutVis.setVisibility(View.VISIBLE);
                                binding.partGo.setText("评价");
                                binding.partGo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the evaluation screen with type "1" and finishes
                                        // this one, so it is not resumed afterwards; a later visit
                                        // opens it afresh.
                                        startActivity(new Intent(mContext, CommentActivity.class).putExtra("did", did).putExtra("type", "1"));
                                        finish();

                                    }
                                });
                            } else {

                                binding.layoutVis.setVisibility(View.VISIBLE);
                                binding.partGo.setText("查看评价");
                                binding.partGo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Viewing an evaluation keeps this screen open, so
                                        // returning resumes it and reloads the data.
                                        startActivity(new Intent(mContext, LookCommentActivity.class).putExtra("did", did).putExtra("type", "2"));
                                    }
                                });

                            }
                        }


                        break;
                }


            }
        } else {

            // In the plain flow this listener stays attached. initData later switches the button's
            // clickability on is_apply, which decides whether taps reach it.
            binding.partGo.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (isLogin()) {
                        startActivity(new Intent(PartDetailActivity.this, ConfirmationActivity.class).putExtra("job_id", jobId).putExtra("job_type", "jobs"));

                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }

            });
        }


        // Chat opens a one-to-one conversation with the employer's username as peer id and the
        // company name as title. messageLayout below does the same.
        binding.partNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    gotoImChat(bean.getUsername(), bean.getCompanyname());
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

            }

        });

        // Favouriting requires login; initColl sends the current favorFlag and flips it on
        // success.
        binding.partColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    initColl();
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

            }

        });

        // Navigation first checks that the map app package is installed. marker is null until
        // initData has succeeded.
        binding.goMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAppIn()) {
                    startAMapNavi(marker);
                } else {
                    showTip("没有装高德地图");
                }

            }
        });

        // Reports are filed through ReportActivity with the loaded job id and jtype "jobs"; before
        // the first load, the id comes from the empty default bean.
        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    startActivity(new Intent(PartDetailActivity.this, ReportActivity.class).putExtra("id", bean.getId()).putExtra("jtype", "jobs"));
                } else {
                    startActivity(new Intent(PartDetailActivity.this, LoginActivity.class));
                }

            }
        });
        //已报名人数
        binding.moreEnrolment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full applicant list takes the job id and its jtype from the loaded bean.
                if (isLogin()) {
                    startActivity(new Intent(mContext, EnrolledActivity.class).putExtra("id", bean.getId()).putExtra("Jtype", bean.getJtype()));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

            }
        });
        binding.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    gotoImChat(bean.getUsername(), bean.getCompanyname());
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

            }

        });
        binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    // isCall is true only for the post-application statuses checked in initData,
                    // so before that point the user gets a tip instead of the dialer.
                    if (isCall){
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + bean.getTelephone());
                        intent.setData(data);
                        startActivity(intent);
                    }else {
                        showTip("商家录取后可拨打电话");
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

            }

        });

        // The company detail screen can be opened from three views, all with the same comuid;
        // before the first load that value is an empty string.
        binding.llMessageCompanyDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CompanyDetailActivity.class).putExtra("comuid", comuid));
            }
        });


        binding.jobUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CompanyDetailActivity.class).putExtra("comuid", comuid));
            }
        });

        binding.detailTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, CompanyDetailActivity.class).putExtra("comuid", comuid));
            }
        });

    }

    private void gotoImChat(String username, String nickname) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C); // 聊天类型
        chatInfo.setId(username); // 聊天对象id，群聊为群组id，单聊为对方id
        chatInfo.setChatName(nickname);
        Intent intent = new Intent(this, IMChatActivity.class);
        // putExtra with an object only compiles if ChatInfo is Serializable or Parcelable, so
        // IMChatActivity gets a copy through the intent.
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * i is the position chosen in the report dialog; it is used to look up the reason id in
     * repolist, and an index outside the list throws.
     */
    @Override
    public void onClickPoin(int i) {
        initRepo(repolist.get(i).getId());

    }


    private void initRepo(int id) {
        // Sends session, token, the job id from the intent and the reason id; id + "" turns the
        // int into the string the request expects.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addJobsReport(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), getIntent().getStringExtra("id"), id + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse t) {
                TestBeanResponse baseBean = (TestBeanResponse) t;
                // On success, a plain dialog with a single button thanks the user; any other
                // status shows the server's message as a tip.
                if (baseBean.getStatus() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PartDetailActivity.this);
                    builder.setTitle("提交成功！");
                    builder.setMessage("感谢您的反馈，我们将尽快核实信息，给您带来不便敬请谅解！");
                    builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    showTip(baseBean.getMsg());
                }
                return null;
            }
        });

    }


    private void initData() {


        // Token and session come from shared preferences with empty defaults, so a logged-out user
        // still gets the job details.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobDetails(HeaderUtil.getHeaders(), getIntent().getStringExtra("id"), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse t) {

                PartDetailResponse baseBean = (PartDetailResponse) t;
                {
                    // Any status other than 1 leaves the views as they were from the last
                    // successful load.
                    if (baseBean.getStatus() == 1) {
                        comuid = baseBean.getData().getUid();

                        // Clearing before addAll keeps the list from piling up duplicates, since
                        // onResume runs this on every return.
                        if (applyListBeans != null) {
                            applyListBeans.clear();
                        }
                        applyListBeans.addAll(baseBean.getData().getApply_list());

                        binding.jobsTv.setText(baseBean.getData().getJobs_name());
                        // The scroll listener is replaced on each load. The top title stays blank
                        // within the first 10 pixels of scroll and shows the job name beyond that:
                        // scrollY 8 gives "", scrollY 40 gives the name.
                        binding.scorell.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                if (scrollY <= 10) {
                                    binding.title.setText("");
                                } else {
                                    binding.title.setText(baseBean.getData().getJobs_name());
                                }
                            }
                        });
                        // The call button appears only when is_apply is 1; its sheet reads the
                        // telephone captured from this response.
                        if (baseBean.getData().getIs_apply() == 1) {
                            binding.callPhone.setVisibility(View.VISIBLE);
                            binding.callPhone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ImgDialog(baseBean.getData().getTelephone());
                                }
                            });


                        } else {
                            binding.callPhone.setVisibility(View.GONE);
                        }
                        //基本信息
                        bean = baseBean.getData();
                        // bean is replaced here, after which the click handlers wired in initView
                        // see the loaded data.
                        isApply = bean.getIs_apply();
                        // Tags are removed before being added again, so repeated loads do not
                        // duplicate them.
                        binding.tageLinear.removeAllViews();
                        // Joins category, district and sedate with "  |  " separators into a
                        // single line.
                        binding.partTime.setText(baseBean.getData().getCategory_cn() + "  |  " + baseBean.getData().getDistrict_cn() + "  |  " + baseBean.getData().getSedate());
                        binding.partPriceTv.setText(baseBean.getData().getDatewage());
                        binding.partPriceUnitTv.setText(baseBean.getData().getUnit());


                        // The settlement type tag always uses style 1. "推荐" is added when prop is
                        // non-empty and not "0", and "最新" when refresh is "1"; both use style 2.
                        addView(binding.tageLinear, baseBean.getData().getSettlement_type_cn(), 1);
                        if (!TextUtils.isEmpty(baseBean.getData().getProp()) && !TextUtils.equals(baseBean.getData().getProp(), "0")) {
                            addView(binding.tageLinear, "推荐", 2);
                        }
                        if (TextUtils.equals(baseBean.getData().getRefresh(), "1")) {
                            addView(binding.tageLinear, "最新", 2);
                        }
                        userId = baseBean.getData().getUsername();
                        binding.jobType.setText("结算周期：" + baseBean.getData().getSettlement_type_cn());
                        binding.jobType1.setText("性别要求：" + baseBean.getData().getSex_cn());
                        binding.jobNum.setText("招聘人数：" + baseBean.getData().getAmount());
                        // A height of "0" means no limit. Any other value is shown with the
                        // suffix, so "160" gives "身高要求：160cm以上".
                        if (TextUtils.equals("0", baseBean.getData().getHeight())) {
                            binding.jobNum1.setText("身高要求：" + "不限");

                        } else {
                            binding.jobNum1.setText("身高要求：" + baseBean.getData().getHeight() + "cm以上");

                        }
                        binding.jobDes.setText(baseBean.getData().getContents());
                        binding.jobDeta.setText("工作日期：" + baseBean.getData().getG_date());
                        binding.jobTime.setText("工作时间：" + baseBean.getData().getG_time());
                        binding.jobAddress.setText("工作地点：" + baseBean.getData().getMap_cn());
                        binding.jobUs.setImageURI(baseBean.getData().getCompany_logo());

                        // stopIv is shown only when id_dis is exactly "1".
                        if (TextUtils.equals("1", baseBean.getData().getId_dis())) {
                            binding.stopIv.setVisibility(View.VISIBLE);
                        } else {
                            binding.stopIv.setVisibility(View.GONE);

                        }


                        // audit_type "1" shows the qyrz icon in both spots along with the
                        // company's full name. "2" shows grrz and clears the full name. Any other
                        // value hides both icons.
                        if (TextUtils.equals("1", baseBean.getData().getAudit_type())) {
                            binding.maAuthIv.setVisibility(View.VISIBLE);
                            binding.maAuthIv.setImageResource(R.mipmap.qyrz);
                            binding.certificationImage.setVisibility(View.VISIBLE);
                            binding.certificationImage.setImageResource(R.mipmap.qyrz);
                            binding.maAllNameTv.setText(baseBean.getData().getCompanyname());
                        } else if (TextUtils.equals("2", baseBean.getData().getAudit_type())) {
                            binding.maAuthIv.setVisibility(View.VISIBLE);
                            binding.maAuthIv.setImageResource(R.mipmap.grrz);
                            binding.certificationImage.setVisibility(View.VISIBLE);
                            binding.certificationImage.setImageResource(R.mipmap.grrz);
                            binding.maAllNameTv.setText("");
                        } else {
                            binding.maAuthIv.setVisibility(View.GONE);
                            binding.certificationImage.setVisibility(View.GONE);
                            binding.maAllNameTv.setText("");

                        }
                        binding.maNameTv.setText(baseBean.getData().getShort_name());

                        // The score string is parsed for the star bar. A value that is not a
                        // number leaves the stars unchanged, while ratingTv still shows the raw
                        // string plus "分".
                        try {
                            binding.starApp.setStar(Float.parseFloat(baseBean.getData().getCompany_geval_scores()));
                        } catch (Exception e) {

                        }

                        binding.ratingTv.setText(baseBean.getData().getCompany_geval_scores() + "分");
                        // The completed-count text is updated only when non-empty, so otherwise it
                        // keeps its previous or layout text.
                        if (!TextUtils.isEmpty(baseBean.getData().getJobs_completed_count())) {
                            binding.totalTv.setText(baseBean.getData().getJobs_completed_count());
                        }

                        // LatLng takes latitude first, so map_y is read as latitude and map_x as
                        // longitude.
                        marker = new LatLng(Double.valueOf(baseBean.getData().getMap_y()), Double.valueOf(baseBean.getData().getMap_x()));
                        favorFlag = baseBean.getData().getIs_favor();
                        String STAT = baseBean.getData().getReply_status();
                        // A reply status matching any of these ten values shows the contact block,
                        // hides the apply block and allows calling. For example "已录用" gives isCall
                        // true, while an empty or null status gives false.
                        if (TextUtils.equals("待确认", STAT) || TextUtils.equals("已录用", STAT) || TextUtils.equals("待结算", STAT) || TextUtils.equals("待评价", STAT) || TextUtils.equals("已结算", STAT) || TextUtils.equals("已完成", STAT) || TextUtils.equals("未完成", STAT) || TextUtils.equals("已到岗", STAT) || TextUtils.equals("未到岗", STAT) || TextUtils.equals("已评价", STAT)) {
                            binding.contactTypeLayout.setVisibility(View.VISIBLE);
                            binding.applyYesLayout.setVisibility(View.GONE);
                            isCall=true;
                        } else {
                            binding.contactTypeLayout.setVisibility(View.GONE);
                            binding.applyYesLayout.setVisibility(View.VISIBLE);
                            isCall=false;
                        }


                        // The favourite icon and the apply-state styling are set here only in the
                        // plain flow; the type "2" flow keeps the listener and label set by
                        // initView.
                        if (!getIntent().hasExtra("type")) {
                            if (favorFlag == 1) {
                                binding.partColl.setImageResource(R.mipmap.shoucanghou);
                            } else {
                                binding.partColl.setImageResource(R.mipmap.shoucangl);
                            }

                            binding.partGo.setVisibility(View.VISIBLE);


                            // is_apply other than 1 yields an active "立即报名" button. When it is 1,
                            // the button reads "已报名", uses the greyed style and cannot be clicked
                            // or focused.
                            if (baseBean.getData().getIs_apply() != 1) {
                                binding.partGo.setBackgroundResource(R.drawable.shape_yell_new);
                                binding.partGo.setTextColor(getResources().getColor(R.color.color_home_chose));
                                binding.partGo.setText("立即报名");
                                binding.partGo.setClickable(true);
                                binding.partGo.setFocusable(true);
                            } else {
                                binding.partGo.setBackgroundResource(R.drawable.shape_yell_news);
                                binding.partGo.setText("已报名");
                                binding.partGo.setTextColor(getResources().getColor(R.color.color_home_no));
                                binding.partGo.setClickable(false);
                                binding.partGo.setFocusable(false);
                            }

                        }


                        // In either flow, a non-empty reply_status overrides the label. For
                        // example, with isReply "0" the button was "取消报名", but a status of "待确认"
                        // replaces the text while the cancel listener stays attached.
                        if (!TextUtils.isEmpty(STAT)) {
                            binding.partGo.setText(baseBean.getData().getReply_status());
                        }


                        // Rebuilds the evaluation tag row from category_geval on every load.
                        addViews(baseBean.getData().getCategory_geval());
                        binding.linkNameTv.setText(baseBean.getData().getContact());
                        binding.phoneTv.setText(baseBean.getData().getTelephone());


                        // A contact type of "不需要" hides both contact views. Otherwise both are
                        // filled, though their visibility is not reset here.
                        if (TextUtils.equals("不需要", baseBean.getData().getLxtype_cn())) {
                            binding.contactTv.setVisibility(View.GONE);
                            binding.contactTypeNameTv.setVisibility(View.GONE);

                        } else {
                            binding.contactTv.setText(baseBean.getData().getConinformation());
                            binding.contactTypeNameTv.setText(baseBean.getData().getLxtype_cn());
                        }


                        // apply_count 3 gives "已报名（3）" and shows the applicant row; a count of 0
                        // hides it.
                        binding.enrolment.setText("已报名（" + baseBean.getData().getApply_count() + "）");
                        if (baseBean.getData() != null && baseBean.getData().getApply_count()>0){
                            binding.enrolmentLayout.setVisibility(View.VISIBLE);
                        }else {
                            binding.enrolmentLayout.setVisibility(View.GONE);
                        }

                        //录取人员
                        LinearLayoutManager manage  =new LinearLayoutManager(PartDetailActivity.this);
                        // A new horizontal layout manager and adapter are installed on every load,
                        // binding the refilled applyListBeans.
                        manage.setOrientation(LinearLayoutManager.HORIZONTAL);
                        binding.enrolmentList.setLayoutManager(manage);
                        binding.enrolmentList.setAdapter(new EnrolledAdapter(applyListBeans));


                    }
                }
                return null;
            }
        });
    }


    /**
     * Clears the row first, then adds one label per evaluation category in list order.
     */
    private void addViews(List<PartDetailResponse.DataBean.CategoryGevalBean> categoryGeval) {
        binding.allTags.removeAllViews();
        for (int i = 0; i < categoryGeval.size(); i++) {
            // Inflating with the parent but attachToRoot false gives the label the container's
            // layout params; the explicit addView below then attaches it.
            TextView mTagTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label, binding.allTags, false);
            // A zero count shows just the name; otherwise the count follows after a space, so
            // c_name "X" with c_num 3 gives "X 3".
            if (categoryGeval.get(i).getC_num() == 0) {
                mTagTv.setText(categoryGeval.get(i).getC_name());
            } else {
                mTagTv.setText(categoryGeval.get(i).getC_name() + " " + categoryGeval.get(i).getC_num());
            }

            binding.allTags.addView(mTagTv);
        }
    }

    // 收藏
    private void initColl() {
        // The job id extra is parsed with Integer.parseInt, which throws NumberFormatException for
        // a non-numeric id. The current favorFlag goes out unchanged.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().coll(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), Integer.parseInt(getIntent().getStringExtra("id")), favorFlag), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse t) {
                TestBeanResponse baseBean = (TestBeanResponse) t;

                if (baseBean.getStatus() == 1) {
                    showTip(baseBean.getMsg());

                    // Walks the static HomeItemFragment.moreList and updates entries with a
                    // non-empty id, adtype "1" and this job's id, giving each the opposite of the
                    // old flag so that list matches the new state.
                    for (int m = 0; m < HomeItemFragment.moreList.size(); m++) {
                        if (!TextUtils.isEmpty(HomeItemFragment.moreList.get(m).getId()) && HomeItemFragment.moreList.get(m).getAdtype().equals("1")) {
                            if (HomeItemFragment.moreList.get(m).getId().equals(getIntent().getStringExtra("id"))) {
                                // The loop has to run before favorFlag is flipped below, because
                                // it reads the old value to decide the new one.
                                if (favorFlag == 1) {
                                    HomeItemFragment.moreList.get(m).setIs_favor(0);
                                } else {
                                    HomeItemFragment.moreList.get(m).setIs_favor(1);
                                }
                            }
                        }
                    }

                    // Flips favorFlag and writes the new state into the static
                    // HomeItemFragment.isF, HomeItemFragment.isGo and AMapFragment.isFls fields
                    // for those screens to read, then swaps the icon to match.
                    if (favorFlag == 1) {
                        favorFlag = 0;
                        HomeItemFragment.isF = 0;
                        HomeItemFragment.isGo = true;

                        AMapFragment.isFls = 0;
                        binding.partColl.setImageResource(R.mipmap.shoucangl);
                    } else {
                        favorFlag = 1;
                        HomeItemFragment.isF = 1;
                        AMapFragment.isFls = 1;
                        HomeItemFragment.isGo = true;
                        binding.partColl.setImageResource(R.mipmap.shoucanghou);
                    }

                } else {
                    showTip(baseBean.getMsg());
                }
                return null;
            }
        });

    }

    //报名
    private void initApply() {

        // Sends token, session_id and the job id as "jid" in one request map.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        map.put("jid", getIntent().getStringExtra("id"));

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobApply(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse t) {
                TestBeanResponse baseBean = (TestBeanResponse) t;

                // On success initData is requested again, but since it is asynchronous the button
                // and layouts are also switched to the applied state right away; the reload then
                // sets them again from server data.
                if (baseBean.getStatus() == 1) {
                    initData();

                    showTip(baseBean.getMsg());
                    isApply = 1;

                    binding.partGo.setBackgroundResource(R.drawable.shape_yell_news);
                    binding.partGo.setText("已报名");
                    binding.partGo.setTextColor(getResources().getColor(R.color.color_home_no));
                    binding.partGo.setClickable(false);
                    binding.partGo.setFocusable(false);
                    binding.contactTypeLayout.setVisibility(View.VISIBLE);
                    binding.applyYesLayout.setVisibility(View.GONE);
                } else if (baseBean.getStatus() == 2) {
                    showTip("请完善资料");
                    initUserBean();
                } else {
                    showTip(baseBean.getMsg());
                }

                binding.partGo.setClickable(true);
                return null;

            }
        });
    }


    /**
     * id is the "did" extra from initView. On success the screen finishes; otherwise the server's
     * message is shown and the screen stays.
     */
    private void cancelEnrollment(String id) {

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().clerJob(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), id), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse t) {
                TestBeanResponse baseBean = (TestBeanResponse) t;

                if (baseBean.getStatus() == 1) {
                    showTip(baseBean.getMsg());
                    finish();
                } else {
                    showTip(baseBean.getMsg());
                }
                return null;


            }
        });

    }

    /**
     * Confirms settlement for the application did and finishes on success, so the settled state is
     * seen the next time the screen is opened.
     */
    private void confirmSettlement(String did) {

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().cJob(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse t) {
                TestBeanResponse baseBean = (TestBeanResponse) t;

                if (baseBean.getStatus() == 1) {
                    showTip(baseBean.getMsg());
                    finish();
                } else {
                    showTip(baseBean.getMsg());
                }
                return null;


            }
        });

    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in, without placing the call, so no call
     * permission is needed.
     */
    public void diallPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);

    }


    /**
     * Forwarding results to UMShareAPI lets share flows that return through another activity
     * complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Pairs with fetchAuthResultWithBundle in onCreate: whatever the library saves here is what it
     * reads back after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Releases the share API's hold on this activity and dismisses the report dialog if one was
     * created, so no window outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        if (myBottomRepoDialog != null) {
            myBottomRepoDialog.dismiss();
        }

    }


    /**
     * 坐标导航
     *
     * @param conversionEnd
     */
    public void startAMapNavi(LatLng conversionEnd) {
        // Builds the navigation request with conversionEnd as the target. If the library throws
        // AMapException, getLatestAMapApp runs instead.
        NaviPara naviPara = new NaviPara();
        naviPara.setTargetPoint(conversionEnd);
        naviPara.setNaviStyle(4);
        try {
            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
        } catch (AMapException e) {
            //如果没安装会进入异常，调起下载页面
            AMapUtils.getLatestAMapApp(getApplicationContext());
        }
    }

    /**
     * Reports whether the named package is installed, using getPackageInfo with flags 0.
     */
    public boolean getAppIn() {
        String packageName = "com.autonavi.minimap";
        PackageInfo packageInfo = null;
        try {
            // A missing package throws NameNotFoundException. The trace is printed and packageInfo
            // stays null, which gives false below.
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Fetches the current user's profile. On status 1 it opens UserInfoActivity with the data as a
     * Serializable extra; any other status does nothing.
     */
    private void initUserBean() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse t) {
                UserInfoResponse baseBean = (UserInfoResponse) t;
                if (baseBean.getStatus() == 1) {

                    userBean = baseBean.getData();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userBean", userBean);
                    startActivity(new Intent(mContext, UserInfoActivity.class).putExtras(bundle));
                }
                return null;
            }
        });
    }


    /**
     * Shows one avatar and full name per applicant in the horizontal enrolment list.
     */
    private class EnrolledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the caller's list reference, not a copy, so changes to applyListBeans are seen
         * once the list is bound again.
         */
        private List<PartDetailResponse.DataBean.ApplyListBean> list;

        public EnrolledAdapter(List<PartDetailResponse.DataBean.ApplyListBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_enrolled, viewGroup, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views are
            // looked up in onBindViewHolder on each bind instead of being cached.
            return new RecyclerView.ViewHolder(inflate) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            View view = viewHolder.itemView;
            SimpleDraweeView img = view.findViewById(R.id.enrolled_img);
            TextView name = view.findViewById(R.id.name);
            // The avatar is loaded from its URI string by the SimpleDraweeView.
            img.setImageURI(list.get(i).getAvatars());
            name.setText(list.get(i).getFullname());
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list's size at the moment of asking.
            return list.size();
        }
    }

    /**
     * Adds one tag label to the given row. type 1 uses shape_tag_bg1 with its colour, and any
     * other type uses shape_tag_bg2 with a different colour.
     */
    private void addView(LinearLayout tageLinear, String contents, int type) {
        TextView textView = new TextView(mContext);
        textView.setText(contents);
        // setTextSize with a single float argument interprets the value in scaled pixels.
        textView.setTextSize(9);
        if (1 == type) {
            textView.setBackgroundResource(R.drawable.shape_tag_bg1);
            textView.setTextColor(Color.parseColor("#FF9A04"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_tag_bg2);
            textView.setTextColor(Color.parseColor("#FF6B57"));
        }
        tageLinear.addView(textView);

        // The view was added just above, so the count is at least one here and the left margin is
        // set on every tag. This reads the LinearLayout params that addView assigned.
        if (tageLinear.getChildCount() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // The left margin is the value DisplayUtil.dip2px returns for 10 with this context.
            layoutParams.setMargins(DisplayUtil.dip2px(mContext, 10), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
        }

    }
}
