/*
 * Feedback form: the user picks one of four fixed categories in a four-column grid, types the
 * feedback and optionally a phone number, then submits. initView builds the category list locally
 * with ids 1 to 4 and wires the submit button. The inner adapter keeps the chosen flag on those
 * items and writes the chosen id into the id field, which httpOp checks before calling feed. On
 * status 1 the server message is shown and the screen closes.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.GevalResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityOpinionBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class OpinionActivity extends BaseActivity<ActivityOpinionBinding> {

    private List<GevalResponse.DataBean> moreList = new ArrayList<>();
    private Context context;
    /**
     * Id of the selected category as a string, e.g. "3" for 技术问题; it stays null until a grid item
     * is tapped, which httpOp reports as 请选择类型.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_opinion);
        // Pan mode shifts the window rather than resizing it, keeping the focused input visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context=this;
        initView();
    }


    @Override
    void initTile() {
        binding.titleBar.title.setText("意见反馈");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void initView() {
        GevalResponse.DataBean more1=new GevalResponse.DataBean();
        more1.setId(1);
        more1.setValue("内容建议");
        GevalResponse.DataBean more2=new GevalResponse.DataBean();
        more2.setId(2);
        more2.setValue("产品建议");
        GevalResponse.DataBean more3=new GevalResponse.DataBean();
        more3.setId(3);
        more3.setValue("技术问题");
        GevalResponse.DataBean more4=new GevalResponse.DataBean();
        more4.setId(4);
        more4.setValue("其它");
        moreList.add(more1);
        moreList.add(more2);
        moreList.add(more3);
        moreList.add(more4);
        // Four columns for four categories puts them all on one row.
        binding.opinionRecycle.setLayoutManager(new GridLayoutManager(context,4));
        binding.opinionRecycle.setAdapter(new MyAdapter(moreList));
        binding.opCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpOp();
            }
        });
    }

    private void httpOp() {
        // Category and content are required; the phone field is sent as typed, even when empty.
        if (TextUtils.isEmpty(id)) {
            showTip("请选择类型");
            return;
        }
        if (TextUtils.isEmpty(binding.opinionContent.getText().toString().trim())) {
            showTip("请输入反馈意见");
            return;
        }
        // The trailing "5" is passed as given, and token and session_id come from shared
        // preferences.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().feed(HeaderUtil.getHeaders(),
                id,
                binding.opPhone.getText().toString().trim(),
                binding.opinionContent.getText().toString().trim(),
                SharedPreferenceUtil.INSTANCE.read("token",""),
                SharedPreferenceUtil.INSTANCE.read("session_id",""),
                "5"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                // Both branches show the server's message, but only status 1 closes the screen, so
                // on failure the typed feedback is kept.
                if (testBeanResponse.getStatus() == 1) {
                    showTip(testBeanResponse.getMsg());
                    finish();
                } else {
                    showTip(testBeanResponse.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Single-choice adapter over the category list: each item shows its value and is highlighted
     * when chosen.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<GevalResponse.DataBean> moreList;

        public MyAdapter(List<GevalResponse.DataBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(moreList.get(position).getValue());
            // Chosen items use shape_yell and color_home_chose, while others are set back to
            // text_background and color_home_no, since recycled views would otherwise keep the old
            // styling.
            if (moreList.get(position).isChose()) {
                name.setBackgroundResource(R.drawable.shape_yell);
                name.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            } else {
                name.setBackgroundResource(R.drawable.text_background);
                name.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an item records its id and sets chose on that position only,
                    // clearing all others, so after a tap exactly one category is highlighted.
                    // notifyDataSetChanged then rebinds every row with the new styling.
                    id=moreList.get(position).getId()+"";
                    for (int i = 0; i < moreList.size(); i++) {
                        if (i == position) {
                            moreList.get(position).setChose(true);
                        } else {
                            moreList.get(i).setChose(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // Each cell's height is one twelfth of the display height, e.g. 160 px on a screen
            // 1920 px tall.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 12));
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }
}
