/*
 * Shows a paged, pull-to-refresh list of comments under a header that holds two tabs, a star
 * score, tab counts and tag labels, and lets the user reply to, like or report each row. A pull or
 * a tab tap ends in initData(1), which resets page to 1, replaces dataList and redraws the header.
 * Loading more calls initData(0), which appends the next page. The selected tab is kept in evatype
 * and sent with every list request. page advances only after a response with status 1, so a failed
 * request is retried for the same page.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.elvanor.R;
import com.cn.elvanor.adapter.MyCommentAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ComLikesResponse;
import com.cn.elvanor.api.bean.response.CommentResponse;
import com.cn.elvanor.api.bean.response.CommonResponse;
import com.cn.elvanor.databinding.ActivityMyCommentsBinding;
import com.cn.elvanor.databinding.ItemMycommentHeadviewBinding;
import com.cn.elvanor.tools.InputTextMsgDialog;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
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

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@EnableDragToClose()
public class MyCommentsActivity extends BaseActivity<ActivityMyCommentsBinding>{

    /**
     * Rows shown by mAdapter, which was built with this list; initData edits it in place and then
     * notifies the adapter, and the row click handlers read it by position.
     */
    private List<CommentResponse.DataBean.EvaluationBean> dataList;

    //RecyclerView
    private MyCommentAdapter mAdapter;
    /**
     * Header row added to the adapter above the comments; it holds the tab indicator, rating,
     * score text and tag container, and is filled by initView and initData.
     */
    private ItemMycommentHeadviewBinding headviewBinding;
    private View mEmptyView;
    /**
     * Next page to request: initData(1) resets it to 1 and each status-1 response adds one, so
     * after a refresh that loaded page 1 the next load more asks for page 2.
     */
    private int page = 1;
    private int offsetX = 0;
    private boolean isBackTopShow = false;
    /**
     * Which set of comments to list, sent with each list request: "1" for the first tab and "2"
     * for the second, set by change() before it asks for a refresh.
     */
    private String evatype="1";

    /**
     * Tab title views in the order getTitleView created them; change() restyles them by index and
     * initData writes the counts into the first two.
     */
    private List<ColorTransitionPagerTitleView> tempList=new ArrayList<>();
    /**
     * Order matters: initRecycler inflates headviewBinding, which initView then uses for the
     * indicator, and autoRefresh comes last so the first initData(1) runs with the listeners and
     * adapter already set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_my_comments);
        initRecycler();
        initView();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("我的评价");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds a two-tab indicator in the header; no pager drives it, so each tap calls change(),
     * which switches evatype, refreshes the list and moves the indicator itself.
     */
    private void initView() {
        final List<String> list=new ArrayList<>();
        list.add("我收到的");
        list.add("我发出的");

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The first tab starts bold at size 15 and the other at 14, the same styles
                // change() gives the selected and unselected tabs.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                //正常状态下的字体颜色
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                //选中状态下的字体颜色
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                //设置初始大小
                if (index==0){
                    colorTransitionPagerTitleView.setTextSize(15);
                    colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    colorTransitionPagerTitleView.setTextSize(14);
                    //设置初始是否加粗
                    colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                colorTransitionPagerTitleView.setText(list.get(index));
                // Each created title is kept so change() can restyle it and initData can put a
                // count in its text.
                tempList.add(colorTransitionPagerTitleView);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        change(index);
                             }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置下划线宽度自适应
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                //设置下划线颜色
                indicator.setColors(Color.parseColor("#FFDC3B"));
                return indicator;
            }

            // Tab 0 sets evatype to "1" and tab 1 to "2"; evatype is set before autoRefresh so the
            // reload of page 1 uses the new type, then only the tapped title is made bold at size
            // 15.
            private void change(int index) {
                if (index==0){
                    evatype="1";
                }else if (index==1){
                    evatype="2";
                }
                   binding.refreshLayout.autoRefresh();
                headviewBinding.magicIndicator.onPageSelected(index);
                for (int i = 0; i < tempList.size(); i++) {
                    if (i == index){
                        tempList.get(i).setTextSize(15);
                        tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tempList.get(i).setTextSize(14);
                        tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        };
        commonNavigator.setAdapter(adapter);
        headviewBinding.magicIndicator.setNavigator(commonNavigator);

    }


    /**
     * Inflates the header and empty views, wires pull-to-refresh to initData(1) and load-more to
     * initData(0), and sets up the adapter with the header, the empty view and the row button
     * handlers.
     */
    private void initRecycler() {
        dataList = new ArrayList<>();
        LayoutInflater.from(mContext).inflate(R.layout.item_last, null);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout1,null);
        headviewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.item_mycomment_headview,null,false);

        //下拉刷新
        binding.refreshLayout.setHeaderHeight(100);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableSize(20));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(20));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(1);
            }
        });
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(0);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(manager);
        mAdapter = new MyCommentAdapter(R.layout.item_my_comment, dataList);
        mAdapter.addHeaderView(headviewBinding.getRoot());
        // Paging comes from the refresh layout's footer, so the adapter's own load-more is turned
        // off.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setEmptyView(mEmptyView);
        binding.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reply opens the input dialog for the row's comment id; like sends the id, the
                // row's current is_like as a string and the row's evatype; report opens
                // ReportActivity with report_type "2" and the comment id.
                switch (view.getId()){
                    case R.id.reply_tv://回复
                        reply(dataList.get(position).getId());
                        break;
                    case R.id.likes_tv://点赞
                        comLikes(dataList.get(position).getId(),  "" + dataList.get(position).getIs_like(), position, dataList.get(position).getEvatype());
                        break;
                    case R.id.report_tv://举报
                        startActivity(new Intent(new Intent(mContext, ReportActivity.class).putExtra("report_type","2").putExtra("evaluation_id",dataList.get(position).getId())));
                        break;
                }

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        // Read by scrollToDo to compare offsetX with the display height.
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        binding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back-to-top button hides itself before scrolling back to the first item.
                binding.backTop.setVisibility(View.GONE);
                gotoFirstItem();
            }
        });

    }

    public WindowManager windowManager;
    /**
     * When false, scrollToDo leaves the back-to-top button as it is.
     */
    boolean isBackTop = true;

    /**
     * 界面滚动事件处理
     */
    public void scrollToDo() {
        // The button shows once offsetX passes the display height and hides at or below it;
        // isBackTopShow skips setting it visible again while it is already shown.
        if (isBackTop) {
            if (offsetX > windowManager.getDefaultDisplay().getHeight()) {
                if (!isBackTopShow) {
                    binding.backTop.setVisibility(View.VISIBLE);
                    isBackTopShow = true;
                }
            } else {
                binding.backTop.setVisibility(View.GONE);
                isBackTopShow = false;
            }
        }
    }

    /**
     * RecyclerView移动到第一项
     */
    private void gotoFirstItem() {
        // With more than 12 adapter items it first jumps to position 12, so the smooth scroll back
        // to 0 animates over at most 12 rows; with 12 or fewer it smooth-scrolls straight to the
        // top.
        if (mAdapter.getItemCount() > 12) {
            binding.recycler.scrollToPosition(12);
        }
        binding.recycler.smoothScrollToPosition(0);
    }

    /**
     * mode 1 is a refresh and mode 0 is load more. On status 1, a refresh replaces the rows and
     * redraws the header, and load more appends rows. On any other status, the matching indicator
     * is closed as failed and the server message is shown.
     */
    private void initData(final int mode) {
        if (mode == 1) {
            page=1;
        }
        // Token and session id are read from preferences on each call, with an empty string when
        // absent.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().myCommentList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", "")
                , SharedPreferenceUtil.INSTANCE.read("session_id", ""),evatype, page+""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                CommentResponse commonResponse = (CommentResponse) baseResponse;
                if (commonResponse.getStatus() ==1){
                    switch (mode) {
                        case 0:
                            if (commonResponse.getData().getEvaluation().isEmpty()) {
                                // An empty page closes the footer after 2000 ms as successful and
                                // marks that there is no more data, so further load-more pulls
                                // stop.
                                binding.refreshLayout.finishLoadMore(2000,true,true);
                            } else {
                                binding.refreshLayout.finishLoadMore();
                                dataList.addAll(commonResponse.getData().getEvaluation());
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            if (dataList.size() > 0) {
                                dataList.clear();
                            }
                            addViews(commonResponse.getData().getCategory_geval());
                            dataList.addAll(commonResponse.getData().getEvaluation());
                            // The header is hidden only when both counts are zero or less; for
                            // example 0 sent and 3 received still shows it with the score and
                            // counts.
                            if(commonResponse.getData().getComevacount()<=0 && commonResponse.getData().getResevacount()<=0){
                                headviewBinding.headviewLayout.setVisibility(View.GONE);
                            }else {
                                headviewBinding.headviewLayout.setVisibility(View.VISIBLE);
                                // Once the header is shown, the adapter's empty view is switched
                                // off, so an empty list under a visible header does not also show
                                // the placeholder.
                                mAdapter.isUseEmpty(false);
                                headviewBinding.rating.setStar(commonResponse.getData().getGeval_scores());
                                headviewBinding.numberTv.setText(commonResponse.getData().getGeval_scores() + "分");
                                // Counts go into the first two recorded titles only: index 0 gets
                                // the received count and index 1 the sent count, in parentheses
                                // after the label.
                                if (tempList!=null && tempList.size()==2){
                                    if (tempList.get(0)!=null)
                                    tempList.get(0).setText("我收到的 ("+commonResponse.getData().getResevacount()+")");
                                    if (tempList.get(1)!=null)
                                    tempList.get(1).setText("我发出的 ("+commonResponse.getData().getComevacount()+")");
                                }
                            }
                            // The adapter is given the type the rows were loaded for.
                            mAdapter.setEvatype(evatype);
                            mAdapter.notifyDataSetChanged();
                            //延时500毫秒关闭
                            binding.refreshLayout.finishRefresh(500);
                            break;
                    }
                    // Runs for both modes, including an empty load-more page.
                    page++;
                }else {
                    if (mode == 1) {
                        binding.refreshLayout.finishRefresh(false);
                    }else {
                        binding.refreshLayout.finishLoadMore(false);
                    }
                    showTip(commonResponse.getMsg());
                }
                return null;
            }
        });

    }

    /**
     * Rebuilds the tag labels from scratch on each refresh; a tag with count 0 shows only its
     * name, otherwise name, a space and the count, so name X with 4 gives "X 4".
     */
    private void addViews(List<CommentResponse.DataBean.CategoryGevalBean> list) {
        headviewBinding.allTags.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label, headviewBinding.allTags, false);
            if (list.get(i).getC_num()==0){
                textView.setText(list.get(i).getC_name());
            }else {
                textView.setText(list.get(i).getC_name()+" "+list.get(i).getC_num());
            }
            headviewBinding.allTags.addView(textView);
        }

    }

    private InputTextMsgDialog inputTextMsgDialog;
    //回复
    private void reply(final String eid) {
        // The dialog is created on the first reply and then reused; each call clears its text and
        // replaces the send listener so the message goes to this row's comment id.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog);
        }
        inputTextMsgDialog.show();
        inputTextMsgDialog.clear();

        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                addCommentReply(eid,msg);
            }
        });

    }
    /**
     * On success the list reloads from page 1 through autoRefresh; the server message is shown in
     * both cases.
     */
    private void addCommentReply(String eid, String msg) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addCommentReply(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", "")
                , SharedPreferenceUtil.INSTANCE.read("session_id", ""),eid,msg), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                CommonResponse commonResponse = (CommonResponse) baseResponse;
                if (commonResponse.getStatus() ==1){
                    binding.refreshLayout.autoRefresh();
                    showTip(commonResponse.getMsg());
                }else {
                    showTip(commonResponse.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * count is an index into dataList at the time of the tap. The item it points to is kept so
     * the response updates that same item.
     */
    private void comLikes(String eid, String isLike, final int count, String evatype) {
        final CommentResponse.DataBean.EvaluationBean item = dataList.get(count);
        // evatype here is the row's own value passed in, not the tab field.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().comLikes(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", "")
                , SharedPreferenceUtil.INSTANCE.read("session_id", ""),eid,isLike,evatype), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ComLikesResponse commonResponse = (ComLikesResponse) baseResponse;
                if (commonResponse.getStatus() ==1){
                    //点赞更新数据
                    if (item.getIs_like() == 1) {  //已经点赞
                        if (commonResponse.getData().getIs_likes() == 0) {   //未点赞
                            item.setLike_num(item.getLike_num() - 1); //点赞数  -1
                        }
                    } else {  //未点赞
                        if (commonResponse.getData().getIs_likes() == 1) {   //已点赞
                            item.setLike_num(item.getLike_num() + 1);  //点赞数  +1
                        }
                    }
                    item.setIs_like(commonResponse.getData().getIs_likes());  //赋值点赞标记  0为未点赞  1为已点赞
                    mAdapter.notifyDataSetChanged();
                    showTip(commonResponse.getMsg());
                }else {
                    showTip(commonResponse.getMsg());
                }
                return null;
            }
        });
    }
}
