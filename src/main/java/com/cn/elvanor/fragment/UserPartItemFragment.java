/*
 * Shows a paged list of job entries fetched for the key in mParam1, and gives each row message,
 * cancel, settle or review actions that depend on its reply, pay and evaluation state. onResume,
 * and RxBus PAGEDATA events whose extra equals mParam1, call pullData(1) to reload from page 1;
 * pullData(0) appends the next page. Each response fills moreList, the one backing list that the
 * item adapter's bind callback reads by position. An empty refresh or a failed status swaps in a
 * placeholder adapter. Row actions post to the API and reload on success, and the response
 * callbacks use adapterItem and adapterNull, so setVLayout must have built them before any
 * response arrives.
 */
package com.cn.elvanor.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.AuthInfoActivity;
import com.cn.elvanor.activity.CommentActivity;
import com.cn.elvanor.activity.LookCommentActivity;
import com.cn.elvanor.activity.SignUpInfoActivity;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.JobsResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.UserPartItemLayoutBinding;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.tools.CommomDialog;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.SwipeLinearLayout;
import com.cn.elvanor.weight.VLayoutHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * Relies on BaseVlayoutFragment for adapter, page, loading, windowManager, loadOver, overPs and
 * showTips, and registers itself as the swipe listener of every bound row.
 */
public class UserPartItemFragment extends BaseVlayoutFragment implements SwipeLinearLayout.OnSwipeListener {
    /**
     * Holds one view per entry in moreList; it was built with the size at setVLayout time, so
     * every change to moreList must be followed by setMCount and notifyDataSetChanged.
     */
    private VLayoutAdapter adapterItem;
    /**
     * A single placeholder view that pullData attaches in place of adapterItem when a refresh
     * returns no entries or the status is not 1.
     */
    private VLayoutAdapter adapterNull;
    /**
     * Each bind appends the row's swipe layout, so a reused view can appear here more than once;
     * onDirectionJudged walks this list to close rows.
     */
    private List<SwipeLinearLayout> swipeLinearLayouts=new ArrayList<>();


    /**
     * The bind callback indexes this list with the adapter position, so its size must match the
     * count set on adapterItem.
     */
    private List<JobsResponse.DataBean> moreList = new ArrayList<>();
    /**
     * Kept so onDestroy can unsubscribe from the bus.
     */
    private Subscription rx;
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * mParam1 is sent with every jobs request and compared with bus event extras; mParam2 is
     * stored but not read in this class.
     */
    private String mParam1;
    private String mParam2;


    /**
     * An empty public constructor lets the framework recreate the fragment; callers use
     * newInstance so the arguments are set.
     */
    public UserPartItemFragment() {
    }

    /**
     * Arguments are read before subscribing because the event filter compares against mParam1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Receives every EventType posted on the bus, but only PAGEDATA events carrying this
        // instance's mParam1 trigger a reload. Example: two instances built with "a" and "b"; an
        // event with extra "b" reloads only the second.
        rx = RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored; under RxJava an onError call ends this subscription, so
                    // later events are not received.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(EventType o) {
                        if (o != null && o.getType() == EventType.PAGEDATA&&o.getExtra().equals(mParam1)) {
                            pullData(1);
                        }
                    }
                });
    }


    /**
     * loadType 1 reloads from page 1 and 0 appends the next page. The method returns true at once;
     * the list changes later, in the callback. The request carries the token and session_id from
     * shared preferences (empty strings if absent), mParam1, and page as a string.
     */
    @Override
    public boolean pullData(int loadType) {
        // A reload resets the page counter before the request is built, so page "1" is sent.
        if (loadType == 1) {
            page = 1;
            overPs();
        }
        ApiUtill.Companion.getInstance().
                getApi(AppRequest.INSTANCE.getApi().jobs(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", "")
                        , SharedPreferenceUtil.INSTANCE.read("session_id", ""), mParam1, page + ""
                ), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        // The cast assumes the jobs call yields a JobsResponse; status 1 is taken
                        // as success.
                        JobsResponse rp = (JobsResponse) baseResponse;
                        if (rp.getStatus() == 1) {
                            switch (loadType) {
                                case 0:
                                    // An empty page while appending calls loadOver; the following
                                    // addAll then adds nothing.
                                    if (rp.getData().isEmpty()) {
                                        loadOver();
                                    }
                                    moreList.addAll(rp.getData());
                                    adapterItem.setMCount(moreList.size());
                                    adapterItem.notifyDataSetChanged();
                                    // Clears loading after an append so that the next load-more
                                    // can start.
                                    loading = false;
                                    break;
                                case 1:
                                    // A reload replaces the whole list instead of appending to it.
                                    if (moreList.size() > 0) {
                                        moreList.clear();
                                    }
                                    // Both adapters are removed before one is added, so exactly
                                    // one of them is attached and none appears twice. loading is
                                    // set true in the empty state, while the other branch clears
                                    // it.
                                    if (rp.getData().size() <= 0) {
                                        adapter.removeAdapter(adapterNull);
                                        adapter.removeAdapter(adapterItem);
                                        adapter.addAdapter(adapterNull);
                                        loading = true;
                                    } else {
                                        adapter.removeAdapter(adapterItem);
                                        adapter.removeAdapter(adapterNull);
                                        adapter.addAdapter(adapterItem);
                                        loading = false;
                                    }
                                    moreList.addAll(rp.getData());
                                    adapterItem.setMCount(moreList.size());
                                    adapterItem.notifyDataSetChanged();
                                    break;
                            }
                            // The page advances after every successful response, empty ones
                            // included. Example: a reload sends "1" and on success sets page to 2,
                            // so the next append asks for "2".
                            page++;
                        } else {
                            // On a non-1 status the placeholder replaces the list and the server
                            // message is shown; moreList and page are left unchanged.
                            adapter.removeAdapter(adapterItem);
                            adapter.removeAdapter(adapterNull);
                            adapter.addAdapter(adapterNull);
                            showTips(rp.getMsg());
                        }
                        return null;
                    }
                });

        return true;
    }

    /**
     * Builds both adapters but attaches only adapterItem; pullData swaps between the two later.
     */
    @Override
    public void setVLayout() {
        // The placeholder is full width and 0.9 of the display height, e.g. a 1920 px tall display
        // gives 1728 px.
        adapterNull = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper()).
                setViewType(1).setRes(R.layout.data_null).setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (windowManager.getDefaultDisplay().getHeight() * 0.9))).
                setOnBindView(new VLayoutHelper.OnBindView() {
                    // The placeholder layout is static, so nothing is bound.
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {

                    }
                }).creatAdapter();

        // Starts with the current list size (usually 0) and view type 8, which is distinct from
        // the placeholder's type 1, so the two layouts do not share view holders.
        adapterItem = new VLayoutHelper.Builder().setContext(getContext()).setCount(moreList.size()).setLayoutHelper(new LinearLayoutHelper()).
                setViewType(8).setRes(R.layout.user_part_item_layout).setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).
                setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        // The holder carries the data binding of user_part_item_layout.
                        UserPartItemLayoutBinding bindingItem = (UserPartItemLayoutBinding) holder.getDataBinding();
                        bindingItem.setJob(moreList.get(position));
                        // Audit "1" puts the auth icon to the right of the name with 20 px
                        // padding; the else branch clears it so a reused view does not keep the
                        // icon of a previous entry.
                        if(moreList.get(position).getCompany_audit().equals("1")){
                            bindingItem.jobsName.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.auth),null);
                            bindingItem.jobsName.setCompoundDrawablePadding(20);
                        }else {
                            bindingItem.jobsName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                        }
                        bindingItem.jobsTime.setText(moreList.get(position).getSedate());
                        // Is_dis "0" hides tzbmImg and shows the wage followed by the unit, e.g.
                        // "150" and "/day" give "150/day"; any other value shows the image and
                        // hides the price.
                        if(moreList.get(position).getIs_dis().equals("0")){
                            bindingItem.tzbmImg.setVisibility(View.GONE);

                            bindingItem.jobsPrice.setVisibility(View.VISIBLE);
                            bindingItem.jobsPrice.setText(moreList.get(position).getDatewage()+moreList.get(position).getUnit());
                        }else {
                            bindingItem.tzbmImg.setVisibility(View.VISIBLE);
                            bindingItem.jobsPrice.setVisibility(View.GONE);
                        }
                        // Removes the entry on the server through applyMove, then calls
                        // scrollAuto(1) on this row, the same call onDirectionJudged makes on
                        // other rows.
                        bindingItem.del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyMove(moreList.get(position).getDid());
                                bindingItem.layoutColl.scrollAuto(1);
                            }
                        });
                        // Resets scroll first, so a reused view does not keep the swiped position
                        // of the entry it showed before.
                        bindingItem.layoutColl.scrollTo(0, 0);
                        swipeLinearLayouts.add(bindingItem.layoutColl);
                        bindingItem.layoutColl.setOnSwipeListener(UserPartItemFragment.this);

                        // Opens AuthInfoActivity for the entry's company uid and jobs_id, with
                        // jtype "jobs".
                        bindingItem.btuThree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getContext(), AuthInfoActivity.class).putExtra("com_uid",moreList.get(position).getCompany_uid()).putExtra("jtype","jobs").putExtra("jobs_id",moreList.get(position).getJobs_id()));
                            }
                        });
                        // The status text comes straight from the server's reply_status field.
                        bindingItem.jobsType.setText(moreList.get(position).getReply_status());
                        // Is_reply "1" to "4" show only the message button in btuTwo, with btnOne
                        // INVISIBLE so it keeps its space, and lll is shown for "2" to "4" but
                        // hidden for "1". "0" adds cancel sign-up and "5" depends on pay and
                        // evaluation state. No other value has a case, so such a row keeps the
                        // visibility and listeners left by the view's last bind.
                        switch (moreList.get(position).getIs_reply()){
                            case "2":
                                bindingItem.lll.setVisibility(View.VISIBLE);
                                bindingItem.layoutBtn.setVisibility(View.VISIBLE);
                                bindingItem.btnOne.setVisibility(View.INVISIBLE);
                                bindingItem.btuTwo.setVisibility(View.VISIBLE);
                                bindingItem.btuTwo.setText("发消息");
                                bindingItem.btuTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        gotoImChat(moreList.get(position).getUsername(), moreList.get(position).getCompany_name());
                                    }
                                });

                                break;
                            case "3":
                                bindingItem.lll.setVisibility(View.VISIBLE);
                                bindingItem.layoutBtn.setVisibility(View.VISIBLE);
                                bindingItem.btnOne.setVisibility(View.INVISIBLE);
                                bindingItem.btuTwo.setVisibility(View.VISIBLE);
                                bindingItem.btuTwo.setText("发消息");
                                bindingItem.btuTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        gotoImChat(moreList.get(position).getUsername(), moreList.get(position).getCompany_name());
                                    }
                                });

                                break;    case "4":
                                bindingItem.lll.setVisibility(View.VISIBLE);
                                bindingItem.layoutBtn.setVisibility(View.VISIBLE);
                                bindingItem.btnOne.setVisibility(View.INVISIBLE);
                                bindingItem.btuTwo.setVisibility(View.VISIBLE);
                                bindingItem.btuTwo.setText("发消息");
                                bindingItem.btuTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        gotoImChat(moreList.get(position).getUsername(), moreList.get(position).getCompany_name());
                                    }
                                });


                                break;
                            case "1":
                                bindingItem.lll.setVisibility(View.GONE);
                                bindingItem.layoutBtn.setVisibility(View.VISIBLE);
                                bindingItem.btnOne.setVisibility(View.INVISIBLE);
                                bindingItem.btuTwo.setVisibility(View.VISIBLE);
                                bindingItem.btuTwo.setText("发消息");
                                bindingItem.btuTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        gotoImChat(moreList.get(position).getUsername(), moreList.get(position).getCompany_name());
                                    }
                                });

                                break;
                            // A pending entry gets two buttons: btnOne sends a message and btuTwo
                            // cancels the sign-up after a dialog.
                            case "0":
                                bindingItem.lll.setVisibility(View.GONE);
                                bindingItem.layoutBtn.setVisibility(View.VISIBLE);
                                bindingItem.btnOne.setVisibility(View.VISIBLE);
                                bindingItem.btuTwo.setVisibility(View.VISIBLE);
                                bindingItem.btnOne.setText("发消息");
                                bindingItem.btuTwo.setText("取消报名");
                                bindingItem.btnOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        gotoImChat(moreList.get(position).getUsername(), moreList.get(position).getCompany_name());
                                    }
                                });
                                bindingItem.btuTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog text warns that the user cannot sign up for
                                        // this job again within three days and asks for
                                        // confirmation.
                                        new CommomDialog(getContext(), R.style.dialog, "三天内您将无法重复报名该岗位确认取消报名?", 1, new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                // The sign-up is cancelled only when the listener
                                                // reports confirm as false; with true the dialog is
                                                // just dismissed.
                                                if (!confirm) {
                                                    cancelSignUp(moreList.get(position).getDid());
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setNegativeButton("确认").setPositiveButton("我再看看").setTitle("取消报名").show();
                                    }
                                });


                                break;

                            // For state "5", pay_state "0" offers settlement and "1" offers a
                            // review or review viewing; any other pay_state leaves the row's views
                            // as they were.
                            case "5":
                                if(moreList.get(position).getPay_state().equals("0")){//未结算
                                    bindingItem.lll.setVisibility(View.GONE);
                                    bindingItem.layoutBtn.setVisibility(View.VISIBLE);
                                    bindingItem.btnOne.setVisibility(View.VISIBLE);
                                    bindingItem.btuTwo.setVisibility(View.VISIBLE);
                                    bindingItem.btnOne.setText("发消息");
                                    bindingItem.btuTwo.setText("确认结算");

                                    bindingItem.btnOne.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            gotoImChat(moreList.get(position).getUsername(), moreList.get(position).getCompany_name());
                                        }
                                    });
                                    bindingItem.btuTwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Posts the settlement for this entry; on success the
                                            // list reloads, so the row then shows the review
                                            // buttons.
                                            confirmSettlement(moreList.get(position).getDid());
                                        }
                                    });
                                }else if(moreList.get(position).getPay_state().equals("1")){//已结算
                                    if(moreList.get(position).getEvaluation_state().equals("0")){//未评价
                                        bindingItem.lll.setVisibility(View.VISIBLE);
                                        bindingItem.layoutBtn.setVisibility(View.VISIBLE);
                                        bindingItem.btnOne.setVisibility(View.VISIBLE);
                                        bindingItem.btuTwo.setVisibility(View.VISIBLE);
                                        bindingItem.btnOne.setText("发消息");
                                        bindingItem.btuTwo.setText("评价");

                                        bindingItem.btnOne.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                gotoImChat(moreList.get(position).getUsername(), moreList.get(position).getCompany_name());
                                            }
                                        });
                                        bindingItem.btuTwo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // CommentActivity gets the entry's did with type "1"
                                                // to write a review; the viewing branch below passes
                                                // type "2" to LookCommentActivity.
                                                startActivity(new Intent(getContext(), CommentActivity.class).putExtra("did", moreList.get(position).getDid()).putExtra("type", "1").putExtra("jtype", "jobs"));

                                            }
                                        });
                                    }else {//已评价
                                        bindingItem.lll.setVisibility(View.VISIBLE);
                                        bindingItem.layoutBtn.setVisibility(View.VISIBLE);
                                        bindingItem.btnOne.setVisibility(View.VISIBLE);
                                        bindingItem.btuTwo.setVisibility(View.VISIBLE);
                                        bindingItem.btnOne.setText("发消息");
                                        bindingItem.btuTwo.setText("查看评价");

                                        bindingItem.btnOne.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                gotoImChat(moreList.get(position).getUsername(), moreList.get(position).getCompany_name());
                                            }
                                        });
                                        bindingItem.btuTwo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent(getContext(), LookCommentActivity.class).putExtra("did", moreList.get(position).getDid()).putExtra("type", "2").putExtra("jtype", "jobs"));

                                            }
                                        });
                                    }
                                }
                                break;
                        }

                        // A tap on the row body opens SignUpInfoActivity with the job id and the
                        // entry's reply, pay and evaluation state, did, phone and chat username,
                        // plus type "2" and job_type "jobs".
                        bindingItem.relative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getContext(), SignUpInfoActivity.class).
                                        putExtra("id", moreList.get(position).getJobs_id()).
                                        putExtra("type", "2").
                                        putExtra("isReply", moreList.get(position).getIs_reply()).
                                        putExtra("payState", moreList.get(position).getPay_state()).
                                        putExtra("eva", moreList.get(position).getEvaluation_state()).
                                        putExtra("did", moreList.get(position).getDid()).
                                        putExtra("tle", moreList.get(position).getTelephone()).
                                        putExtra("emId", moreList.get(position).getUsername()).
                                        putExtra("job_type", "jobs"));
                            }
                        });

                    }
                }).creatAdapter();
        // Only the item adapter is attached here; the first response decides whether it stays or
        // the placeholder replaces it.
        adapter.addAdapter(adapterItem);
    }

    /**
     * Reloading on every resume makes rows show state changed in screens opened from here, such as
     * after writing a review.
     */
    @Override
    public void onResume() {
        super.onResume();
        pullData(1);
    }

    /**
     * Opens a one-to-one chat; callers pass the entry's username as the peer id and the company
     * name as the chat title.
     */
    private void gotoImChat(String id, String name) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);//单聊
        chatInfo.setId(id);//聊天id账户
        chatInfo.setChatName(name);//单聊名称

        Intent intent = new Intent(getContext(), IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // FLAG_ACTIVITY_NEW_TASK lets the chat start from whatever Context getContext returns.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * param1 becomes mParam1, the key for both the jobs request and the bus filter; param2 becomes
     * mParam2.
     */
    public static UserPartItemFragment newInstance(String param1, String param2) {
        UserPartItemFragment fragment = new UserPartItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends clerJob for the entry's did; on status 1 it shows the message and reloads from page 1,
     * otherwise it only shows the message.
     */
    private void cancelSignUp(String did) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().clerJob(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", "")
                , SharedPreferenceUtil.INSTANCE.read("session_id", "")
                , did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                TestBeanResponse rp = (TestBeanResponse) response;
                if (rp.getStatus() == 1) {
                    showTips(rp.getMsg());
                    pullData(1);
                } else {
                    showTips(rp.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 确认结算
     */
    private void confirmSettlement(String did) {
        // Sends cJob for the entry's did with the same success and failure handling as
        // cancelSignUp.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().cJob(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", "")
                , SharedPreferenceUtil.INSTANCE.read("session_id", "")
                , did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                TestBeanResponse rp = (TestBeanResponse) response;
                if (rp.getStatus() == 1) {
                    showTips(rp.getMsg());
                    pullData(1);
                } else {
                    showTips(rp.getMsg());
                }
                return null;
            }
        });
    }

    //移除列表
    private void applyMove(String did) {
        // Sends applyDe for the entry's did; a successful reload drops the removed row from
        // moreList.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyDe(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", "")
                , SharedPreferenceUtil.INSTANCE.read("session_id", "")
                , did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                TestBeanResponse rp = (TestBeanResponse) response;
                if (rp.getStatus() == 1) {
                    showTips(rp.getMsg());
                    pullData(1);
                } else {
                    showTips(rp.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Unsubscribing stops bus events from calling pullData after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }

    /**
     * When the swipe is not to the left, every tracked row, moveView included, gets scrollAuto(1);
     * when it is to the left, every row except moveView does. Example: rows A, B and C with A
     * swiped left, so only B and C get scrollAuto(1).
     */
    @Override
    public void onDirectionJudged(SwipeLinearLayout moveView, boolean isLeft) {
        if(!isLeft){
            for (SwipeLinearLayout linearLayout : swipeLinearLayouts) {
                // Null entries are skipped so one empty slot does not stop the loop.
                if(linearLayout==null){
                    continue;
                }
                linearLayout.scrollAuto(1);
            }
        }else {
            for (SwipeLinearLayout linearLayout : swipeLinearLayouts) {
                if(linearLayout==null||linearLayout==moveView){
                    continue;
                }
                linearLayout.scrollAuto(1);
            }
        }
    }
}
