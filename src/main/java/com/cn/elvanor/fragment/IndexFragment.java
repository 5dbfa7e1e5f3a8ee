/*
 * Shows a home header above a child fragment and reacts to bus events by showing a floating
 * activity badge, a reward dialog or a recommendation list dialog. onCreateView adds the child
 * into frame_home, sets up the click handlers and subscribes to the shared RxBus. The child
 * reports scroll offsets through onScro, which fades the header background and switches the status
 * bar icon style. The flags isHave, isDis and isTui turn false when the user closes the badge or a
 * dialog, so later events of that kind stop showing it for this fragment instance. onDestroy
 * cancels the subscription and dismisses any open dialogs.
 */
package com.cn.elvanor.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.MontyActivity;
import com.cn.elvanor.activity.OverAllActivity;
import com.cn.elvanor.activity.WebBannerActivity;
import com.cn.elvanor.adapter.IndexDialogAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.IndexDataResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.FragmentIndexBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * Implements HomeFragment.onScroll so the child fragment can report its scroll offset to onScro.
 */
public class IndexFragment extends BaseFragment<FragmentIndexBinding> implements HomeFragment.onScroll {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Subscription rxs;
    /**
     * Amount from the last accepted REDPAY event, or "0.00" before one arrives; both reward dialog
     * stages display it.
     */
    private String moneyWall = "0.00";
    /**
     * Becomes false once the user closes the floating badge, so later type 16 events keep the
     * badge hidden.
     */
    private boolean isHave=true;
    private AlertDialog dialog;
    private AlertDialog dialogRecom;
    /**
     * Gates the reward dialog; closing that dialog clears it, so later REDPAY events no longer
     * open it.
     */
    private boolean isDis=true;
    /**
     * Gates the recommendation dialog; it is cleared when that dialog is closed and also when the
     * reward dialog opens, so the two never stack.
     */
    private boolean isTui=true;
    /**
     * Activity link from the last shown badge event; a badge tap opens it in WebBannerActivity.
     */
    private String url;
    private AlertDialog dialogPart;

    /**
     * Stores both strings in the argument Bundle, which survives fragment recreation; onCreate
     * reads them back.
     */
    public static IndexFragment newInstance(String param1, String param2) {
        IndexFragment fragment = new IndexFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(R.layout.fragment_index, container);
        mView = binding.getRoot();
        // Passes this fragment to the child as its scroll listener, which wires the child's
        // scrolling to onScro.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame_home, HomeFragment.newInstance("home", "", this)).commit();
        binding.indexSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), OverAllActivity.class));
            }
        });
        //hideType为"1"时隐藏签到
        String hideType = AppContext.getInstance().getHideType();
        if (hideType.equals("1")) {
            binding.indexSign.setVisibility(View.GONE);
        }
        //点击签到发送签到事件
        binding.indexSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an INDEXTOTASK event with extra "1" for any other subscriber on the bus;
                // this fragment ignores that type.
                RxBus.getDefault().post(new EventType().setType(EventType.INDEXTOTASK).setExtra("1"));
            }
        });
        //关闭推送的活动浮窗
        binding.redDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               isHave=false;
               binding.layoutDis.setVisibility(View.GONE);
            }
        });
        //消息通知
        if (rxs != null && !rxs.isUnsubscribed()) {
            rxs.unsubscribe();
        }
        // One subscription receives every EventType posted on the bus, and onNext branches on its
        // type.
        rxs = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventType eventType) {
                // Type 16 extras carry a status, an image for the badge and the activity url; any
                // status other than "1" hides the badge.
                if (eventType != null && eventType.getType() == 16) {
                    Bundle bundle = eventType.getExtras();
                    if (bundle.getString("status").equals("1")&&isHave) {
                        binding.layoutDis.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(bundle.getString("small_img")).into(binding.swimRed);
                        url=bundle.getString("act_url");
                    } else {
                        binding.layoutDis.setVisibility(View.GONE);
                    }
                }else if(eventType!=null&&eventType.getType()==EventType.REDPAY){
                    Bundle bundle=eventType.getExtras();
                    if (bundle.getString("status").equals("1")&&isDis){
                        moneyWall=bundle.getString("money");
                        initTip();
                        isTui=false;
                    }else{
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                    }

                } else if (eventType != null && eventType.getType() == EventType.LISTDATA){
                    if (isTui){
                        if (TextUtils.equals("1",eventType.getExtra())){
                            partTip(eventType.getLists());
                        }
                    }
                }
            }
        });

        //飘动按钮  点击跳转到活动
        binding.swimRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a badge event has supplied a non-empty url.
                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(getActivity(), WebBannerActivity.class).putExtra("url", url));
                }
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds a new dialog on each call and keeps only the latest one in dialogRecom, which
     * onDestroy dismisses.
     */
    private void partTip(List<IndexDataResponse.DataBean.JobsSuggestBean> resList) {
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.index_dialog_layout,null,false);
        ImageView close=view.findViewById(R.id.closeBtn);
        RecyclerView list=view.findViewById(R.id.list_task);
        dialogRecom=new AlertDialog.Builder(getActivity()).setView(view).create();
        // An empty ColorDrawable replaces the dialog's default window background, so only the
        // inflated layout's own look shows.
        dialogRecom.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialogRecom.show();
        // Touching outside does not close the dialog; the close button does, and it also stops
        // later list events from reopening it.
        dialogRecom.setCanceledOnTouchOutside(false);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTui=false;
                dialogRecom.dismiss();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        IndexDialogAdapter adapter=new IndexDialogAdapter(getContext(),getActivity(),resList);
        list.setAdapter(adapter);
    }

    //分销奖励的提示
    private void initTip() {
        // Works in two stages: kaiBtn swaps bj_layout2 for bj_layout1 showing the amount, then
        // receiveBtn requests the reward and, on success, swaps layout1 for layout2.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hb_layout, null, false);
        ImageView close = view.findViewById(R.id.closeBtn);
        ImageView kaiBtn = view.findViewById(R.id.kaiBtn);
        Button receiveBtn = view.findViewById(R.id.receiveBtn);
        TextView seeWall = view.findViewById(R.id.see_wallet);
        TextView moneyText = view.findViewById(R.id.moneyText);
        TextView money = view.findViewById(R.id.money);
        LinearLayout layout1 = view.findViewById(R.id.layout1);
        LinearLayout layout2 = view.findViewById(R.id.layout2);
        LinearLayout bj_layout1 = view.findViewById(R.id.bj_layout1);
        LinearLayout bj_layout2 = view.findViewById(R.id.bj_layout2);
        dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        //退出按钮
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDis=false;
                dialog.dismiss();
            }
        });
        //直接领取按钮
        kaiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断木有登录跳转登录页面
                if (!isLogin()) {
                    dialog.dismiss();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // The first stage is shown only to logged-in users; otherwise the tap above has
                // already closed the dialog and opened the login screen.
                bj_layout2.setVisibility(View.GONE);
                moneyText.setText(moneyWall);
                bj_layout1.setVisibility(View.VISIBLE);
            }
        });
        //第二步走现金按钮
        receiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label acts as the dialog's state: it is changed only after a
                // successful request, so a second tap takes the else branch and just closes the
                // dialog.
                if (receiveBtn.getText().toString().equals("\u70b9\u51fb\u9886\u94b1")) {
                    // Sends the common headers plus token and session_id from shared preferences,
                    // with "" when either is absent, and handles the reply in the callback below.
                    ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().redMoney(HeaderUtil.getHeaders(),
                            SharedPreferenceUtil.INSTANCE.read("token",""),
                            SharedPreferenceUtil.INSTANCE.read("session_id","")), new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse baseResponse) {
                            // Reads the reply as TestBeanResponse; status 1 means success, and the
                            // server message is shown either way.
                            TestBeanResponse b= (TestBeanResponse) baseResponse;
                            if(b.getStatus()==1){
                                showTips(b.getMsg());
                                layout1.setVisibility(View.GONE);
                                layout2.setVisibility(View.VISIBLE);
                                receiveBtn.setText("\u8d5a\u66f4\u591a\u94b1");
                                money.setText(moneyWall);
                            }else{
                                showTips(b.getMsg());
                            }
                            // The callback implements a Kotlin function returning Unit, and it
                            // returns null from Java.
                            return null;
                        }
                    });
                } else {
                    //去赚更多钱吧
                    dialog.dismiss();
                }
            }
        });
        //查看领取详情
        seeWall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), MontyActivity.class));
            }
        });

    }

    @Override
    protected void initBindingVar() {

    }

    @Override
    public void onScro(int scroll) {
        try {
            // Offsets up to 10 mean the top of the page: transparent header with the white sign
            // text and matching status bar style.
            if (scroll <= 10) {
                setStatusBar(false);
                binding.layoutSs.setBackgroundResource(R.color.transparent);
                binding.indexSign.setTextColor(getResources().getColor(R.color.white));
            } else if (scroll > 200) {
                setStatusBar(true);
                binding.layoutSs.setBackgroundResource(R.color.white);
                binding.indexSign.setTextColor(getResources().getColor(R.color.color_home_chose));
            } else {
                // Between 11 and 200 only the background alpha fades; for example, 100 gives
                // (100/200*255) = 127.5, truncated to 127, which is about half-opaque white.
                binding.layoutSs.setBackgroundColor(Color.argb((int) ((float) scroll / 200 * 255), 255, 255, 255));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setStatusBar(boolean b) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so on older versions the status
        // bar is left unchanged.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
            if (b) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears the light-status-bar flag along with
                // all other system UI flags.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bus handler so it no longer updates the views or opens dialogs after the
        // fragment is destroyed.
        if(!rxs.isUnsubscribed()){
            rxs.unsubscribe();
        }

        if(dialogPart!=null){
            dialogPart.dismiss();
        }

        if(dialogRecom!=null){
            dialogRecom.dismiss();
        }

        // Closes any dialog still open, because each one is attached to the activity's window.
        if (dialog!=null){
            dialog.dismiss();
            System.gc();
        }
    }
}
