/*
 * Lets the user post a comment on an article, or a reply to an existing comment, and sends it to
 * the server. The intent extras set the screen title and the target ids once in initView. The
 * submit handler reads those ids together with the stored session_id and token, and a reply with
 * status 1 closes the screen. initTile wires up the back button and a live character counter for
 * the input box.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.databinding.ActivityWriteCommentBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WriteCommentActivity extends BaseActivity<ActivityWriteCommentBinding> {


    private Context context;
    private String id = "";//文章id
    private String rid = "";//从该评论进行回复，回复楼中楼
    private String fid = "";//评论id 参数用于二级评论、多级评论区分上下级关系
    private String pid = "";//评论父id 参数同上。
    private String author_id = "";//评论对象的作者id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_write_comment);
        context = this;


        initView();
    }


    private void initView() {
        id = getIntent().getStringExtra("id");
        binding.titleText.setText(getIntent().getStringExtra("title"));
        // Type 1 is a new top-level comment and leaves rid and fid empty. Type 2 is a reply and
        // takes both from the intent. Any other value keeps the layout's title and the empty ids.
        if (getIntent().getStringExtra("type").equals("1")) {
            binding.titleBar.title.setText("写评论");
        } else if (getIntent().getStringExtra("type").equals("2")) {
            binding.titleBar.title.setText("写回复");
            rid = getIntent().getStringExtra("rid");
            fid = getIntent().getStringExtra("fid");
        }
        binding.subment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Input made only of whitespace counts as empty, and the same trimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(binding.editText1.getText().toString().trim())) {
                    showTip("请输入内容");
                    return;
                }

                // Every key is sent, including empty ones. pid and author_id keep their initial
                // empty strings because nothing in this class assigns them.
                Map<String, String> map = new HashMap<>();
                map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
                map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
                map.put("aid", id);
                map.put("content", binding.editText1.getText().toString().trim());
                map.put("rid", rid);
                map.put("fid", fid);
                map.put("pid", pid);
                map.put("author_id", author_id);
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().reply(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        TestBeanResponse response = (TestBeanResponse) baseResponse;
                        // Status 1 means the post was accepted, so the server message is shown and
                        // the screen closes. Any other status only shows the message and leaves
                        // the typed text in place for another try.
                        if (response.getStatus() == 1) {
                            showTip(response.getMsg());
                            finish();
                        } else {
                            showTip(response.getMsg());
                        }
                        return null;
                    }
                });
            }
        });
    }

    @Override
    void initTile() {

        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter uses the raw length, spaces included, so 37 typed characters show
                // 37/200字. From 200 on, every further change also raises the limit tip.
                binding.textView1.setText(editable.length() + "/200字");
                if (editable.length() >= 200) {
                    showTip("上限了，亲");
                }
            }
        });
    }
}
