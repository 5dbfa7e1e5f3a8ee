/*
 * Shows a grid of tip amounts loaded from the server, lets the user pick one or enter a custom
 * amount, and submits the tip for the id passed in the launching intent. onCreate reads the id and
 * calls initData, which fills the list and the adapter. The shared field Count holds the current
 * amount. The adapter callback, the edit dialog and the tip button all update or read Count before
 * initDS sends the request. On success the screen closes.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.adapter.ShangAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ShangBeanResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityShangBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.EditDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public class ShangActivity extends BaseActivity<ActivityShangBinding> {


    /**
     * Grid entries: the server's point options followed by one extra zero-point entry that acts as
     * the custom-amount choice.
     */
    private List<ShangBeanResponse.DataBean.PointslistBean> lists = new ArrayList<>();
    private Context context;

    /**
     * Amount to submit; zero means nothing is selected, and initDS refuses to send it.
     */
    private int Count = 0;
    /**
     * Held in a field so the submit callback and onDestroy can dismiss it; it stays null until the
     * custom entry is tapped.
     */
    private EditDialog dialog;
    /**
     * Target id from the launching intent, sent with every tip request.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_shang);
        context = this;
        id = getIntent().getStringExtra("id");
        initData();
        binding.btnShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDS();
            }
        });

    }


    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shangData(HeaderUtil.getHeaders()),
                new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                        ShangBeanResponse shangBeanResponse = (ShangBeanResponse) baseResponse;
                        if (shangBeanResponse.getStatus() == 1) {
                            // The zero-point entry is appended last. For example, server options
                            // 10, 20, 50 become 10, 20, 50, 0 with the first marked chosen.
                            ShangBeanResponse.DataBean.PointslistBean bean = new ShangBeanResponse.DataBean.PointslistBean();
                            bean.setPoints(0);

                            lists.addAll(shangBeanResponse.getData().getPointslist());
                            lists.add(bean);

                            for (int i = 0; i < lists.size(); i++) {
                                if (i == 0) {
                                    lists.get(i).setChose(true);
                                } else {
                                    lists.get(i).setChose(false);
                                }
                            }
                            // Preselects the first entry's amount. If the server list is empty,
                            // the only entry is the zero one, so Count stays 0.
                            Count = lists.get(0).getPoints();
                            binding.shangRv.setLayoutManager(new GridLayoutManager(context, 3));
                            binding.shangRv.setAdapter(new ShangAdapter(context, ShangActivity.this, lists, shangBeanResponse.getData().getUnit(),
                                    new ShangAdapter.SetOnClick() {
                                @Override
                                public void onClick(int type, boolean child) {
                                    // Zero marks the custom entry: the dialog opens and Count is
                                    // cleared until a number is entered. Any other value is taken
                                    // directly as the amount.
                                    if (type == 0) {
                                        edDs();
                                        Count = 0;
                                    } else {
                                        Count = type;
                                    }
                                }
                            }));

                        } else {
                            showTip(shangBeanResponse.getMsg());
                        }
                        return null;
                    }
                });

    }


    private void edDs() {
        dialog = new EditDialog(this);
        dialog.show();
        dialog.setData(true, "为喜欢的作者加油", "请输入职豆数量", "打赏作者", new EditDialog.Cunt() {
            @Override
            public void onClick(@NotNull String dus) {
                // The entered text becomes the amount and is submitted at once, without pressing
                // the tip button.
                Count = Integer.valueOf(dus);
                initDS();
            }
        });
    }

    private void initDS() {
        // Blocks submission when no amount is selected, including after the custom entry is tapped
        // but before the dialog is confirmed.
        if (Count == 0) {
            showTip("请选择打赏");
            return;
        }
        // The amount is sent as a string along with the stored session_id and token, which are
        // read as empty strings when absent.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().ds(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                SharedPreferenceUtil.INSTANCE.read("token", ""), "" + Count, id),
                new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse ds = (TestBeanResponse) baseResponse;
                        if (ds.getStatus() == 1) {

                            // Dismissed in both branches, because the request may come from the
                            // dialog or from the button.
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            showTip("感谢您的打赏，有了您的打赏作者会写出更好的文章哦~");
                            finish();
                        } else {

                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            showTip(ds.getMsg());


                        }

                        return null;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a still-open dialog so its window does not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    void initTile() {
        // Sets the title bar text, and the back button closes the screen without submitting.
        binding.titleBar.title.setText("打赏");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
