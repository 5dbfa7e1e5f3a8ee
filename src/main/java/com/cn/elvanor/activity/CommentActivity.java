/*
 * Shows a rating screen in one of two modes chosen by the intent extra "type". With "1", the user
 * picks a star score, toggles tags and submits. Any other value loads an earlier rating and its
 * tags read-only. In editable mode, initData fills difflist and goodlist from the server. Each
 * rating change then rebuilds moreList from one of them and clears ids. MyAdapter adds and removes
 * the tapped beans in ids. submitComment reads score and ids and posts them with the text.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CompanyResponse;
import com.cn.elvanor.api.bean.response.GevalResponse;
import com.cn.elvanor.api.bean.response.GevalsResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityCommentBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.RatingBar;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 评价
 */
@EnableDragToClose
public class CommentActivity extends BaseActivity<ActivityCommentBinding> {

    /**
     * Used only in editable mode; read-only mode builds a separate MyAdapterCom instead.
     */
    private MyAdapter adapter;
    private Context context;
    /**
     * Tags currently shown; the same list object is shared with MyAdapter, so clearing or
     * refilling it here changes what the adapter draws.
     */
    private List<GevalResponse.DataBean> moreList = new ArrayList<>();
    /**
     * Selected tags, holding the same bean instances as moreList so that List.remove by object
     * finds them.
     */
    private List<GevalResponse.DataBean> ids = new ArrayList<>();
    /**
     * Tags offered for low scores (3 or less), filled once by initData.
     */
    private List<GevalsResponse.DataBean.DifferenceBean> difflist = new ArrayList<>();
    /**
     * Tags offered for high scores (above 3), filled once by initData.
     */
    private List<GevalsResponse.DataBean.GoodBean> goodlist = new ArrayList<>();
    /**
     * Last rating chosen; 0 means nothing was picked yet and blocks submitComment.
     */
    private float score = 0;

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleBar.title.setText("评价");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_comment);
        context = this;

        // "1" selects editable mode; any other value falls through to the read-only view.
        if (getIntent().getStringExtra("type").equals("1")) {
            //可编辑的评价
            if (this.adapter == null) {
                this.adapter = new MyAdapter(moreList);
                binding.testRecyler.setLayoutManager(new GridLayoutManager(this.context, 4));
                binding.testRecyler.setAdapter(this.adapter);
            }
            // The tag lists arrive asynchronously, so a rating picked before the response shows no
            // tags until the rating changes again.
            initData();
            binding.rating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float rating) {
                    // Only the whole values 1 to 5 change the description; any other value leaves
                    // the previous text.
                    if (rating == 1) {
                        binding.textDes.setText("非常不满意，各方面都很差");
                    }
                    if (rating == 2) {
                        binding.textDes.setText("不满意，比较差");
                    }
                    if (rating == 3) {
                        binding.textDes.setText("一般，还需改善");
                    }
                    if (rating == 4) {
                        binding.textDes.setText("比较满意，仍需改善");
                    }
                    if (rating == 5) {
                        binding.textDes.setText("非常满意，无可挑剔");
                    }

                    // Scores up to 3 offer the difference tags and higher scores offer the good
                    // tags. For example, a rating of 2 lists difflist and a rating of 4 lists
                    // goodlist.
                    if (rating <= 3) {
                        if (moreList.size() > 0) {
                            // Earlier selections are cleared along with the shown tags, because
                            // they belong to beans that are no longer displayed.
                            moreList.clear();
                        }
                        if (ids.size() > 0) {
                            ids.clear();
                        }
                        for (GevalsResponse.DataBean.DifferenceBean bean : difflist) {
                            GevalResponse.DataBean bean1 = new GevalResponse.DataBean();
                            bean1.setId(bean.getId());
                            bean1.setValue(bean.getValue());
                            // Fresh copies start unselected, so switching score range always
                            // resets the highlights.
                            bean1.setChose(false);
                            moreList.add(bean1);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (moreList.size() > 0) {
                            moreList.clear();
                        }
                        if (ids.size() > 0) {
                            ids.clear();
                        }

                        for (GevalsResponse.DataBean.GoodBean bean : goodlist) {
                            GevalResponse.DataBean bean1 = new GevalResponse.DataBean();
                            bean1.setId(bean.getId());
                            bean1.setValue(bean.getValue());
                            bean1.setChose(false);
                            moreList.add(bean1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Stored after the list rebuild so that submitComment sees the latest rating.
                    score = rating;
                }
            });

            binding.commText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitComment();
                }
            });
        } else {
            // Read-only mode: taps on the stars are turned off and the submit control is hidden.
            binding.rating.setClickable(false);
            binding.commText.setVisibility(View.INVISIBLE);
            binding.testContent.setText("查看这次兼职评价");
            ApiUtill.Companion.getInstance().getApi(

                    AppRequest.INSTANCE.getApi().company(HeaderUtil.getHeaders(),
                            SharedPreferenceUtil.INSTANCE.read("token", ""),
                            SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                            getIntent().getStringExtra("did"),
                            getIntent().getStringExtra("jtype")
                    ), new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse baseResponse) {
                            CompanyResponse data = (CompanyResponse) baseResponse;
                            if (data.getStatus() == 1) {
                                try {
                                    // If the score cannot be parsed, the exception is swallowed
                                    // and the stars keep their default.
                                    binding.rating.setStar(Float.parseFloat(data.getData().getGeval_scores()));
                                } catch (Exception e) {

                                }

                                binding.testRecyler.setLayoutManager(new GridLayoutManager(context, 4));
                                // Tags come straight from the response and are not linked to ids,
                                // so they cannot be selected here.
                                binding.testRecyler.setAdapter(new MyAdapterCom(data.getData().getCompany_geval()));
                            } else {
                                // Any status other than 1 only shows the server message, leaving
                                // the list empty.
                                showTip(data.getMsg());
                            }
                            return null;
                        }
                    }
            );
        }
    }


    /**
     * 获取评价标签
     */
    private void initData() {
        ApiUtill.Companion.getInstance().getApi(

                AppRequest.INSTANCE.getApi().geval(HeaderUtil.getHeaders()),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        GevalsResponse data = (GevalsResponse) baseResponse;
                        if (data.getStatus() == 1) {
                            // Appended rather than replaced; only onCreate calls this, so each
                            // list is filled once.
                            difflist.addAll(data.getData().getDifference());
                            // A status other than 1 leaves both lists empty, and no tags appear
                            // for any rating.
                            goodlist.addAll(data.getData().getGood());
                        }
                        return null;
                    }
                }
        );


    }

    /**
     * 定义适配器
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Shadows the activity field of the same name but is given that same list, so both names
         * see the same data.
         */
        private List<GevalResponse.DataBean> moreList;

        public MyAdapter(List<GevalResponse.DataBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            RecyclerView.ViewHolder hodler = new RecyclerView.ViewHolder(contentView) {
            };
            return hodler;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final TextView name = (TextView) holder.itemView.findViewById(R.id.name);
            name.setText(this.moreList.get(position).getValue());
            // The highlight comes from the bean's chose flag, which the click handler keeps in
            // step with ids.
            if (this.moreList.get(position).isChose()) {
                name.setBackgroundResource(R.drawable.shape_yell);
            } else {
                name.setBackgroundResource(R.drawable.shape_tag_bg_white);
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //多选评价标签
                    if (ids != null && ids.size() > 0) {
                        boolean isAdd = false;
                        for (int i = 0; i < ids.size(); i++) {
                            // Matches by id, so a tap on a tag already in ids counts as a
                            // deselect.
                            if (ids.get(i).getId() == moreList.get(position).getId()) {
                                isAdd = true;
                                break;
                            }
                        }
                        if (isAdd) {
                            // For example, tapping the tag with id 7 once sets chose and adds it,
                            // so ids holds [7]. Tapping it again finds id 7, clears chose and
                            // removes that same bean, so ids is empty again.
                            moreList.get(position).setChose(false);
                            ids.remove(moreList.get(position));
                        } else {
                            moreList.get(position).setChose(true);
                            ids.add(moreList.get(position));
                        }
                    } else {
                        // With nothing selected yet, the tap always selects.
                        moreList.get(position).setChose(true);
                        ids.add(moreList.get(position));
                    }
                    // Redraws every item so the changed background shows.
                    notifyDataSetChanged();
                }
            });

        }


        @Override
        public int getItemCount() {
            return this.moreList.size();
        }
    }


    /**
     * 定义适配器
     */
    private class MyAdapterCom extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CompanyResponse.DataBean.CompanyGevalBean> moreList;

        public MyAdapterCom(List<CompanyResponse.DataBean.CompanyGevalBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            RecyclerView.ViewHolder hodler = new RecyclerView.ViewHolder(contentView) {
            };
            return hodler;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final TextView name = (TextView) holder.itemView.findViewById(R.id.name);
            name.setText(moreList.get(position).getValue());

            // Tags with is_dis equal to 1 are highlighted; all others get the plain background.
            if (moreList.get(position).getIs_dis() == 1) {
                name.setBackgroundResource(R.drawable.shape_yell);
            } else {
                name.setBackgroundResource(R.drawable.shape_tag_bg_white);
            }
        }


        @Override
        public int getItemCount() {
            return this.moreList.size();
        }
    }


    /**
     * Checks a score, at least one tag and non-empty text, in that order, and stops at the first
     * failure. Only then does it build the request.
     */
    private void submitComment() {
        if (score == 0) {
            showTip("请评价");
            return;
        }
        // ids holds only tags the user toggled on, so an empty list means no tag is selected.
        if (ids.size() <= 0) {
            showTip("选择标签");
            return;
        }

        String commentContent = binding.commentContentEt.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(commentContent)) {
            showTip("请输入评价内容");
            return;
        }

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            // Joins ids with commas and no trailing separator. For example, selected ids 3, 7 and
            // 9 give "3,7,9".
            if (ids.size() == i + 1) {
                buffer.append(ids.get(i).getId());
            } else {
                buffer.append(ids.get(i).getId() + ",");
            }
        }

        //提交评价
        HashMap map = new HashMap();
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        map.put("did", getIntent().getStringExtra("did"));
        // The float is sent as text, so a 4-star score is sent as "4.0".
        map.put("geval_scores", score + "");
        map.put("geval_category", buffer.toString());
        map.put("comment", commentContent.trim());
        map.put("jtype", getIntent().getStringExtra("jtype"));
        ApiUtill.Companion.getInstance().getApi(

                AppRequest.INSTANCE.getApi().star(HeaderUtil.getHeaders(),
                        map
                ), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse data = (TestBeanResponse) baseResponse;
                        if (data.getStatus() == 1) {
                            showTip(data.getMsg());
                            // The screen closes only when the server reports status 1; otherwise
                            // the message is shown and the user can retry.
                            finish();
                        } else {
                            showTip(data.getMsg());
                        }
                        return null;
                    }
                }
        );


    }


}
