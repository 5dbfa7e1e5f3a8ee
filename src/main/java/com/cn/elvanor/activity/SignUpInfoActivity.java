/*
 * Shows the details of one job sign-up and the actions allowed at its current stage. The job id
 * and job type come from the launching Intent. Each onResume posts a request with them and fills
 * the layout from the reply. The reply's status fields then pick which buttons appear and what
 * they do: chat with the employer, cancel, settle, write a review or view one. Each of those
 * actions that posts a request reloads the screen when it succeeds.
 */
package com.cn.elvanor.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.SignUpInfoResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.api.bean.response.TestResponse;
import com.cn.elvanor.databinding.ActivitySignUpInfoBinding;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.tools.CommomDialog;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dragging the screen sideways closes it, through the Snake library that onCreate attaches.
 */
@EnableDragToClose()
public class SignUpInfoActivity extends BaseActivity<ActivitySignUpInfoBinding> {

    /**
     * Confirmation text for cancelling a sign-up with job type "jobs". The online and task branch
     * uses its own inline text with a 24-hour window instead.
     */
    private String dialogTitle = "三天内您将无法重复报名该岗位确认取消报名?";
    /**
     * Fetched again on every copy click, so it is null until the copy button has been pressed
     * once.
     */
    private ClipboardManager clipboardManager;
    private ClipData mClipData;
    /**
     * Read from the "job_type" extra. It selects which reply fields fill the screen and which
     * state method runs. It is also forwarded to the cancel request and to both review screens.
     */
    private String jobType;
    /**
     * Read from the "did" extra. It is the id sent with every request here and passed on to the
     * review screens.
     */
    private String did;
    /**
     * Filled from the reply's username and company name, and used only by chat(). The buttons that
     * call chat() are wired only after a successful load, so these are set by the time they are
     * read.
     */
    private String chatId;
    private String chatName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 开启侧滑返回
        Snake.host(this);
        // The binding must exist before initView, since that method attaches click listeners to
        // its views.
        initBinding(R.layout.activity_sign_up_info);
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("报名信息");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // The extras are read once here. The later requests and button handlers all read them back
        // from the fields.
        jobType = getIntent().getStringExtra("job_type");
        did = getIntent().getStringExtra("did");
        binding.callTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // Dials whatever phoneTv currently shows, which initData fills from the reply's
                // telephone field. ACTION_DIAL only opens the dialer with the number and does not
                // place the call.
                dialIntent.setData(Uri.parse("tel:" + binding.phoneTv.getText().toString()));
                startActivity(dialIntent);
            }
        });

        binding.copyTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Copies the contact detail shown in numberTv, which is filled only when a contact
                // type other than "不需要" is present.
                clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", binding.numberTv.getText().toString());
                clipboardManager.setPrimaryClip(mClipData);
                showTip("复制成功");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the page each time it returns to the
        // front. For example, after the user comes back from CommentActivity, the button can
        // switch from "评价" to "查看评价".
        initData();
    }

    private void initData() {
        // Shows a loading dialog with an empty cancel handler. The first line of the reply
        // callback dismisses it, whatever the status turns out to be.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Sends the stored token and session_id with the job id and type. A stored value that is
        // missing is sent as an empty string.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                        .signUpInfo(HeaderUtil.getHeaders(),
                                SharedPreferenceUtil.INSTANCE.read("token", ""),
                                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                                did, jobType)
                , new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();

                // The generic response is cast to the sign-up type, so the API call used above
                // must produce a SignUpInfoResponse.
                SignUpInfoResponse signUpInfoResponse = (SignUpInfoResponse) baseResponse;
                // Status 1 means success. Any other status only shows the server message and
                // leaves the views and buttons as they were.
                if(signUpInfoResponse.getStatus() == 1){
                    chatId = signUpInfoResponse.getData().getUsername();
                    chatName = signUpInfoResponse.getData().getCompany_name();
                    binding.jobNameTv.setText(signUpInfoResponse.getData().getJobs_name());
                    binding.stateTv.setText(signUpInfoResponse.getData().getReply_status());
                    binding.dateTv.setText(signUpInfoResponse.getData().getApply_addtime());
                    // Only "jobs", "online" and "tasks" are handled. For any other type, salary,
                    // the two info lines and both buttons stay unset, while the shared fields
                    // below are still filled.
                    if(TextUtils.equals(jobType,"jobs")){
                        binding.jobSalaryTv.setText(signUpInfoResponse.getData().getDatewage());
                        binding.jobSalaryUnitTv.setText(signUpInfoResponse.getData().getUnit());
                        binding.tv1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dizhi, 0,
                                0, 0);
                        binding.tv2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shijian, 0,
                                0, 0);
                        binding.tv1.setText(signUpInfoResponse.getData().getDistrict_cn());
                        binding.tv2.setText(signUpInfoResponse.getData().getSedate());
                        // Full-time jobs use a string reply state plus integer pay and review
                        // flags. The online and task branches pass a single integer state.
                        state(signUpInfoResponse.getData().getIs_reply(),signUpInfoResponse.getData().getPay_state(),signUpInfoResponse.getData().getEvaluation_state());
                    }else if(TextUtils.equals(jobType,"online")){
                        binding.tv1.setText(signUpInfoResponse.getData().getCategoryname());
                        binding.tv2.setText(signUpInfoResponse.getData().getStoptime());
                        binding.jobSalaryTv.setText(signUpInfoResponse.getData().getWage());
                        binding.jobSalaryUnitTv.setText(signUpInfoResponse.getData().getUnit());
                        state(signUpInfoResponse.getData().getState());
                    }else if(TextUtils.equals(jobType,"tasks")){
                        binding.tv1.setText(signUpInfoResponse.getData().getCategory_cn());
                        binding.tv2.setText(signUpInfoResponse.getData().getStoptime());
                        binding.jobSalaryTv.setText(signUpInfoResponse.getData().getDatewage());
                        binding.jobSalaryUnitTv.setText(signUpInfoResponse.getData().getUnit());
                        state(signUpInfoResponse.getData().getState());
                    }

                    // An empty application note is shown as "无" instead of a blank line.
                    if(!TextUtils.isEmpty(signUpInfoResponse.getData().getApply_content())){
                        binding.contentTv.setText(signUpInfoResponse.getData().getApply_content());
                    }else{
                        binding.contentTv.setText("无");
                    }

                    binding.contactNameTv.setText(signUpInfoResponse.getData().getContact());
                    // Without a phone number, the call row and its divider are hidden, so callTv
                    // never dials an empty number.
                    if(!TextUtils.isEmpty(signUpInfoResponse.getData().getTelephone())){
                        binding.phoneTv.setText(signUpInfoResponse.getData().getTelephone());
                    }else{
                        binding.layout2.setVisibility(View.GONE);
                        binding.line1.setVisibility(View.GONE);
                    }

                    // The contact row is shown only when a contact type exists and is not "不需要".
                    // Otherwise the row and its divider are hidden, which also hides the copy
                    // button.
                    if(!TextUtils.isEmpty(signUpInfoResponse.getData().getLxtype_cn())){
                        if(!TextUtils.equals("不需要",signUpInfoResponse.getData().getLxtype_cn())){
                            binding.contactTypeName.setText(signUpInfoResponse.getData().getLxtype_cn());
                            binding.numberTv.setText(signUpInfoResponse.getData().getConinformation());
                        }else{
                            binding.layout3.setVisibility(View.GONE);
                            binding.line2.setVisibility(View.GONE);
                        }

                    }else{
                        binding.layout3.setVisibility(View.GONE);
                        binding.line2.setVisibility(View.GONE);
                    }

                }else{
                    showTip(signUpInfoResponse.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Sets contact visibility and the two buttons for "jobs" sign-ups. state is the reply status
     * as a string, state2 the pay state and state3 the review state. Contact details are hidden
     * for "0", "2" and "3" and shown for any other value. For example, "5" with state2 1 and
     * state3 0 shows the contact block, a chat button and a "评价" button that opens
     * CommentActivity.
     */
    private void state(String state,int state2,int state3) {
        if(TextUtils.equals("0",state) || TextUtils.equals("2",state) || TextUtils.equals("3",state)){
            binding.contactLayout.setVisibility(View.GONE);
        }else{
            binding.contactLayout.setVisibility(View.VISIBLE);
        }

        // State "0" offers chat plus cancellation. btn1 is made visible again here because another
        // state may have hidden it on an earlier load.
        if(TextUtils.equals("0",state)){
            binding.btn1.setVisibility(View.VISIBLE);
            binding.btn1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    chat();
                }
            });

            binding.btn2.setText("取消报名");
            binding.btn2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    new CommomDialog(mContext, R.style.dialog, dialogTitle, 1,
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean
                                        confirm) {
                                    // CommomDialog reports false for the button labelled "确认", set
                                    // through setNegativeButton, so false runs the cancel request.
                                    // True comes from "我再看看" and only closes the dialog.
                                    if (!confirm) {
                                        cancelSignUp(did);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).setNegativeButton("确认")
                            .setPositiveButton("我再看看").setTitle("取消报名").show();
                }
            });
        }else if(TextUtils.equals("1",state) || TextUtils.equals("2",state) || TextUtils.equals("3",state) || TextUtils.equals("4",state)){
            binding.btn1.setVisibility(View.GONE);
            binding.btn2.setText("发消息");
            binding.btn2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    chat();
                }
            });
        }else if(TextUtils.equals("5",state)){
            binding.btn1.setVisibility(View.VISIBLE);
            binding.btn1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    chat();
                }
            });
            // Pay state 0 means settlement is still possible. Pay state 1 moves on to reviewing.
            // For any other pay state, or any review state other than 0 or 1, btn2 keeps whatever
            // text and listener it had before.
            if(state2 == 0){
                binding.btn2.setText("确认结算");
                binding.btn2.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        settleJob(did);
                    }
                });
            }else if(state2 == 1){
                if(state3 == 0){
                    binding.btn2.setText("评价");
                    binding.btn2.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // type "1" together with did and jtype is what this screen passes for
                            // writing a review. The view path below passes "2" to
                            // LookCommentActivity.
                            startActivity(new Intent(mContext, CommentActivity
                                    .class).putExtra("did", did).putExtra("type","1").putExtra("jtype",jobType));
                        }
                    });
                }else if(state3 == 1){
                    binding.btn2.setText("查看评价");
                    binding.btn2.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            startActivity(new Intent(mContext, LookCommentActivity
                                    .class).putExtra("did", did).putExtra("type","2").putExtra("jtype",jobType));
                        }
                    });
                }
            }
        }
    }

    /**
     * The same button logic for online and task sign-ups, driven by one integer state. Contact
     * details are hidden for 0, 4 and 6. State 0 allows cancelling, 2, 4, 5 and 6 allow only chat,
     * 1 allows a review, and 3 allows viewing it. Any other value leaves the buttons as set by the
     * previous load.
     */
    private void state(int state) {
        if(state == 0 || state == 4 || state == 6){
            binding.contactLayout.setVisibility(View.GONE);
        }else{
            binding.contactLayout.setVisibility(View.VISIBLE);
        }
        if(state == 0){
            binding.btn1.setVisibility(View.VISIBLE);
            binding.btn1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    chat();
                }
            });

            binding.btn2.setText("取消报名");
            binding.btn2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    new CommomDialog(mContext, R.style.dialog, "24小时内您将无法重复报名该岗位确认取消报名?", 1,
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean
                                        confirm) {
                                    // As in the "jobs" branch, false comes from "确认" and triggers
                                    // the cancel request. The type is passed along because the
                                    // cancel call serves both online jobs and tasks.
                                    if (!confirm) {
                                        cancelOnlineSignUp(did,jobType);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).setNegativeButton("确认")
                            .setPositiveButton("我再看看").setTitle("取消报名").show();
                }
            });
        }else if(state == 2 || state == 4 || state == 5 || state == 6){
            binding.btn1.setVisibility(View.GONE);
            binding.btn2.setText("发消息");
            binding.btn2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    chat();
                }
            });
        }else if(state == 1){
            binding.btn1.setVisibility(View.VISIBLE);
            binding.btn1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    chat();
                }
            });
            binding.btn2.setText("评价");
            binding.btn2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    startActivity(new Intent(mContext, CommentActivity
                            .class).putExtra("did", did).putExtra("type","1").putExtra("jtype",jobType));
                }
            });
        }else if(state == 3){
            binding.btn1.setVisibility(View.VISIBLE);
            binding.btn1.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    chat();
                }
            });
            binding.btn2.setText("查看评价");
            binding.btn2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    startActivity(new Intent(mContext, LookCommentActivity
                            .class).putExtra("did", did).putExtra("type","2").putExtra("jtype",jobType));
                }
            });
        }
    }

    /**
     * 聊天
     */
    private void chat() {
        // Opens a one-to-one IM conversation, using the employer account and company name stored
        // by the last successful load.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(chatId);
        chatInfo.setChatName(chatName);
        Intent intent = new Intent(mContext, IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK is added to the chat Intent. Because it is started from this activity's own
        // context, the flag is not required for the launch to work.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void cancelSignUp(String did) {
        // Cancels a "jobs" sign-up. On success it shows the server message and calls initData, so
        // the state buttons are rebuilt from fresh data. On failure it only shows the message.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().clerJob(HeaderUtil.getHeaders(),SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""),did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                if(testBeanResponse.getStatus() == 1){
                    showTip(testBeanResponse.getMsg());
                    initData();
                }else{
                    showTip(testBeanResponse.getMsg());
                }
                return null;
            }
        });
    }

    private void cancelOnlineSignUp(String did,String jobType) {
        // Cancels an online or task sign-up. This call passes session_id before token, the reverse
        // of the other requests, and sends "3" as a fixed argument alongside the id and type.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().perOnlineTasksLabel(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                SharedPreferenceUtil.INSTANCE.read("token", ""), did, "3", jobType), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // This reply is cast to TestResponse, unlike the TestBeanResponse used by the
                // other two actions.
                TestResponse testResponse = (TestResponse) baseResponse;
                if(testResponse.getStatus() == 1){
                    showTip(testResponse.getMsg());
                    initData();
                }else{
                    showTip(testResponse.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 结算工作
     */
    private void settleJob(String did){
        // Settles a finished "jobs" sign-up. On success it calls initData, so the next load can
        // report pay state 1 and show the review button in place of "确认结算".
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().cJob(HeaderUtil.getHeaders(),SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""),did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                if(testBeanResponse.getStatus() == 1){
                    showTip(testBeanResponse.getMsg());
                    initData();
                }else{
                    showTip(testBeanResponse.getMsg());
                }
                return null;
            }
        });
    }

}
