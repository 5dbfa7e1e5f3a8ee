/*
 * Shows an invite screen with a vertically scrolling line of messages, a ranked list of invited
 * users with their points, a rules dialog and an invite button. onCreate binds the layout, then
 * initData requests the invitation list. On success, initData fills invListBeans and topListBeans,
 * attaches ItemAdapter, then calls init, which feeds the top messages to the scrolling text and
 * starts it. The invite button sends users who are not logged in to LoginActivity. For logged-in
 * users it requests share data and passes it to UtilsUmeng.share. onResume and onPause restart and
 * stop the scrolling.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.api.bean.response.InvitationListResponse;
import com.cn.elvanor.databinding.ActivityInvitingFriendsBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UtilsUmeng;
import com.cn.elvanor.weight.MyActivityRulesView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class InvitingFriendsActivity extends BaseActivity<ActivityInvitingFriendsBinding> {
    private Context context;
    /**
     * Assigned only in init, so it stays null until the list request succeeds; onPause checks for
     * this.
     */
    private VerticalTextview textView;

    /**
     * init appends to this list without clearing it, so each call adds the top messages again.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * ItemAdapter is handed this same list, so both read the same entries.
     */
    private List<InvitationListResponse.DataBean.InvListBean>  invListBeans = new ArrayList<>();
    private List<InvitationListResponse.DataBean.TopListBean> topListBeans = new ArrayList<>();

    private void init() {
        textView = binding.tvInvitingfriendScroll;
        //放数据

        for (int i = 0; i < topListBeans.size(); i++) {
            titleList.add(topListBeans.get(i).getMsg());
        }
        //设置要滚动的文案
        textView.setTextList(titleList);
        //设置字体大小颜色
        textView.setText(10, 5, Color.WHITE);
        //设置停留时长间隔
        textView.setTextStillTime(3000);
        //设置动画时间间隔
        textView.setAnimTime(300);
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("邀请好友");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_inviting_friends);
        context = this;
        initData();
        initView();
    }

    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().get_invitation_list(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                InvitationListResponse response = (InvitationListResponse)baseResponse;
                if(response.getStatus() == 1){
                    // The entries are appended, not replaced, so these lists grow if the callback
                    // runs more than once.
                    invListBeans.addAll(response.getData().getInv_list());
                    topListBeans.addAll(response.getData().getTop_list());
                    ItemAdapter itemAdapter = new ItemAdapter(invListBeans,context);
                    binding.rvInvitingFriend.setLayoutManager(new LinearLayoutManager(InvitingFriendsActivity.this));
                    // Disabling nested scrolling stops the list from running its own nested scroll
                    // alongside its parent.
                    binding.rvInvitingFriend.setNestedScrollingEnabled(false);
                    binding.rvInvitingFriend.setAdapter(itemAdapter);
                    // init must run before startAutoScroll, because init is what assigns textView.
                    init();
                    // 一定要执行该函数，才会开始滚动
                    textView.startAutoScroll();
                }
                return null;
            }
        });
    }

    private void initView() {
        binding.btActivityRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MyActivityRulesView(context).showDialog();
            }
        });
        binding.btImmeInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLogin comes from BaseActivity; when it is false, no share request is sent.
                if (!isLogin()) {
                    startActivity(new Intent(InvitingFriendsActivity.this, LoginActivity.class));
                } else {
                    // The first three arguments after the headers are fixed literals, and the
                    // token falls back to an empty string.
                    ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(), "user", "5", "", SharedPreferenceUtil.INSTANCE.read("token", "")), new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse baseResponse) {
                            AppShareResponse response = (AppShareResponse)baseResponse;
                            // Non-success responses are dropped silently, with no tip shown.
                            if(response.getStatus() == 1){
                                UtilsUmeng.share(InvitingFriendsActivity.this, response);
                            }
                            return null;
                        }
                    });
                }
            }
        });
    }

    /**
     * A non-static inner class, so onBindViewHolder can call the activity's getDrawable.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
        List<InvitationListResponse.DataBean.InvListBean> invListBeans;
        Context context;
        public ItemAdapter(List<InvitationListResponse.DataBean.InvListBean>  invListBeans, Context context) {
            this.invListBeans = invListBeans;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_invitingfriend, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.textView.setText(invListBeans.get(position).getNickName());
            // Points are shown with a leading plus sign; a value of 20 shows as "+20".
            holder.points.setText("+" + invListBeans.get(position).getPoints());
            // Both views are made visible again first, because recycled holders may still carry
            // the GONE state from an earlier position.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
            // The first three rows show a medal image and hide the rank text. Later rows hide the
            // image and show the sort value instead. For example, position 5 with sort 6 shows
            // "6".
            switch (position) {
                case 0:
                    holder.tv.setVisibility(View.GONE);
                    // Context.getDrawable(int) needs API 21. On older devices the top three rows
                    // get no medal background, though their rank text stays hidden.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                        holder.imageView.setBackground(getDrawable(R.mipmap.invitefriend1));
                    }
                    break;
                case 1:
                    holder.tv.setVisibility(View.GONE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                        holder.imageView.setBackground(getDrawable(R.mipmap.invitefriend2));
                    }
                    break;
                case 2:
                    holder.tv.setVisibility(View.GONE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                        holder.imageView.setBackground(getDrawable(R.mipmap.invitefriend3));
                    }
                    break;
                default:
                    holder.imageView.setVisibility(View.GONE);
                    holder.tv.setText("" + invListBeans.get(position).getSort());
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return invListBeans.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView, tv, points;
            ImageView imageView;

            public MyViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.item_tv_invitingfriend);
                imageView = (ImageView) itemView.findViewById(R.id.item_invite_rv_iv);
                tv = (TextView) itemView.findViewById(R.id.item_invite_rv_tv);
                points = (TextView) itemView.findViewById(R.id.tv_points);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // topListBeans has entries only after the success callback ran init, so textView is set
        // whenever this branch runs.
        if(topListBeans.size() > 0){
            //  一定要执行该函数，才会开始滚动
            textView.startAutoScroll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Returns early when the list request has not yet succeeded, since textView is still null
        // then.
        if(textView == null)
            return;
        // 停止滚动
        textView.stopAutoScroll();
    }
}
