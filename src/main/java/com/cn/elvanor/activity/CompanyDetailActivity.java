/*
 * Shows one company's profile screen: a header card, the company's open positions and its reviews,
 * stacked in one RecyclerView through a vlayout DelegateAdapter with three sub-adapters. The
 * company id comes in as the "comuid" intent extra. Each onResume fetches the company data,
 * replaces the shared bean and the two lists that the sub-adapters' bind callbacks read, and then
 * resizes and refreshes those adapters. Rows open job, task, report, comment-list and chat
 * screens, and the header's map icon passes the company's coordinates to the AMap app for
 * navigation. Tapping a review's like count sends its current like state and then applies the
 * server's answer to that review.
 */
package com.cn.elvanor.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.elvanor.R;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ComLikesResponse;
import com.cn.elvanor.api.bean.response.CommPanyResponse;
import com.cn.elvanor.databinding.ActivityCompanyDetailBinding;
import com.cn.elvanor.databinding.ItemCompanyDetailHeadBinding;
import com.cn.elvanor.databinding.ItemCompoanyCommentBinding;
import com.cn.elvanor.databinding.ItemCompoanyDetailNormalBinding;
import com.cn.elvanor.im.activity.IMChatActivity;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.TagLayout;
import com.cn.elvanor.weight.VLayoutHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class CompanyDetailActivity extends BaseActivity<ActivityCompanyDetailBinding> {
    /**
     * Parent adapter that lays the head, job and comment sub-adapters out one after another, in
     * the order they are added in initView.
     */
    public DelegateAdapter delegateAdapter;
    /**
     * One pool shared by all row types, so recycled holders are found by view type (7, 8 or 9)
     * across the sub-adapters.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private VLayoutAdapter mHeadAdapter;
    private VLayoutAdapter mJobAdapter;
    private VLayoutAdapter mCommentAdapter;
    /**
     * Company id read from the launching intent in initView. It is sent to the detail request and
     * passed on to the "more" job and comment lists.
     */
    private String comuid;

    /**
     * Backs the job rows. initData refills it, and the job adapter's count is set to its size
     * after each refill.
     */
    private List<CommPanyResponse.DataBean.ListBean> moreList = new ArrayList<>();
    /**
     * Backs the review rows. It is kept in step with the comment adapter count in the same way as
     * moreList.
     */
    private List<CommPanyResponse.DataBean.EvaluationBean> commentDataList = new ArrayList<>();
    /**
     * Starts as an empty instance so the head row can bind before the first response arrives.
     * initData replaces it with the server data.
     */
    private CommPanyResponse.DataBean bean = new CommPanyResponse.DataBean();

    /**
     * Configures the title bar: a back button that finishes the screen, and a message icon that
     * opens a one-to-one chat with the company's account.
     */
    @Override
    void initTile() {
        binding.titleBar.title.setText("企业信息");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.menuDate2.setVisibility(View.VISIBLE);
        binding.titleBar.menuDate2.setImageResource(R.mipmap.xiaoxi);
        binding.titleBar.menuDate2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A visitor who is not logged in is sent to the login screen instead of the chat.
                if (isLogin()) {
                    // Before the first successful load, the initial empty bean has no company name
                    // or username, so tapping here does nothing.
                    if (bean == null || TextUtils.isEmpty(bean.getCompanyname())||TextUtils.isEmpty(bean.getUsername())) {
                        return;
                    }
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    // The chat partner is identified by the company's username, and the chat title
                    // shows the company name.
                    chatInfo.setId(bean.getUsername());
                    chatInfo.setChatName(bean.getCompanyname());
                    Intent intent = new Intent(mContext, IMChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    // Starts the chat screen as a new task rather than on this activity's back
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }


            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hooks this activity into the Snake library so the drag-to-close behavior declared on the
        // class takes effect.
        Snake.host(this);
        // Must run first, because initRecycler and initView both go through the binding it
        // creates.
        initBinding(R.layout.activity_company_detail);
        // Sets up the delegate adapter before initView adds the sub-adapters to it.
        initRecycler();
        initView();

    }

    private void initRecycler() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        binding.recycler.setLayoutManager(layoutManager);
        // The true flag tells DelegateAdapter that view types are consistent across sub-adapters,
        // which is why each sub-adapter uses its own fixed type 7, 8 or 9.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        binding.recycler.setAdapter(delegateAdapter);
        viewPool = new RecyclerView.RecycledViewPool();
        binding.recycler.setRecycledViewPool(viewPool);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the screen, so the like states and counts reflect changes
        // made on other screens. This works because comuid is already set in onCreate.
        initData();
    }

    private void initView() {
        // Read only once, in onCreate. A null extra is passed on as is to the request and to the
        // "more" screens.
        comuid = getIntent().getStringExtra("comuid");
        //头部信息
        mHeadAdapter = new VLayoutHelper.Builder().setContext(mContext)
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(7)
                .setRes(R.layout.item_company_detail_head)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        ItemCompanyDetailHeadBinding binding = (ItemCompanyDetailHeadBinding) holder.getDataBinding();
                        // The header binds whatever bean holds at that moment. Before the first
                        // response, these are the empty initial values.
                        if (bean != null) {
                            binding.companyNameTv.setText(bean.getShort_name());
                            // audit_type "1" shows the qyrz badge and "2" shows the grrz badge.
                            // Any other value, including null, hides the badge.
                            if (TextUtils.equals("1", bean.getAudit_type())) {
                                binding.certificationImage.setVisibility(View.VISIBLE);
                                binding.certificationImage.setImageResource(R.mipmap.qyrz);
                            } else if (TextUtils.equals("2", bean.getAudit_type())) {
                                binding.certificationImage.setVisibility(View.VISIBLE);
                                binding.certificationImage.setImageResource(R.mipmap.grrz);
                            } else {
                                binding.certificationImage.setVisibility(View.GONE);
                            }

                            binding.allTags.removeAllViews();
                            addViews(binding.allTags, bean.getCategory_geval());
                            Glide.with(mContext).load(bean.getCompany_logo()).apply(new RequestOptions().circleCrop().error(R.mipmap.icon_deft)).into(binding.ivCompanyLogo);
                            // The raw score string is shown with the 分 suffix. It is also parsed
                            // for the star bar below.
                            binding.ratingTv.setText(bean.getGeval_scores() + "分");
                            try {
                                // If the score is missing or not numeric, the parse throws and the
                                // star bar keeps the value it already had.
                                binding.starApp.setStar(Float.parseFloat(bean.getGeval_scores()));
                            } catch (Exception e) {

                            }
                            binding.totalTv.setText(bean.getPercount());
                            binding.tvCompanyDec.setText(bean.getContents());
                            // The map icon appears only when there is an address. The text falls
                            // back to 无 otherwise.
                            if (!TextUtils.isEmpty(bean.getAddress())) {
                                binding.tvCompanyLocation.setText(bean.getAddress());
                                binding.mapIv.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvCompanyLocation.setText("无");
                                binding.mapIv.setVisibility(View.GONE);
                            }
                            try {
                                // map_y is used as latitude and map_x as longitude. If either one
                                // is null or not numeric, Double.valueOf throws and no new click
                                // listener is attached.
                                LatLng sydney = new LatLng(Double.valueOf(bean.getMap_y()), Double.valueOf(bean.getMap_x()));
                                binding.mapIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Navigation starts only when the AMap package is
                                        // installed. Otherwise a tip is shown.
                                        if (getAppIn()) {
                                            startAMapNavi(sydney);
                                        } else {
                                            showTip("没有装高德地图");
                                        }
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }
                }).creatAdapter();
        delegateAdapter.addAdapter(mHeadAdapter);
        // 在招职位信息
        mJobAdapter = new VLayoutHelper.Builder().setContext(mContext)
                .setCount(moreList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(8)
                .setRes(R.layout.item_compoany_detail_normal)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        ItemCompoanyDetailNormalBinding binding = (ItemCompoanyDetailNormalBinding) holder.getDataBinding();
                        if (moreList.size() > 0) {
                            // Only the first job row shows the section header with the total job
                            // count from the bean, which can be larger than the number of rows
                            // listed.
                            if (position == 0) {
                                binding.titleLayout.setVisibility(View.VISIBLE);
                                binding.jobNumTv.setText("在招职位 (" + bean.getJobscount() + ")");
                            } else {
                                binding.titleLayout.setVisibility(View.GONE);
                            }
                            binding.partjobNameTv.setText(moreList.get(position).getJobs_name());
                            binding.priceTv.setText(moreList.get(position).getDatewage());
                            // Each jtype sets every view it uses on this recycled row. "jobs"
                            // shows the district with a pin icon and a date. "tasks" and "online"
                            // show the stop time with no icon and hide the date. Any other value
                            // leaves the row as it was last bound.
                            if (moreList.get(position).getJtype().equals("jobs")) {
                                binding.locationTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.site), null, null, null);
                                binding.timeTv.setVisibility(View.VISIBLE);
                                binding.locationTv.setText(moreList.get(position).getDistrict_cn());
                                binding.timeTv.setText(moreList.get(position).getSedate());
                            } else if (moreList.get(position).getJtype().equals("tasks")) {
                                binding.timeTv.setVisibility(View.GONE);
                                binding.locationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                binding.locationTv.setText(moreList.get(position).getStoptime());
                            } else if (moreList.get(position).getJtype().equals("online")) {
                                binding.timeTv.setVisibility(View.GONE);
                                binding.locationTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                binding.locationTv.setText(moreList.get(position).getStoptime());
                            }
                        }
                        binding.moreTv.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                // 查看更多
                                startActivity(new Intent(mContext, JobListActivity.class).putExtra("comuid", comuid));
                            }
                        });
                        // The position is captured when the row is bound. The jtype at that
                        // position picks the detail screen, and the item's jobs_id is passed as
                        // "id". Other jtypes do nothing.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (moreList.get(position).getJtype().equals("jobs")) {
                                    startActivity(new Intent(mContext, PartDetailActivity.class)
                                            .putExtra("id", moreList.get(position).getJobs_id()));
                                } else if (moreList.get(position).getJtype().equals("tasks")) {
                                    startActivity(new Intent(mContext, TaskDetailsActivity.class)
                                            .putExtra("id", moreList.get(position).getJobs_id()));
                                } else if (moreList.get(position).getJtype().equals("online")) {
                                    startActivity(new Intent(mContext, IndexNewDetailsActivity.class)
                                            .putExtra("id", moreList.get(position).getJobs_id()));
                                }

                            }
                        });
                    }
                }).creatAdapter();
        delegateAdapter.addAdapter(mJobAdapter);
        // 职位评论信息
        mCommentAdapter = new VLayoutHelper.Builder().setContext(mContext)
                .setCount(commentDataList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(9)
                .setRes(R.layout.item_compoany_comment)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        ItemCompoanyCommentBinding binding = (ItemCompoanyCommentBinding) holder.getDataBinding();
                        // As with the jobs, only the first review row carries the section header,
                        // which shows the server's total review count.
                        if (position == 0) {
                            binding.titleLayout.setVisibility(View.VISIBLE);
                            binding.commentNumTv.setText("兼职评价 (" + bean.getComevacount() + ")");
                        } else {
                            binding.titleLayout.setVisibility(View.GONE);
                        }
                        Glide.with(mContext)
                                .load(commentDataList.get(position).getComment_avatars())
                                .apply(new RequestOptions()
                                        .error(R.mipmap.morentouxiang)
                                        .circleCrop()).into(binding.avatarIv);
                        binding.niakNameTv.setText(commentDataList.get(position).getComment_nickname());
                        // Appending an empty string turns the add time into text whatever its
                        // type, and the same is done for the like count below.
                        binding.addTimeTv.setText(commentDataList.get(position).getAddtime() + "");
                        binding.rating.setStar(commentDataList.get(position).getGeval_scores());
                        // The empty third argument selects the overload that takes plain strings,
                        // so the review's category names become tags as they are.
                        addViews(binding.allTags, commentDataList.get(position).getGeval_category_cn(), "");
                        if (!TextUtils.isEmpty(commentDataList.get(position).getComment())) {
                            binding.commentContentTv.setVisibility(View.VISIBLE);
                            binding.commentContentTv.setText(commentDataList.get(position).getComment());
                        } else {
                            binding.commentContentTv.setVisibility(View.GONE);
                        }
                        binding.likesTv.setText(commentDataList.get(position).getLike_num() + "");
                        // is_like 1 shows the zan icon, and any other value shows the dianzan
                        // icon.
                        if (commentDataList.get(position).getIs_like() == 1) {
                            binding.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
                        } else {
                            binding.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan, 0, 0, 0);
                        }

                        // The company's reply block appears only when the review has non-empty
                        // reply text.
                        if (!TextUtils.isEmpty(commentDataList.get(position).getResponse_content())) {
                            binding.replyLayout.setVisibility(View.VISIBLE);
                            binding.replyContentTv.setText(commentDataList.get(position).getResponse_content());
                        } else {
                            binding.replyLayout.setVisibility(View.GONE);
                        }
                        binding.likesTv.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                //点赞
                                comLikes(commentDataList.get(position).getId(), commentDataList.get(position).getIs_like() + "", position, commentDataList.get(position).getEvatype());
                            }
                        });
                        binding.reportTv.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                //举报
                                startActivity(new Intent(new Intent(mContext, ReportActivity.class)
                                        .putExtra("report_type", "1")
                                        .putExtra("evaluation_id", commentDataList.get(position).getId())));
                            }
                        });
                        binding.moreTv.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                // 查看更多
                                startActivity(new Intent(mContext, CommentListActivity.class).putExtra("comuid",comuid).putExtra("comment_type","2"));
                            }
                        });
                    }
                }).creatAdapter();
        delegateAdapter.addAdapter(mCommentAdapter);


    }

    /**
     * Loads the company details for comuid, sending the stored token and session_id. Each one
     * falls back to an empty string when it is not stored. The final "1" is passed as the
     * request's last argument.
     */
    private void initData() {
        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().cInfo(HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                        comuid, "1"),
                        new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                CommPanyResponse response = (CommPanyResponse) baseResponse;
                                // Only status 1 updates the screen. Any other status shows the
                                // server message and leaves the current data in place.
                                if (response.getStatus() == 1) {
                                    if (moreList.size() > 0) {
                                        moreList.clear();
                                    }
                                    if (commentDataList.size() > 0) {
                                        commentDataList.clear();
                                    }
                                    // The bean is replaced before the header is refreshed, so the
                                    // header binds the new values.
                                    bean = response.getData();
                                    mHeadAdapter.notifyDataSetChanged();
                                    // The lists are refilled in place rather than replaced,
                                    // because the bind callbacks hold references to these same
                                    // list objects.
                                    moreList.addAll(response.getData().getList());
                                    commentDataList.addAll(response.getData().getEvaluation());
                                    // The counts are updated before notifying, so each adapter
                                    // reports the new row count when the RecyclerView rebinds. For
                                    // example, 3 jobs and 0 reviews give a job section of 3 rows
                                    // and no review section.
                                    mJobAdapter.setMCount(moreList.size());
                                    mCommentAdapter.setMCount(commentDataList.size());
                                    mCommentAdapter.notifyDataSetChanged();
                                    mJobAdapter.notifyDataSetChanged();
                                } else {
                                    showTip(response.getMsg());
                                }
                                return null;
                            }
                        });


    }

    /**
     * Fills the tag layout with one label for each rating category. A null list leaves the layout
     * empty. A category with c_num 0 shows its name alone, and any other count is added after a
     * space, so name "A" with c_num 3 reads "A 3".
     */
    private void addViews(TagLayout tagLayout, List<CommPanyResponse.DataBean.CategoryGevalBean> list) {

        tagLayout.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Inflated with the tag layout as parent so the label gets that parent's layout
                // params, and passing false leaves the adding to addView below.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label, tagLayout, false);
                if (list.get(i).getC_num() == 0) {
                    textView.setText(list.get(i).getC_name());
                } else {
                    textView.setText(list.get(i).getC_name() + " " + list.get(i).getC_num());
                }
                tagLayout.addView(textView);
            }
        }
    }

    /**
     * Same as the other addViews, but the labels take the strings as given, and the list must not
     * be null.
     */
    private void addViews(TagLayout tagLayout, List<String> list, String separate_one) {
        tagLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label, tagLayout, false);
            textView.setText(list.get(i));
            tagLayout.addView(textView);
        }
    }

    //是否安装了高德地图
    public boolean getAppIn() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Opens AMap turn-by-turn navigation to the given point. In the shown code, it is called only
     * after getAppIn returned true.
     */
    public void startAMapNavi(LatLng latLng) {
        // 构造导航参数
        NaviPara naviPara = new NaviPara();
        // 设置终点位置
        naviPara.setTargetPoint(latLng);
        // 设置导航策略，这里是避免拥堵
        naviPara.setNaviStyle(4);
        // 调起高德地图导航
        try {
            // The application context is passed rather than the activity.
            AMapUtils.openAMapNavi(naviPara, mContext.getApplicationContext());
        } catch (AMapException e) {
            // 如果没安装会进入异常，调起下载页面
            AMapUtils.getLatestAMapApp(mContext.getApplicationContext());
        }
    }

    /**
     * Sends a like or unlike request for one review. The other arguments go to the server, while
     * position is used only to find the local item.
     */
    private void comLikes(String id, String is_like, int position, String evatype) {
        final CommPanyResponse.DataBean.EvaluationBean item = commentDataList.get(position);
        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().comLikes(HeaderUtil.getHeaders(),
                        SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                        id, is_like, evatype),
                        new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                ComLikesResponse response = (ComLikesResponse) baseResponse;
                                if (response.getStatus() == 1) {
                                    // The like count moves only when the server state differs from
                                    // the local one. For example, a comment at 5 likes with
                                    // is_like 1 drops to 4 only if the response says 0. The
                                    // comment at the tapped position is kept, so the response
                                    // updates that same comment.
                                    if (item.getIs_like() == 1) {
                                        if (response.getData().getIs_likes() == 0) {
                                            item.setLike_num(item.getLike_num() - 1);
                                        }
                                    } else {
                                        if (response.getData().getIs_likes() == 1) {
                                            item.setLike_num(item.getLike_num() + 1);
                                        }
                                    }
                                    // The local state is set to whatever the server reports, even
                                    // when no count change was made.
                                    item.setIs_like(response.getData().getIs_likes());
                                    // Rebinds the review rows so the new count and icon appear.
                                    // The server message is then shown as a tip.
                                    mCommentAdapter.notifyDataSetChanged();
                                    showTip(response.getMsg());
                                } else {
                                    showTip(response.getMsg());
                                }
                                return null;
                            }
                        });


    }
}
