/*
 * Shows a paged, pull-to-refresh list of the evaluations for the `comuid` passed in the intent,
 * built from vlayout sub-adapters inside one `DelegateAdapter`. `onCreate` wires the recycler and
 * refresh layout, then builds the sub-adapters, then calls `autoRefresh`, which lands in
 * `initData(1)`. `initData` either replaces (`1`) or appends to (`0`) `dataList` and moves the
 * shared `page` counter. The comment adapter binds rows straight from `dataList`, so its count is
 * pushed with `setMCount` after every change. A like tap goes through `comLikes`, which edits the
 * cached row and redraws.
 */
package com.cn.elvanor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.elvanor.R;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ComLikesResponse;
import com.cn.elvanor.api.bean.response.CommentResponse;
import com.cn.elvanor.databinding.ActivityCommentListBinding;
import com.cn.elvanor.databinding.ItemCompoanyCommentBinding;
import com.cn.elvanor.databinding.LayoutEmptyViewBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.TagLayout;
import com.cn.elvanor.weight.VLayoutHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The annotation marks the activity for the drag-to-close behaviour that `Snake.host(this)` hooks
 * up in `onCreate`.
 */
@EnableDragToClose
public class CommentListActivity extends BaseActivity<ActivityCommentListBinding>{
    //使用VLayout
    public DelegateAdapter mAdapter;
    /**
     * Built only when `commentType` is "2". Its item count is whatever `setMCount` last set, and
     * each row reads `dataList` at its position.
     */
    private VLayoutAdapter mCommentAdapter;
    /**
     * A one-item placeholder that is swapped in when a refresh returns no evaluations and swapped
     * out otherwise.
     */
    private VLayoutAdapter emptyAdapter;
    /**
     * A one-item view (type 1) that `initData(1)` removes from `mAdapter` at the start of each
     * refresh.
     */
    private VLayoutAdapter lastItemAdapter;
    /**
     * A shared recycled-view pool set on the recycler so holders can be reused.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * The next page to request. Refresh resets it to 1, and every status 1 reply adds one,
     * including an empty load-more. Example: a refresh fetches page 1 and leaves 2; the next
     * load-more fetches 2 and leaves 3.
     */
    private int page = 1;
    /**
     * The backing rows for `mCommentAdapter`. `bindView` and `comLikes` index it by adapter
     * position, so it must only change together with `setMCount`.
     */
    private List<CommentResponse.DataBean.EvaluationBean> dataList = new ArrayList<>();
    /**
     * Sent to `companyEvaluation` to choose whose evaluations are listed; read from the "comuid"
     * extra.
     */
    private String comuid;
    /**
     * Read from the "comment_type" extra; only the value "2" builds the comment adapter.
     */
    private String commentType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. The binding must exist before `initRecycler` touches views,
        // `initRecycler` creates `mAdapter` before `initView` adds to it, and `autoRefresh` runs
        // last so its refresh listener is already set.
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_comment_list);
        initRecycler();
        initView();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("全部评论");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    //1.初始化视图
    private void initRecycler() {
        //1.1 创建VirtualLayoutManager对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        binding.recycler.setLayoutManager(layoutManager);
        //1.2 创建一个代理适配器
        mAdapter = new DelegateAdapter(layoutManager, true);
        binding.recycler.setAdapter(mAdapter);
        //1.3 创建一个数据视图复用池
        viewPool = new RecyclerView.RecycledViewPool();
        binding.recycler.setRecycledViewPool(viewPool);
        //1.4 刷新工作
        binding.refreshLayout.setHeaderHeight(100);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(20));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reloads from page 1 and replaces the list.
                initData(1);
            }
        });
        //设置加载
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A pull-up appends the page held in `page`.
                initData(0);
            }
        });
        binding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first row and hides the button once used.
                binding.recycler.scrollToPosition(0);
                binding.backTop.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        // Both extras may be absent, in which case they stay null.
        comuid = getIntent().getStringExtra("comuid");
        commentType = getIntent().getStringExtra("comment_type");
        // One item of view type 1 with a no-op bind; the layout is shown as-is.
        lastItemAdapter = new VLayoutHelper
                .Builder()
                .setContext(mContext)
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(1)
                .setRes(R.layout.item_last)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                    }
                })
                .creatAdapter();
        // `MATCH_PARENT` height lets the placeholder fill the list area when it is the only
        // sub-adapter.
        emptyAdapter = new VLayoutHelper
                .Builder()
                .setContext(mContext)
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(2)
                .setRes(R.layout.layout_empty_view)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        LayoutEmptyViewBinding dataBinding = (LayoutEmptyViewBinding) holder.getDataBinding();
                    }
                })
                .creatAdapter();
        //公司评论
        if(TextUtils.equals("2",commentType)){
            mCommentAdapter = new VLayoutHelper
                    .Builder()
                    .setContext(mContext)
                    .setCount(dataList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(9)
                    .setRes(R.layout.item_compoany_comment)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                            ItemCompoanyCommentBinding dataBinding = (ItemCompoanyCommentBinding) holder.getDataBinding();
                            // Loads the avatar circle-cropped, and falls back to the default
                            // avatar image if loading fails.
                            Glide.with(mContext)
                                    .load(dataList.get(position).getComment_avatars())
                                    .apply(new RequestOptions().error(R.mipmap.morentouxiang)
                                            .circleCrop())
                                    .into(dataBinding.avatarIv);
                            dataBinding.niakNameTv.setText(dataList.get(position).getComment_nickname());
                            dataBinding.addTimeTv.setText(""+dataList.get(position).getAddtime());
                            dataBinding.rating.setStar(dataList.get(position).getGeval_scores());
                            // Tags are rebuilt on every bind because the holder may be recycled
                            // from another row.
                            addViews(dataBinding.allTags,dataList.get(position).getGeval_category_cn());
                            // Each branch sets visibility both ways, so a recycled holder never
                            // keeps the previous row's state.
                            if(!TextUtils.isEmpty(dataList.get(position).getComment())){
                                dataBinding.commentContentTv.setVisibility(View.VISIBLE);
                                dataBinding.commentContentTv.setText(dataList.get(position).getComment());
                            }else{
                                dataBinding.commentContentTv.setVisibility(View.GONE);
                            }
                            dataBinding.likesTv.setText(""+dataList.get(position).getLike_num());
                            // An `is_like` of 1 shows the liked icon; any other value shows the
                            // unliked one.
                            if(dataList.get(position).getIs_like() == 1){
                                dataBinding.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan,0,0,0);
                            }else{
                                dataBinding.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan,0,0,0);
                            }
                            if(!TextUtils.isEmpty(dataList.get(position).getResponse_content())){
                                dataBinding.replyLayout.setVisibility(View.VISIBLE);
                                dataBinding.replyContentTv.setText(dataList.get(position).getResponse_content());
                            }else{
                                dataBinding.replyLayout.setVisibility(View.GONE);
                            }
                            dataBinding.likesTv.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    // The current `is_like` is sent as the status string ("1" or
                                    // "0") along with the row's `evatype`.
                                    comLikes(dataList.get(position).getId(),""+dataList.get(position).getIs_like(),position,dataList.get(position).getEvatype());
                                }
                            });
                            dataBinding.reportTv.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    // Opens the report screen with report type "1" and this
                                    // evaluation's id.
                                    startActivity(new Intent(new Intent(mContext,ReportActivity.class).putExtra("report_type","1").putExtra("evaluation_id",dataList.get(position).getId())));
                                }
                            });
                        }
                    })
                    .creatAdapter();
            mAdapter.addAdapter(mCommentAdapter);
        }
    }



    /**
     * A `type` of 1 means refresh (replace the list, reset `page`) and 0 means load-more (append).
     * The reply callback branches on the same value.
     */
    private void initData(int type) {
        if(type == 1){
            // Dropped before the reload, and `page` is reset so the request below asks for page 1.
            mAdapter.removeAdapter(lastItemAdapter);
            page = 1;
        }
        // The request carries the headers, the stored token and session id, `comuid`, and `page`
        // as a string.
        ApiUtill.Companion
                .getInstance()
                .getApi(AppRequest.INSTANCE.getApi()
                        .companyEvaluation(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),SharedPreferenceUtil.INSTANCE.read("session_id",""),comuid, page+""),
                        new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                // The callback casts the generic reply to `CommentResponse`, the
                                // type this endpoint is expected to return.
                                CommentResponse response = (CommentResponse) baseResponse;
                                if(response.getStatus() == 1){
                                    if(type == 1){
                                        if (dataList.size()>0) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(response.getData().getEvaluation());
                                        // The title shows the server's total count, not the size
                                        // of the loaded page.
                                        binding.titleBar.title.setText("全部评论 (" + response.getData().getComevacount() + ")");
                                        if(dataList.size() == 0){
                                            // Removing before adding keeps the placeholder from
                                            // being added twice when successive refreshes are
                                            // empty.
                                            mAdapter.removeAdapter(emptyAdapter);
                                            mAdapter.addAdapter(emptyAdapter);
                                            mAdapter.removeAdapter(mCommentAdapter);
                                        }else{
                                            // The same remove-then-add pattern keeps exactly one
                                            // comment adapter. The count is set before the notify
                                            // so the bind sees the new size.
                                            mAdapter.removeAdapter(mCommentAdapter);
                                            mAdapter.addAdapter(mCommentAdapter);
                                            mAdapter.removeAdapter(emptyAdapter);
                                            mCommentAdapter.setMCount(dataList.size());
                                            mCommentAdapter.notifyDataSetChanged();
                                        }
                                        // Ends the refresh animation after a 500 ms delay.
                                        binding.refreshLayout.finishRefresh(500);
                                    }else if(type == 0){
                                        // A non-empty page is appended and the adapter count grows
                                        // to the new list size.
                                        if(!response.getData().getEvaluation().isEmpty()){
                                            binding.refreshLayout.finishLoadMore();
                                            dataList.addAll(response.getData().getEvaluation());
                                            mCommentAdapter.setMCount(dataList.size());
                                            mCommentAdapter.notifyDataSetChanged();
                                        }else{
                                            // An empty page ends load-more after 2000 ms and flags
                                            // that there is no more data.
                                            binding.refreshLayout.finishLoadMore(2000,true,true);
                                        }
                                    }
                                    // Runs for every status 1 reply, so the next request asks for
                                    // the following page.
                                    page ++;
                                }else{
                                    // A failed reply ends whichever gesture started the request,
                                    // marked as unsuccessful, then shows the server message.
                                    if(type == 1){
                                        binding.refreshLayout.finishRefresh(false);
                                    }else{
                                        binding.refreshLayout.finishLoadMore(false);
                                    }
                                    showTip(response.getMsg());
                                }
                                return null;
                            }
                        });
    }

    /**
     * Toggles the like on the comment at pos. The comment pos indexes at the tap is kept, so the
     * reply updates that same comment.
     */
    private void comLikes(String id,String status,int pos,String type) {
        // The row is taken before the request so the reply edits that object even if the list
        // changes meanwhile.
        final CommentResponse.DataBean.EvaluationBean item = dataList.get(pos);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                        .comLikes(HeaderUtil.getHeaders(),
                                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), id,status,type),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse response) {
                        ComLikesResponse likesResponse = (ComLikesResponse) response;
                        // The count changes only when the server's new state differs from the
                        // local one. Example: `is_like` 1 with `like_num` 5 and a reply of
                        // `is_likes` 0 gives 4; a reply of 1 leaves it at 5.
                        if(likesResponse.getStatus() == 1){
                            if(item.getIs_like() == 1){ //取消点赞
                                if(likesResponse.getData().getIs_likes() == 0){
                                    item.setLike_num(item.getLike_num() - 1);
                                }
                            }else{ //点赞
                                if(likesResponse.getData().getIs_likes() == 1){
                                    item.setLike_num(item.getLike_num() + 1);
                                }
                            }
                            item.setIs_like(likesResponse.getData().getIs_likes());
                            // Redraws the whole `DelegateAdapter`, not just the tapped row.
                            mAdapter.notifyDataSetChanged();
                            showTip(likesResponse.getMsg());
                        }else{
                            showTip(likesResponse.getMsg());
                        }
                        return null;
                    }
                });
    }

    //给textView添加tag标签
    private void addViews(TagLayout allTags, List<String> strings) {
        // Old tags are cleared first because bound holders are reused across rows.
        allTags.removeAllViews();//先把所有子View移除
        for (int i = 0; i < strings.size(); i++) {
            // Inflated with `attachToRoot` set to false so the tag gets the parent's layout
            // params, then added explicitly.
            TextView tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label, allTags, false);
            tag.setText(strings.get(i));
            allTags.addView(tag);
        }
    }

}
