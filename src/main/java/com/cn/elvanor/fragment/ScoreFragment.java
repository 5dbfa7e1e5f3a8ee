/*
 * Shows a points and daily sign-in screen backed by two requests: initData, run on every resume,
 * fetches task data and refills the fragment's lists, then binds them to a seven-day grid, a
 * daily-task list, a one-time task list, a notice ticker and an ad banner. signData posts the
 * sign-in request, shows the server message in a dialog and calls initData again so the points and
 * button state refresh. A timer created in onCreateView dismisses whatever dialog is current every
 * five seconds, and onDestroyView cancels it. Task buttons pick a target by alias: another screen,
 * the login screen when isLogin finds no stored token, or an RxBus event of type 31. Values
 * written by the initData callback (mall_status, mall_url, url, advUsers) are read later by click
 * listeners, so taps before the first successful load find nulls or empty lists.
 */
package com.cn.elvanor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MontyActivity;
import com.cn.elvanor.activity.RegisterActivity;
import com.cn.elvanor.activity.ReleaseStrategyActivity;
import com.cn.elvanor.activity.ScoreDetailActivity;
import com.cn.elvanor.activity.StrategyTypeActivity;
import com.cn.elvanor.activity.UserAuthActivity;
import com.cn.elvanor.activity.UserResumeActivity;
import com.cn.elvanor.activity.WebActivity;
import com.cn.elvanor.activity.WebBannerActivity;
import com.cn.elvanor.activity.WebShopActivity;
import com.cn.elvanor.adapter.GridViewAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.SignRespone;
import com.cn.elvanor.api.bean.response.TaskSignRespone;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.FragmentScoreBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ScoreFragment extends BaseFragment<FragmentScoreBinding> implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String[] dayNames = {"第1天", "第2天", "第3天", "第4天", "第5天", "第6天", "第7天"};

    private String mParam1;
    private String mParam2;

    GridView gv;//签到列表
    TextView sign_img, txt_jf, txt_sign;//签到按钮

    GridViewAdapter gridViewAdapter;
    /**
     * Today's sign-in count, parsed from the response's today_count in initData and written into
     * txt_sign.
     */
    int count = 0;
    RecyclerView todayRV, oneRV;
    /**
     * These three lists are owned by the fragment and passed by reference to the grid and recycler
     * adapters. initData clears and refills them in place, so an adapter still attached sees the
     * new contents while the next adapter is being set.
     */
    List<ScoreFragment.SignTask> day = new ArrayList<>();
    List<ScoreFragment.TodayTask> ttList = new ArrayList<>();
    List<ScoreFragment.OneTask> otList = new ArrayList<>();

    /**
     * Both stay null until the first successful initData. The shop links open only when status is
     * exactly "1" and the URL is non-empty, so taps before loading do nothing.
     */
    private String mall_status, mall_url;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ScoreFragment.
     */
    public static ScoreFragment newInstance(String param1, String param2) {
        // Fragment arguments are kept by the framework across recreation, which is why onCreate
        // reads the two strings back from the Bundle instead of using constructor fields.
        ScoreFragment fragment = new ScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one has
     * to exist even though it is empty.
     */
    public ScoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment is built with the constructor instead of
        // newInstance, and then mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initBindingVar() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initBinding, from the base class, has to fill binding before any of the view lookups
        // below, because each of them casts binding and reads a child view from it.
        initBinding(R.layout.fragment_score, container);
        mView = binding.getRoot();
        txt_jf = ((FragmentScoreBinding) binding).txtJf;
        txt_sign = ((FragmentScoreBinding) binding).txtSign;
        sign_img = ((FragmentScoreBinding) binding).zdSignTxt;
        // The fragment itself is the click listener only for the sign-in text. onClick dispatches
        // on the view id to signData.
        sign_img.setOnClickListener(this);
        todayRV = ((FragmentScoreBinding) binding).todayRecycler;
        oneRV = ((FragmentScoreBinding) binding).oneRecycler;
        gv = ((FragmentScoreBinding) binding).gridView;
        // closes the sign-in dialog every five seconds
        TimerTask task = new TimerTask() {


            @Override
            public void run() {


                if (dialog != null) {
                    dialog.dismiss();

                }


            }
        };

        // scheduleAtFixedRate with delay 0 and period 5000 ms runs the task at once and then every
        // five seconds, so a dialog shown by signData is closed at some point within five seconds,
        // not exactly five after it appears. A new Timer is made on each onCreateView and replaces
        // the field.
        time = new Timer();
        time.scheduleAtFixedRate(task, 0, 5000);
        // This changes the soft-input mode of the whole activity window, not only this fragment,
        // and the setting stays after the fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //积分商城
        ((FragmentScoreBinding) binding).goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The literal is on the left, so a null mall_status before the first load just
                // fails the test instead of throwing.
                if ("1".equals(mall_status)) {
                    if (!TextUtils.isEmpty(mall_url)) {
                        startActivity(new Intent(getActivity(), WebShopActivity.class).putExtra("mall_url", mall_url));
                    }


                }


            }
        });


        ((FragmentScoreBinding) binding).monDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the points detail screen with no login check.
                startActivity(new Intent(getActivity(), ScoreDetailActivity.class));

            }
        });

        ((FragmentScoreBinding) binding).dhText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the shop button above: status "1" and a non-empty mall_url are both
                // required.
                if ("1".equals(mall_status)) {

                    if (!TextUtils.isEmpty(mall_url)) {
                        startActivity(new Intent(getActivity(), WebShopActivity.class).putExtra("mall_url", mall_url));
                    }

                }

            }
        });

        ((FragmentScoreBinding) binding).txText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // isLogin only checks that a "token" key exists, so a logged-out user is sent to
                // the login screen instead of MontyActivity.
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), MontyActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }
        });


        ((FragmentScoreBinding) binding).scoreBanner.setPointViewVisible(true);
        ((FragmentScoreBinding) binding).scoreBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //有登录的跳转，没有登录的跳转
                homeAdPage("J");
                Constants.initType(isLogin(), getContext(), getActivity(), advUsers.get(position).getExplain_type(), advUsers.get(position).getUrl(), advUsers.get(position).getAid() + "");

            }
        });


        // The view handed back to the framework comes from the base class. The listeners above
        // were attached to views inside binding's root.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The last sign-in result dialog. signData assigns it before showing it, and the timer task
     * reads it and calls dismiss.
     */
    AlertDialog dialog;

    /**
     * noticeBeans holds the notice entries from the last load, and titleList holds their titles in
     * the same order for the scrolling ticker.
     */
    private List<TaskSignRespone.DataBean.NoticeBean> noticeBeans = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();

    private void initTip() {


        try {


            // titleList is only appended to here. initData clears it before calling this, and a
            // call without that clearing would show every title twice.
            for (int i = 0; i < noticeBeans.size(); i++) {
                titleList.add(noticeBeans.get(i).getTitle());

            }
            ((FragmentScoreBinding) binding).tipScore.setTextList(titleList);
            ((FragmentScoreBinding) binding).tipScore.setText(12, 5, getContext().getResources().getColor(R.color.color_home_chose));//设置属性
            ((FragmentScoreBinding) binding).tipScore.setTextStillTime(3000);//设置停留时长间隔
            ((FragmentScoreBinding) binding).tipScore.setAnimTime(300);//设置进入和退出的时间间隔
            ((FragmentScoreBinding) binding).tipScore.startAutoScroll();

        } catch (IllegalStateException ise) {

            // Exceptions are printed and swallowed, so a ticker failure, or a null getContext()
            // once the fragment is detached, leaves the ticker unset instead of crashing the
            // screen.
            ise.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onResume() {
        super.onResume();

        // The data reloads on every resume, so coming back from a task screen or the shop shows
        // updated points and task states.
        initData();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startAutoScroll in initTip. Any failure while stopping is printed and ignored
        // so that pausing always completes.
        if (((FragmentScoreBinding) binding).tipScore != null) {
            try {

                ((FragmentScoreBinding) binding).tipScore.stopAutoScroll();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    private Timer time;

    @Override
    public void onDestroyView() {
        // Cancelling stops the five-second dismiss task, and clearing the field lets a repeated
        // call skip the cancel.
        super.onDestroyView();
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /**
     * advUsers and ims are parallel lists: ims.get(i) is the image content of advUsers.get(i), and
     * the banner click handler relies on that.
     */
    private List<TaskSignRespone.DataBean.AdcenterBean> advUsers = new ArrayList<>();
    private List<String> ims = new ArrayList<>();

    /**
     * The invitation URL from the last load. The invitation_reg daily task opens it, and it is
     * null until the first successful initData.
     */
    private String url;

    // message 1 reloads the task data
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1 is handled. Any other code is passed to the default handling and
            // ignores the task data.
            if (msg.what == 1) {
                initData();
            }
        }
    };

    public void initData() {


        // The token and session_id are read from shared preferences and default to empty strings
        // when absent. The request still goes out without them, and the result comes back in the
        // Function1 callback.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().task_sign(
                HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id","")),
                new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                TaskSignRespone taskSignRespone = (TaskSignRespone) response;
                // Only status 1 updates the screen. Any other status hides the banner and leaves
                // every other view showing the previous load's values.
                if (taskSignRespone.getStatus() == 1) {
                    // All four lists are cleared before refilling, so a reload replaces the old
                    // notices, ads and images instead of appending to them.
                    if (titleList != null) {
                        titleList.clear();
                    }
                    if (noticeBeans != null) {
                        noticeBeans.clear();
                    }
                    if (advUsers != null) {
                        advUsers.clear();
                    }
                    if (ims != null) {
                        ims.clear();
                    }
                    noticeBeans.addAll(taskSignRespone.getData().getNotice());
                    // The notice row is shown only when at least one notice arrived, and initTip
                    // then fills and starts the ticker.
                    if (noticeBeans != null && noticeBeans.size() > 0) {
                        ((FragmentScoreBinding) binding).layoutGao.setVisibility(View.VISIBLE);
                        initTip();
                    } else {
                        ((FragmentScoreBinding) binding).layoutGao.setVisibility(View.GONE);

                    }

                    mall_status = taskSignRespone.getData().getMall_status();
                    mall_url = taskSignRespone.getData().getMall_url();

                    // The shop entry is visible only for status "1", which is the same rule the
                    // shop click listeners check.
                    if (mall_status.equals("1")) {
                        ((FragmentScoreBinding) binding).goShop.setVisibility(View.VISIBLE);
                    } else {
                        ((FragmentScoreBinding) binding).goShop.setVisibility(View.GONE);
                    }

                    //签到列表
                    day.clear();
                    // Each response list is copied field by field into the fragment's own task
                    // classes, which are the types the adapters read.
                    otList.clear();
                    ttList.clear();
                    for (int i = 0; i < taskSignRespone.getData().getSign_task().size(); i++) {
                        SignTask signTask = new SignTask();
                        signTask.setDay(taskSignRespone.getData().getSign_task().get(i).getDay());
                        signTask.setIs_day(taskSignRespone.getData().getSign_task().get(i).getIs_day());
                        signTask.setDate(taskSignRespone.getData().getSign_task().get(i).getDate());
                        signTask.setIs_sign(taskSignRespone.getData().getSign_task().get(i).getIs_sign());
                        signTask.setPoints(taskSignRespone.getData().getSign_task().get(i).getPoints());
                        day.add(signTask);
                    }
                    for (int i = 0; i < taskSignRespone.getData().getToday_task().size(); i++) {
                        TodayTask todayTask = new TodayTask();
                        todayTask.setButtxt(taskSignRespone.getData().getToday_task().get(i).getButtxt());
                        todayTask.setId(taskSignRespone.getData().getToday_task().get(i).getId());
                        todayTask.setTitle(taskSignRespone.getData().getToday_task().get(i).getTitle());
                        todayTask.setPoints(taskSignRespone.getData().getToday_task().get(i).getPoints());
                        todayTask.setTimes(taskSignRespone.getData().getToday_task().get(i).getTimes());
                        todayTask.setT_alias(taskSignRespone.getData().getToday_task().get(i).getT_alias());
                        todayTask.setImg(taskSignRespone.getData().getToday_task().get(i).getImg());
                        todayTask.setDone_count(taskSignRespone.getData().getToday_task().get(i).getDone_count());
                        todayTask.setIs_dis(taskSignRespone.getData().getToday_task().get(i).getIs_dis());
                        todayTask.setUnit(taskSignRespone.getData().getToday_task().get(i).getUnit());
                        ttList.add(todayTask);
                    }
                    // times is not copied for one-time tasks and stays null. OneTaskAdapter never
                    // reads it.
                    for (int i = 0; i < taskSignRespone.getData().getOne_task().size(); i++) {
                        OneTask oneTask = new OneTask();
                        oneTask.setButtxt(taskSignRespone.getData().getOne_task().get(i).getButtxt());
                        oneTask.setId(taskSignRespone.getData().getOne_task().get(i).getId());
                        oneTask.setTitle(taskSignRespone.getData().getOne_task().get(i).getTitle());
                        oneTask.setPoints(taskSignRespone.getData().getOne_task().get(i).getPoints());
                        oneTask.setT_alias(taskSignRespone.getData().getOne_task().get(i).getT_alias());
                        oneTask.setImg(taskSignRespone.getData().getOne_task().get(i).getImg());
                        oneTask.setIs_dis(taskSignRespone.getData().getOne_task().get(i).getIs_dis());
                        oneTask.setUnit(taskSignRespone.getData().getOne_task().get(i).getUnit());
                        otList.add(oneTask);
                    }

                    // The value is stored as text under "today_point". Appending "" turns the
                    // number into a string, so 20 becomes "20".
                    SharedPreferenceUtil.INSTANCE.insert("today_point", taskSignRespone.getData().getToday_point() + "");

                    txt_jf.setText(taskSignRespone.getData().getTotal_points() + "");
                    // today_count is parsed as an integer, and non-numeric text would throw
                    // NumberFormatException. For example "3" gives count 3, which is shown as "3".
                    count = Integer.valueOf(taskSignRespone.getData().getToday_count());
                    txt_sign.setText(count + "");
                    ((FragmentScoreBinding) binding).money.setText("现金：" + taskSignRespone.getData().getUser_money() + "元");



                    url = taskSignRespone.getData().getInvit_url();

                    ((FragmentScoreBinding) binding).zdExplain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), WebActivity.class)
                                    .putExtra("type", "zd")
                                    .putExtra("url", taskSignRespone.getData().getPointexp_url()));

                        }
                    });

                    // today_sign equal to 1 turns the button gray and labels it as signed. Its
                    // click listener is unchanged, so a tap still calls signData.
                    if (taskSignRespone.getData().getToday_sign() == 1) {
                        ((FragmentScoreBinding) binding).zdSignTxt.setText("已签到");
                        ((FragmentScoreBinding) binding).zdSignTxt.setBackgroundResource(R.drawable.sign_gray_bg);
                        ((FragmentScoreBinding) binding).zdSignTxt.setTextColor(getResources().getColor(R.color.text_gray));

                    } else {
                        ((FragmentScoreBinding) binding).zdSignTxt.setText("签到");
                        ((FragmentScoreBinding) binding).zdSignTxt.setBackgroundResource(R.drawable.shape_yell);
                        ((FragmentScoreBinding) binding).zdSignTxt.setTextColor(getResources().getColor(R.color.colorText));

                    }

                    // New adapters are created on every load instead of notifying the old ones,
                    // and each one wraps the same fragment-owned list.
                    gridViewAdapter = new GridViewAdapter(getContext(), day);
                    gv.setAdapter(gridViewAdapter);

                    todayRV.setLayoutManager(new LinearLayoutManager(getActivity()));
                    todayRV.setAdapter(new ScoreFragment.TodayTaskAdapter(ttList));
                    // The one-time task header and list are shown only when at least one such task
                    // came back, and they are hidden otherwise.
                    if (otList.size() > 0) {

                        ((FragmentScoreBinding) binding).tvNewsTask.setVisibility(View.VISIBLE);
                        oneRV.setVisibility(View.VISIBLE);
                        oneRV.setLayoutManager(new LinearLayoutManager(getActivity()));
                        oneRV.setAdapter(new ScoreFragment.OneTaskAdapter(otList));


                    } else {
                        ((FragmentScoreBinding) binding).tvNewsTask.setVisibility(View.GONE);
                        oneRV.setVisibility(View.GONE);

                    }

                    // The banner data is rebuilt from the ads: each ad's content string is one
                    // page, in ad order.
                    advUsers.addAll(taskSignRespone.getData().getAdcenter());

                    for (int i = 0; i < advUsers.size(); i++) {

                        ims.add(advUsers.get(i).getContent());

                        Log.e("ims", advUsers.get(i).getContent());
                    }
                    Log.e("ims", ims.toString());

                    // The banner is shown only when there is at least one image. With exactly one
                    // image the indicator dots and looping are turned off. For example, 3 images
                    // give dots and looping, with a page turn every 4000 ms.
                    if (ims.size() > 0) {
                        ((FragmentScoreBinding) binding).scoreBanner.setVisibility(View.VISIBLE);
                        ((FragmentScoreBinding) binding).scoreBanner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new ScoreFragment.LocalImageHolderView();
                            }
                        }, ims)
                                .setPointViewVisible(ims.size() == 1 ? false : true)
                                .startTurning(4000)
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                .setCanLoop(ims.size() == 1 ? false : true);
                    } else {
                        ((FragmentScoreBinding) binding).scoreBanner.setVisibility(View.GONE);
                    }


                } else {
                    ((FragmentScoreBinding) binding).scoreBanner.setVisibility(View.GONE);

                }
                // The Kotlin Unit callback is satisfied from Java by returning null, and the
                // return value is not used.
                return null;
            }
        });


    }

    public void signData() {
        // With no stored token, no request is sent and the login screen opens instead.
        if (isLogin()) {
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sign(
                    HeaderUtil.getHeaders(),
                    SharedPreferenceUtil.INSTANCE.read("token", ""),
                    SharedPreferenceUtil.INSTANCE.read("session_id","")),
                    new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse response) {
                    SignRespone signRespone = (SignRespone) response;

                    // Only status 1 shows the dialog. Any other status does nothing visible and
                    // does not reload.
                    if (signRespone.getStatus() == 1) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_integral, null, false);
                        TextView sign_point = view.findViewById(R.id.sign_point);
                        sign_point.setText(signRespone.getMsg());
                        // The dialog is stored in the field before it is shown, so the five-second
                        // timer task can dismiss it.
                        dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
                        // A ColorDrawable made without a colour is transparent, so only the
                        // inflated layout is drawn and the default dialog frame is not.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        // Reloading after a successful sign-in updates the points, the grid and
                        // the sign button state from the server.
                        initData();

                    }

                    return null;
                }
            });
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }


    //首页点击
    private void homeAdPage(String status) {
        // The tracking payload has fixed side and platform values, the caller's status as
        // description, and the app version and channel read through Constants from the application
        // context.
        Map<String, String> point = new HashMap<>();
        point.put("side", "qiuzhi");
        point.put("platform", "android");
        point.put("description", status);
        point.put("version", Constants.getVersion(AppContext.instance));
        point.put("packageChannel", Constants.getChannel(AppContext.instance));

        // Sent through the second API client with its own headers. The callback ignores the
        // response, so a failed request has no effect on the screen.
        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(HeaderUtil.getHeaders1(), point), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {

                return null;
            }
        });
    }


    @Override
    public boolean isLogin() {

        // Login is judged only by the presence of the "token" key, not by its value, so a stored
        // empty token still counts as logged in.
        if (SharedPreferenceUtil.INSTANCE.hasKey("token")) {

            return true;


        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the sign-in text is handled. Clicks from any other view that uses this listener are
        // ignored.
        switch (v.getId()) {

            case R.id.zdSignTxt://签到

                signData();
                break;


        }

    }

    /**
     * Holds one entry of the sign-in grid as copied from the response. It is an inner class, so
     * each instance keeps a reference to the fragment.
     */
    public class SignTask {
        private int day;
        private int is_day;
        private String date;
        private int is_sign;
        private int points;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getIs_day() {
            return is_day;
        }

        public void setIs_day(int is_day) {
            this.is_day = is_day;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }

    /**
     * One daily task row. points and times are kept as strings, and the adapter compares times
     * with "0" and "1" directly.
     */
    public class TodayTask {
        private String id;
        private String title;
        private String points;
        private String times;
        private String t_alias;
        private String img;
        private int done_count;
        private int is_dis;
        private String unit;
        private String buttxt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getT_alias() {
            return t_alias;
        }

        public void setT_alias(String t_alias) {
            this.t_alias = t_alias;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getDone_count() {
            return done_count;
        }

        public void setDone_count(int done_count) {
            this.done_count = done_count;
        }

        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getButtxt() {
            return buttxt;
        }

        public void setButtxt(String buttxt) {
            this.buttxt = buttxt;
        }
    }


    /**
     * One one-time task row. Its fields match TodayTask apart from done_count, and times is left
     * unset by initData.
     */
    public class OneTask {
        private String id;
        private String title;
        private String points;
        private String times;
        private String t_alias;
        private String img;
        private int is_dis;
        private String unit;
        private String buttxt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getT_alias() {
            return t_alias;
        }

        public void setT_alias(String t_alias) {
            this.t_alias = t_alias;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getButtxt() {
            return buttxt;
        }

        public void setButtxt(String buttxt) {
            this.buttxt = buttxt;
        }
    }


    /**
     * Binds daily tasks from a list it holds by reference. Each bind looks up its views with
     * findViewById, because the holder is a bare ViewHolder with no cached fields.
     */
    private class TodayTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ScoreFragment.TodayTask> todayList;

        public TodayTaskAdapter(List<ScoreFragment.TodayTask> todayList) {
            this.todayList = todayList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_today_item, parent, false);

            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the inflated row.
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            SimpleDraweeView typeImg = holder.itemView.findViewById(R.id.type_img);
            typeImg.setImageURI(todayList.get(position).getImg());
            TextView title = holder.itemView.findViewById(R.id.title);
            title.setText(todayList.get(position).getTitle());
            TextView p = holder.itemView.findViewById(R.id.points);
            // A times value of "0" or "1" shows only the points. Anything else adds a multiplier,
            // so points "10" with times "3" shows "+10 (x3)".
            if (todayList.get(position).times.equals("0") ||todayList.get(position).times.equals("1")) {
                p.setText("+" + todayList.get(position).getPoints());
            } else {
                p.setText("+" + todayList.get(position).getPoints() + " (x" + todayList.get(position).times + ")");
            }

            TextView textView = holder.itemView.findViewById(R.id.completeBtn);
            // is_dis 0 shows the server's button text on the unfinished background. Any other
            // value shows a blank button on the completed background.
            if (todayList.get(position).getIs_dis() == 0) {

                textView.setText(todayList.get(position).getButtxt());
                textView.setBackground(getResources().getDrawable(R.mipmap.task_to_finish));

            } else {
                textView.setText("");
                textView.setBackground(getResources().getDrawable(R.mipmap.task_completed));
                textView.setClickable(false);
            }

            TextView dwText = holder.itemView.findViewById(R.id.dwText);
            dwText.setText(todayList.get(position).getUnit());

            // A new listener is set on every bind and captures position, and the action is chosen
            // by the task alias. An alias not listed here does nothing when tapped.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Résumé submission and job sharing do not open a screen here. They post RxBus
                    // event 31 for the rest of the app to handle, and only while the task is
                    // unfinished.
                    if (todayList.get(position).getT_alias().equals("submit_resume")) {
                        if (todayList.get(position).getIs_dis() == 0) {//未完成
                            RxBus.getDefault().post(new EventType().setType(31));

                        }
                    } else if (todayList.get(position).getT_alias().equals("invitation_reg")) {
                        if (isLogin()) {
                            if (todayList.get(position).getIs_dis() == 0) {//未完成
                                // Opens the invitation URL saved by initData. It is null if no
                                // load has succeeded yet.
                                startActivity(new Intent(getActivity(), WebBannerActivity.class).putExtra("url", url));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }


                    } else if (todayList.get(position).getT_alias().equals("share_jobs")) {
                        if (todayList.get(position).getIs_dis() == 0) {//未完成
                            RxBus.getDefault().post(new EventType().setType(31));
                        }
                    } else if (todayList.get(position).getT_alias().equals("login")) {
                        if (todayList.get(position).getIs_dis() == 0) {//未完成
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    } else if (todayList.get(position).getT_alias().equals("fbjzgl")) {

                        if (isLogin()) {
                            if (todayList.get(position).getIs_dis() == 0) {//未完成
                                // The release screen is opened with type "1".
                                startActivity(new Intent(getActivity(), ReleaseStrategyActivity.class).putExtra("type", "1"));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    } else if (todayList.get(position).getT_alias().equals("sign")) {

                        if (isLogin()) {
                            if (todayList.get(position).getIs_dis() == 0) {//未完成

                                ((FragmentScoreBinding) binding).nsScroll.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((FragmentScoreBinding) binding).nsScroll.fling(0);
                                        ((FragmentScoreBinding) binding).nsScroll.smoothScrollTo(0, 0);
                                    }
                                });
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return todayList.size();
        }
    }

    /**
     * Binds one-time tasks with the same row layout as the daily list. Points are always shown as
     * "+points" with no multiplier.
     */
    private class OneTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ScoreFragment.OneTask> ontList;

        public OneTaskAdapter(List<ScoreFragment.OneTask> ontList) {
            this.ontList = ontList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_today_item, parent, false);

            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            SimpleDraweeView typeImg = holder.itemView.findViewById(R.id.type_img);
            typeImg.setImageURI(ontList.get(position).getImg());
            TextView title = holder.itemView.findViewById(R.id.title);
            title.setText(ontList.get(position).getTitle());
            TextView p = holder.itemView.findViewById(R.id.points);
            p.setText("+" + ontList.get(position).getPoints());
            TextView textView = holder.itemView.findViewById(R.id.completeBtn);
            if (ontList.get(position).getIs_dis() == 0) {
                textView.setText(ontList.get(position).getButtxt());
                textView.setBackground(getResources().getDrawable(R.mipmap.task_to_finish));

            } else {
                textView.setText("");
                textView.setBackground(getResources().getDrawable(R.mipmap.task_completed));
                textView.setClickable(false);
            }

            TextView dwText = holder.itemView.findViewById(R.id.dwText);
            dwText.setText(ontList.get(position).getUnit());

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // reg opens registration with no login check. Avatar, résumé completion and
                    // intention tasks all open UserResumeActivity. authentication opens
                    // UserAuthActivity, read_article opens StrategyTypeActivity, and first_job
                    // posts event 31.
                    if (ontList.get(position).getT_alias().equals("reg")) {
                        if (ontList.get(position).getIs_dis() == 0) {//未完成
                            startActivity(new Intent(getActivity(), RegisterActivity.class));

                        }
                    } else if (ontList.get(position).getT_alias().equals("upload_avatar")) {

                        if (isLogin()) {
                            if (ontList.get(position).getIs_dis() == 0) {//未完成
                                startActivity(new Intent(getActivity(), UserResumeActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }


                    } else if (ontList.get(position).getT_alias().equals("complete_90")) {
                        if (isLogin()) {

                            if (ontList.get(position).getIs_dis() == 0) {//未完成
                                startActivity(new Intent(getActivity(), UserResumeActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }


                    } else if (ontList.get(position).getT_alias().equals("complete_60")) {
                        if (isLogin()) {


                            if (ontList.get(position).getIs_dis() == 0) {//未完成
                                startActivity(new Intent(getActivity(), UserResumeActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }


                    } else if (ontList.get(position).getT_alias().equals("intention")) {

                        if (isLogin()) {
                            if (ontList.get(position).getIs_dis() == 0) {//未完成
                                startActivity(new Intent(getActivity(), UserResumeActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }


                    } else if (ontList.get(position).getT_alias().equals("authentication")) {
                        if (isLogin()) {
                            if (ontList.get(position).getIs_dis() == 0) {//未完成
                                startActivity(new Intent(getActivity(), UserAuthActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                    } else if (ontList.get(position).getT_alias().equals("read_article")) {

                        if (ontList.get(position).getIs_dis() == 0) {//未完成
                            startActivity(new Intent(getActivity(), StrategyTypeActivity.class));
                        }

                    } else if (ontList.get(position).getT_alias().equals("first_job")) {

                        if (ontList.get(position).getIs_dis() == 0) {//未完成

                            RxBus.getDefault().post(new EventType().setType(31));
                        }


                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return ontList.size();
        }
    }

    // banner page showing one image URL
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        /**
         * Each holder has a single image view, created in createView and reused by UpdateUI, so
         * createView has to run before UpdateUI.
         */
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches the image to fill the banner in both directions and does not keep
            // its aspect ratio.
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is one entry of ims, which is an ad's content string, loaded as an image URI.
            imageView.setImageURI(data);
        }
    }


}
