/*
 * Shows one of two paged lists of the user's sign-up records inside a vlayout adapter; the second
 * argument picks which one ("1" uses the jobsOnline endpoint and joList, "2" uses myTask and
 * moreList). setVLayout builds an empty-state adapter and an item adapter whose bind callback
 * reads the chosen list by position, and pullData fills that list: mode 1 resets to page 1 and
 * replaces the rows, mode 0 appends the next page. A refresh (pullData(1)) runs on every onResume,
 * on an RxBus PAGEDATA event aimed at this fragment, and after each successful cancel or delete
 * call. Swipeable rows are collected as they bind so that onDirectionJudged can scroll the other
 * rows back.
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
import com.cn.elvanor.api.bean.response.DelJobsOnline;
import com.cn.elvanor.api.bean.response.JobsOnline;
import com.cn.elvanor.api.bean.response.TaskRespone;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.api.bean.response.TestResponse;
import com.cn.elvanor.databinding.OnlineItemLayoutBinding;
import com.cn.elvanor.databinding.TaskItemLayoutBinding;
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
 * Besides its own fields, the fragment uses page, loading, adapter, windowManager, overPs,
 * loadOver and showTips, none of which is declared in this class. Each swipe row reports back
 * through onDirectionJudged.
 */
public class UserTLItemFragment extends BaseVlayoutFragment implements SwipeLinearLayout.OnSwipeListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Matched against the RxBus event extra after adding one, and sent as the last argument of
     * both list requests.
     */
    private String mParam1;
    /**
     * Selects the list kind; only "1" and "2" are handled anywhere in this class.
     */
    private String mParam2;
    /**
     * Row adapter for whichever list mParam2 selects. pullData's callbacks dereference it, so
     * setVLayout must run before any response arrives.
     */
    private VLayoutAdapter adapterItem;
    /**
     * Single full-height placeholder row. pullData swaps it in place of adapterItem when a refresh
     * returns no rows or a non-success status.
     */
    private VLayoutAdapter adapterNull;
    /**
     * Every row layout passed to a bind call is appended here. The list is never cleared, so a
     * recycled view can appear in it more than once.
     */
    private List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();
    /**
     * Bus subscription made in onCreate and released in onDestroy.
     */
    private Subscription rx;
    /**
     * Rows of the "2" list, bound by position in setVLayout and rebuilt by pullData.
     */
    private List<TaskRespone.DataBean> moreList = new ArrayList<>();
    /**
     * Rows of the "1" list. They are handled the same way as moreList.
     */
    private List<JobsOnline.DataBean>joList=new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both params stay null, so "1".equals and "2".equals fail and pullData
        // never sends a request.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Listens for EventType objects posted on the shared bus for as long as this fragment is
        // alive. Every other event type is ignored.
        rx = RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(EventType o) {
                        if (o != null) {
                            if (o.getType() == EventType.PAGEDATA) {
                                // Only the fragment whose first argument plus one equals the event
                                // extra refreshes. For example, mParam1 "0" reacts to extra "1".
                                // parseInt throws if mParam1 is null or not numeric.
                                if (o.getExtra().equals("" + (Integer.parseInt(mParam1) + 1))) {
                                    pullData(1);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public boolean pullData(int mode) {
        // A refresh starts again from page 1 before the request is built, so the page + "" sent
        // below is "1".
        if (mode == 1) {
            page = 1;
            overPs();
        }
        // Any other value of mParam2 sends no request, yet the method still returns true.
        if ("1".equals(mParam2)) {
            // Sends the shared headers, the stored session_id and token (empty string when
            // absent), the current page as text and mParam1.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobsOnline
                            (HeaderUtil.getHeaders(),
                                    SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                                    SharedPreferenceUtil.INSTANCE.read("token", ""),
                                    page + "",
                                    mParam1)
                    , new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse baseResponse) {
                            // The callback assumes the shared API helper hands back a JobsOnline
                            // for this endpoint; any other type fails the cast.
                            JobsOnline jobsOnline = (JobsOnline) baseResponse;
                            if (jobsOnline.getStatus() == 1) {
                                switch (mode) {
                                    case 0:
                                        // In append mode an empty page triggers loadOver. The add
                                        // and count update below still run with zero rows, and
                                        // loading is cleared.
                                        if (jobsOnline.getData().isEmpty()){
                                            loadOver();
                                        }
                                        joList.addAll(jobsOnline.getData());
                                        // The item adapter's row count is set from the list size,
                                        // because bindView reads joList by position and a larger
                                        // count would index past its end.
                                        adapterItem.setMCount(joList.size());
                                        adapterItem.notifyDataSetChanged();
                                        loading = false;
                                        break;
                                    case 1:
                                        // A refresh replaces the rows instead of adding to them.
                                        if (joList.size() > 0) {
                                            joList.clear();
                                        }
                                        // 数据为空时显示空视图
                                        if (jobsOnline.getData().size() <= 0) {
                                            if (adapterNull != null) {
                                                // Removing before adding ensures the placeholder
                                                // appears only once, at the end of the adapter
                                                // chain.
                                                adapter.removeAdapter(adapterNull);
                                                adapter.addAdapter(adapterNull);
                                            }
                                            if (adapterItem != null) {
                                                adapter.removeAdapter(adapterItem);
                                            }
                                            // This is the only successful path that leaves loading
                                            // true.
                                            loading = true;

                                        } else {
                                            // Remove-then-add keeps a single copy of the item
                                            // adapter, and the placeholder is taken out.
                                            adapter.removeAdapter(adapterItem);
                                            adapter.addAdapter(adapterItem);
                                            adapter.removeAdapter(adapterNull);
                                            loading = false;
                                        }
                                        joList.addAll(jobsOnline.getData());
                                        adapterItem.setMCount(joList.size());
                                        adapterItem.notifyDataSetChanged();
                                        break;
                                }
                                // The page advances after every successful response, empty ones
                                // included. A refresh that reads page 1 leaves page at 2, so the
                                // next append asks for "2".
                                page++;
                            } else {
                                adapter.removeAdapter(adapterNull);
                                adapter.addAdapter(adapterNull);
                                adapter.removeAdapter(adapterItem);
                            }
                            return null;
                        }
                    });
        } else if ("2".equals(mParam2)) {
            // Same flow as the "1" branch against the myTask endpoint, but here token is passed
            // before session_id.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().myTask
                            (HeaderUtil.getHeaders(),
                                    SharedPreferenceUtil.INSTANCE.read("token", ""),
                                    SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                                    page + "",
                                    mParam1)
                    , new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse baseResponse) {
                            // Assumes the response is a TaskRespone; any other type fails the
                            // cast.
                            TaskRespone taskRespone = (TaskRespone) baseResponse;
                            if (taskRespone.getStatus() == 1) {
                                switch (mode) {
                                    case 0:
                                        // An empty page in append mode triggers loadOver, as in
                                        // the "1" branch.
                                        if (taskRespone.getData().isEmpty()){
                                            loadOver();
                                        }
                                        moreList.addAll(taskRespone.getData());
                                        adapterItem.setMCount(moreList.size());
                                        adapterItem.notifyDataSetChanged();
                                        loading = false;
                                        break;
                                    case 1:
                                        // A refresh clears moreList before the new rows are added,
                                        // as joList is cleared above.
                                        if (moreList.size() > 0) {
                                            moreList.clear();
                                        }
                                        // 数据为空时显示空视图
                                        if (taskRespone.getData().size() <= 0) {
                                            if (adapterNull != null) {
                                                adapter.removeAdapter(adapterNull);
                                                adapter.addAdapter(adapterNull);
                                            }
                                            if (adapterItem != null) {
                                                adapter.removeAdapter(adapterItem);
                                            }
                                            loading = true;
                                        } else {
                                            // The order differs from the "1" branch, but the
                                            // result is the same: the item adapter is present once
                                            // and the placeholder is removed.
                                            adapter.removeAdapter(adapterItem);
                                            adapter.removeAdapter(adapterNull);
                                            adapter.addAdapter(adapterItem);
                                            loading = false;
                                        }
                                        moreList.addAll(taskRespone.getData());
                                        adapterItem.setMCount(moreList.size());
                                        adapterItem.notifyDataSetChanged();
                                        break;
                                }
                                // Advances page exactly as in the "1" branch.
                                page++;
                            } else {
                                // The placeholder ends up last and the item adapter is gone;
                                // moreList keeps its old rows.
                                adapter.removeAdapter(adapterItem);
                                adapter.removeAdapter(adapterNull);
                                adapter.addAdapter(adapterNull);
                            }
                            return null;
                        }
                    });
        }
        return true;
    }

    @Override
    public void setVLayout() {
        // One placeholder row of view type 1 whose height is 90% of the display height, truncated
        // to int. For example, a 1920-pixel display gives 1728. Its bind callback does nothing.
        adapterNull = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(1)
                .setRes(R.layout.data_null)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (windowManager.getDefaultDisplay().getHeight() * 0.9)))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {

                    }
                }).creatAdapter();
        // Only the item adapter for the selected list is built and attached. For any other
        // mParam2, adapterItem stays null.
        if ("1".equals(mParam2)) {
            // Starts with the row count the list has at build time. pullData later corrects it
            // with setMCount after each response.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(joList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.online_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                            // The holder's binding is cast to the generated type for
                            // online_item_layout, which must match the resource set above.
                            OnlineItemLayoutBinding binding = (OnlineItemLayoutBinding) holder.getDataBinding();
                            binding.titleCollTv.setText(joList.get(position).getJobs_name());
                            binding.timeCollTv.setText(joList.get(position).getType_name() + " | " + joList.get(position).getStoptime());
                            binding.applyAddtimeTv.setText(joList.get(position).getApply_addtime());
                            binding.codeStatueTv.setText(joList.get(position).getState_status());
                            // When getIs_display() is 1 the wage text is hidden and tzImg is shown
                            // instead; otherwise the wage is shown.
                            if (joList.get(position).getIs_display() == 1) {
                                binding.moneyTv.setVisibility(View.GONE);
                                binding.tzImg.setVisibility(View.VISIBLE);
                            } else {
                                binding.tzImg.setVisibility(View.GONE);
                                binding.moneyTv.setVisibility(View.VISIBLE);
                                binding.moneyTv.setText(joList.get(position).getWage());
                            }
                            // State selects the action on the evaluate button: 0 opens a confirm
                            // dialog, 1 opens CommentActivity, 3 opens LookCommentActivity, 4
                            // hides the button and shows layoutBtn. Any other state only hides the
                            // button.
                            if (joList.get(position).getState() == 0) {
                                binding.evaluate.setText("取消报名");
                                binding.evaluate.setVisibility(View.VISIBLE);
                                binding.evaluate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Listener semantics follow the code: a callback with
                                        // confirm false sends the cancel request, and confirm true
                                        // only dismisses the dialog.
                                        new CommomDialog(getContext(), R.style.dialog, "24小时内将无法重复报名该岗位，您确认取消报名吗？", 1, new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (!confirm) {
                                                    // Sends the row's did with the list kind "online",
                                                    // so cll's follow-up refresh reloads this list.
                                                    cll(joList.get(position).getDid(),"online");
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setNegativeButton("确认").setPositiveButton("我再看看").setTitle("取消报名").show();
                                    }
                                });
                            } else if (joList.get(position).getState() == 1) {
                                binding.evaluate.setText("评价");
                                binding.evaluate.setVisibility(View.VISIBLE);
                                binding.evaluate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the row's did, type "1" and jtype "online".
                                        startActivity(new Intent(getContext(), CommentActivity.class)
                                                .putExtra("did", joList.get(position).getDid())
                                                .putExtra("type", "1").putExtra("jtype","online"));
                                    }
                                });
                            } else if (joList.get(position).getState() == 3) {
                                binding.evaluate.setText("查看评价");
                                binding.evaluate.setVisibility(View.VISIBLE);
                                binding.evaluate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same extras as the comment screen, except type is "2".
                                        startActivity(new Intent(getContext(), LookCommentActivity.class)
                                                .putExtra("did", joList.get(position).getDid())
                                                .putExtra("type", "2").putExtra("jtype","online"));
                                    }
                                });
                            } else if (joList.get(position).getState() == 4) {
                                binding.evaluate.setVisibility(View.GONE);
                                binding.layoutBtn.setVisibility(View.VISIBLE);
                            } else {
                                binding.evaluate.setVisibility(View.GONE);
                            }
                            // Opens a one-to-one chat with the row's username, titled by its
                            // company name.
                            binding.message.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoImChat(joList.get(position).getUsername(), joList.get(position).getCompany_name());
                                }
                            });
                            binding.del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The delete request is sent and scrollAuto(1) is applied to
                                    // this row straight away, before the response arrives. A
                                    // successful delete then refreshes the whole list.
                                    DeljobsOnline(joList.get(position).getDid());
                                    binding.layoutColl.scrollAuto(1);
                                }
                            });
                            binding.phoneWx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the row's company uid and jobs_id with jtype
                                    // "online".
                                    startActivity(new Intent(getContext(), AuthInfoActivity.class)
                                            .putExtra("com_uid", joList.get(position).getCompany_uid()).putExtra("jtype", "online")
                                            .putExtra("jobs_id", joList.get(position).getJobs_id()));
                                }
                            });
                            // A recycled row may still be scrolled from its previous item, so its
                            // offset is reset before it is shown.
                            binding.layoutColl.scrollTo(0, 0);
                            swipeLinearLayouts.add(binding.layoutColl);
                            // The fragment is the swipe listener for every row, so one row's swipe
                            // can act on the others through swipeLinearLayouts.
                            binding.layoutColl.setOnSwipeListener(UserTLItemFragment.this);
                            binding.relative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the detail screen with the job id, name, list kind and
                                    // did.
                                    startActivity(new Intent(getContext(), SignUpInfoActivity.class)
                                            .putExtra("id", joList.get(position).getJobs_id())
                                            .putExtra("name", joList.get(position).getJobs_name()).putExtra("job_type", "online")
                                            .putExtra("did", joList.get(position).getDid()));
                                }
                            });
                        }
                    }).creatAdapter();
            // The item adapter is attached once here; the placeholder is only attached by
            // pullData.
            adapter.addAdapter(adapterItem);
        } else if ("2".equals(mParam2)) {
            // Same structure as the "1" adapter, but it uses task_item_layout and reads moreList.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.task_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                            TaskItemLayoutBinding binding = (TaskItemLayoutBinding) holder.getDataBinding();
                            binding.titleColl.setText(moreList.get(position).getJobs_name());
                            // Joins the category, the stop time and a fixed suffix with " | ".
                            binding.timeColl.setText(moreList.get(position).getCategory_cn() + " | " + moreList.get(position).getStoptime() + "截至报名");
                            binding.applyAddtime.setText(moreList.get(position).getApply_addtime());
                            binding.codeStatue.setText(moreList.get(position).getReply_status());
                            // The field is named getIs_dis here but plays the same role as
                            // getIs_display in the "1" rows.
                            if (moreList.get(position).getIs_dis() == 1) {
                                binding.money.setVisibility(View.GONE);
                                binding.tzImg.setVisibility(View.VISIBLE);
                            } else {
                                binding.tzImg.setVisibility(View.GONE);
                                binding.money.setVisibility(View.VISIBLE);
                                binding.money.setText(moreList.get(position).getDatewage());
                            }
                            binding.phoneWx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getContext(), AuthInfoActivity.class)
                                            .putExtra("com_uid", moreList.get(position).getCompany_uid()).putExtra("jtype", "tasks")
                                            .putExtra("jobs_id", moreList.get(position).getJobs_id()));
                                }
                            });
                            // Uses the same state-to-action mapping as the "1" rows, with jtype
                            // "tasks".
                            if (moreList.get(position).getState() == 0) {
                                binding.evaluate.setText("取消报名");
                                binding.evaluate.setVisibility(View.VISIBLE);
                                binding.evaluate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new CommomDialog(getContext(), R.style.dialog, "24小时内将无法重复报名该岗位，您确认取消报名吗？", 1, new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (!confirm) {
                                                    // Cancels with list kind "tasks" when the dialog
                                                    // reports confirm false.
                                                    cll(moreList.get(position).getDid(),"tasks");
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setNegativeButton("确认").setPositiveButton("我再看看").setTitle("取消报名").show();
                                    }
                                });
                            } else if (moreList.get(position).getState() == 1) {
                                binding.evaluate.setText("评价");
                                binding.evaluate.setVisibility(View.VISIBLE);
                                binding.evaluate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getContext(), CommentActivity.class)
                                                .putExtra("did", moreList.get(position).getDid())
                                                .putExtra("type", "1").putExtra("jtype","tasks"));
                                    }
                                });
                            } else if (moreList.get(position).getState() == 3) {
                                binding.evaluate.setText("查看评价");
                                binding.evaluate.setVisibility(View.VISIBLE);
                                binding.evaluate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getContext(), LookCommentActivity.class)
                                                .putExtra("did", moreList.get(position).getDid())
                                                .putExtra("type", "2").putExtra("jtype","tasks"));
                                    }
                                });
                            } else if (moreList.get(position).getState() == 4) {
                                binding.evaluate.setVisibility(View.GONE);
                                binding.layoutBtn.setVisibility(View.VISIBLE);
                            } else {
                                binding.evaluate.setVisibility(View.GONE);
                            }
                            binding.message.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    gotoImChat(moreList.get(position).getUsername(), moreList.get(position).getCompany_name());
                                }
                            });
                            // The delete for task rows uses applyMove instead of DeljobsOnline.
                            binding.del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    applyMove(moreList.get(position).getDid());
                                    binding.layoutColl.scrollAuto(1);

                                }
                            });
                            binding.layoutColl.scrollTo(0, 0);
                            swipeLinearLayouts.add(binding.layoutColl);
                            binding.layoutColl.setOnSwipeListener(UserTLItemFragment.this);
                            binding.relative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unlike the "1" row, no job name extra is sent, and the row
                                    // applies scrollAuto(1) after starting the screen.
                                    startActivity(new Intent(getContext(), SignUpInfoActivity.class)
                                            .putExtra("id", moreList.get(position).getJobs_id())
                                            .putExtra("job_type", "tasks").putExtra("did", moreList.get(position).getDid()));
                                    binding.layoutColl.scrollAuto(1);
                                }
                            });
                        }
                    }).creatAdapter();
            // Attached once, as in the "1" branch.
            adapter.addAdapter(adapterItem);
        }
    }

    public UserTLItemFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so returning from the comment or detail screens shows fresh
        // rows.
        pullData(1);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserTLItemFragment.
     */
    public static UserTLItemFragment newInstance(String param1, String param2) {
        // The arguments go into the Bundle rather than fields, so onCreate reads them back from
        // getArguments.
        UserTLItemFragment fragment = new UserTLItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 跳转到IM
     */
    private void gotoImChat(String userName, String companyName) {
        // Builds a one-to-one (C2C) chat whose id is the peer username and whose title is the
        // company name, then passes it to the chat screen as the "chatInfo" extra.
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(userName);
        info.setChatName(companyName);
        Intent intent = new Intent(getContext(), IMChatActivity.class);
        intent.putExtra("chatInfo", info);
        // Adds FLAG_ACTIVITY_NEW_TASK to the intent before starting the chat screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Posts the row's did with the fixed value "3" and the list kind to perOnlineTasksLabel. The
     * message is shown either way; only status 1 reloads page 1.
     */
    private void cll(String did, String type) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().perOnlineTasksLabel(
                HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                did, "3",type), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Assumes the response is a TestResponse; any other type fails the cast.
                TestResponse testResponse=(TestResponse)baseResponse;
                if (testResponse.getStatus()==1){
                    showTips(testResponse.getMsg());
                    pullData(1);
                }else {
                    showTips(testResponse.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Delete call used by "1" rows. It sends session_id before token and refreshes the list only
     * when the status is 1.
     */
    private void DeljobsOnline(String did) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().DeljobsOnline(
                HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Assumes the response is a DelJobsOnline; any other type fails the cast.
                DelJobsOnline delJobsOnline=(DelJobsOnline)baseResponse;
                if (delJobsOnline.getStatus()==1){
                    showTips(delJobsOnline.getMsg());
                    pullData(1);
                }else {
                    showTips(delJobsOnline.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Delete call used by "2" rows. It sends token before session_id, like myTask.
     */
    private void applyMove(String did) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyDe(
                HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Assumes the response is a TestBeanResponse; any other type fails the cast.
                TestBeanResponse testBeanResponse=(TestBeanResponse)baseResponse;
                if (testBeanResponse.getStatus()==1){
                    showTips(testBeanResponse.getMsg());
                    pullData(1);
                }else {
                    showTips(testBeanResponse.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rx is assigned in onCreate, so it is set by the time onDestroy runs. Unsubscribing stops
        // bus events from triggering pullData on a destroyed fragment.
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }

    @Override
    public void onDirectionJudged(SwipeLinearLayout swipeLinearLayout, boolean isDirectionLeft) {
        if (isDirectionLeft == false) {
            for (SwipeLinearLayout layout : swipeLinearLayouts) {
                // Entries are checked for null before use.
                if (layout == null) {
                    continue;
                }
                layout.scrollAuto(1);
            }
        } else {
            for (SwipeLinearLayout layout : swipeLinearLayouts) {
                // Skips the row being swiped, compared by reference.
                if (layout == null || layout == swipeLinearLayout) {
                    continue;
                }
                layout.scrollAuto(1);
            }
        }
    }

}
