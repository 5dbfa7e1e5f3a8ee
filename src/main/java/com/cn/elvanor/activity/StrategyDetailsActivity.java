/*
 * Shows one strategy article, chosen by the "id" and "type" intent extras, in a WebView with its
 * like and reward counts, its comments and a list of recommended jobs. It lets the user like,
 * reward, comment, reply, share, edit or delete the article. On every resume, initData fetches the
 * article (via articleInfo for type "public" or guArtInfo for "my") and recommendJos fetches the
 * jobs, so counts and comments are rebuilt after returning from a child screen. The server
 * responses fill the fields id, title, author_status, isLikes and is_display, which the click
 * handlers then read. A like also patches the like counts held in static lists of StrategyFragment
 * and HomeFragment.
 */
package com.cn.elvanor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.adapter.CommentAdapter;
import com.cn.elvanor.adapter.ConmmAdapter;
import com.cn.elvanor.adapter.StrategyDetailsAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.api.bean.response.RecommendJobListResponse;
import com.cn.elvanor.api.bean.response.StrategyDetailDZ;
import com.cn.elvanor.api.bean.response.StrategyDetailResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.ActivityStrategyDetailsBinding;
import com.cn.elvanor.fragment.HomeFragment;
import com.cn.elvanor.fragment.StrategyFragment;
import com.cn.elvanor.tools.CommomDialog;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.InputTextMsgDialog;
import com.cn.elvanor.tools.MyBottomReplyDialog;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UtilsUmeng;
import com.cn.elvanor.weight.PopupMenu;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Most network calls here read session_id and token from SharedPreferenceUtil and hand a Function1
 * callback to ApiUtill. That callback receives a BaseResponse, which each callback casts to the
 * response type it expects.
 */
@EnableDragToClose()
public class StrategyDetailsActivity extends BaseActivity<ActivityStrategyDetailsBinding> {
    /**
     * Recommended jobs shown in strategyList; recommendJos clears and refills it, and initData
     * also empties it at its start.
     */
    private List<RecommendJobListResponse.DataBean.ListBean> moreList = new ArrayList<>();
    private StrategyDetailsAdapter adapter;
    private Context context;
    /**
     * Like state last reported by the server, 1 for liked and any other value treated as not
     * liked. It is sent unchanged with the like request and then replaced by the is_likes the
     * server returns.
     */
    private int isLikes;
    /**
     * Comments of the current article, handed to the ConmmAdapter built in initData.
     */
    private List<StrategyDetailResponse.DataBean.CommentListBean> Lists = new ArrayList<>();
    private CommentAdapter commentAdapter;

    /**
     * Read from the "type" intent extra in onCreate. initData acts only on "public" or "my" and
     * calls equals on this value, so the extra must be present.
     */
    private String type = "";
    /**
     * id and title come from the server response in initData and are passed to the comment, reward
     * and write screens. The like, share, edit and delete calls use the "id" intent extra instead.
     */
    private String id = "";
    private String title = "";
    /**
     * rid and fid are set only by the reply callback of the "my" branch, just before ImgDialog
     * reads them.
     */
    private String rid = "";
    private String fid = "";
    /**
     * Kept as a string because it is only forwarded as an extra to AllCommentActivity; the
     * "public" branch overwrites it with the server's author_status.
     */
    private String author_status = "1";
    /**
     * Created on the first reply and reused afterwards.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Rebuilt by PopDialog on each tap of menuDate2.
     */
    private PopupMenu mPopupMenu;
    private View menuLayout;
    /**
     * Set only in the "my" branch of initData, so it stays 0 otherwise. The share item of the
     * popup menu shares only when it is 1.
     */
    private int is_display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snake.host pairs with the class's @EnableDragToClose annotation.
        Snake.host(this);
        initBinding(R.layout.activity_strategy_details);
        type = getIntent().getStringExtra("type");
        context = this;
        // Passes savedInstanceState to UMShareAPI. Every callback of the listener is empty, so no
        // auth result is acted on here.
        UMShareAPI.get(this).fetchAuthResultWithBundle(StrategyDetailsActivity.this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
        binding.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity and no request is made.
                if (isLogin()) {
                    // The like button is disabled until the server answers, so a second tap cannot
                    // send another request with the isLikes value the first one already used. It
                    // is enabled again once the server has answered.
                    binding.tvZan.setClickable(false);
                    // Sends the current isLikes with the article id. The reply carries the new
                    // state in is_likes, and everything below follows that value rather than
                    // flipping isLikes locally.
                    ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().articleLikes(HeaderUtil.getHeaders(),
                            SharedPreferenceUtil.INSTANCE.read("session_id",""),
                            SharedPreferenceUtil.INSTANCE.read("token",""),
                            getIntent().getStringExtra("id"),isLikes +""),new Function1<BaseResponse, Unit>() {
                        @Override
                        public Unit invoke(BaseResponse response) {
                            // Casts to StrategyDetailDZ, so the like request's response must be of
                            // that type.
                            StrategyDetailDZ bean = (StrategyDetailDZ) response;
                            if (bean.getStatus() == 1) {
                                // Counting happens only when tvZa holds a number. initData writes
                                // the like count into it even when the count is "0" and the view
                                // is hidden, so a freshly loaded article passes this check.
                                if (Constants.isNumber(binding.tvZa.getText().toString().trim())) {
                                    // Each cached item whose id matches the "id" extra has its
                                    // string like count moved by one in the direction of the new
                                    // state; getLikes must hold a decimal integer, or
                                    // Integer.valueOf throws. The same step repeats for sMoreList
                                    // and HomeFragment.articleListBeans, so those lists show the
                                    // change when the user goes back.
                                    for (int i = 0; i < StrategyFragment.moreList.size(); i++) {
                                        if (TextUtils.equals(getIntent().getStringExtra("id"), StrategyFragment.moreList.get(i).getId())) {
                                            if (bean.getData().getIs_likes() == 1) {
                                                StrategyFragment.moreList.get(i).setLikes(Integer.valueOf(StrategyFragment.moreList.get(i).getLikes()) + 1 + "");
                                                StrategyFragment.moreList.get(i).setIs_likes(1);
                                            } else {
                                                StrategyFragment.moreList.get(i).setLikes(Integer.valueOf(StrategyFragment.moreList.get(i).getLikes()) - 1 + "");
                                                StrategyFragment.moreList.get(i).setIs_likes(0);
                                            }
                                        }
                                    }
                                    for (int i = 0; i < StrategyFragment.sMoreList.size(); i++) {
                                        if (TextUtils.equals(getIntent().getStringExtra("id"), StrategyFragment.sMoreList.get(i).getId())) {
                                            if (bean.getData().getIs_likes() == 1) {
                                                StrategyFragment.sMoreList.get(i).setLikes(Integer.valueOf(StrategyFragment.sMoreList.get(i).getLikes()) + 1 + "");
                                                StrategyFragment.sMoreList.get(i).setIs_likes(1);
                                            } else {
                                                StrategyFragment.sMoreList.get(i).setLikes(Integer.valueOf(StrategyFragment.sMoreList.get(i).getLikes()) - 1 + "");
                                                StrategyFragment.sMoreList.get(i).setIs_likes(0);
                                            }
                                        }
                                    }
                                    for (int i = 0; i < HomeFragment.articleListBeans.size(); i++) {
                                        if (TextUtils.equals(getIntent().getStringExtra("id"), HomeFragment.articleListBeans.get(i).getId())) {
                                            if (bean.getData().getIs_likes() == 1) {
                                                HomeFragment.articleListBeans.get(i).setLikes(Integer.valueOf(HomeFragment.articleListBeans.get(i).getLikes()) + 1 + "");
                                                HomeFragment.articleListBeans.get(i).setIs_likes(1);
                                            } else {
                                                HomeFragment.articleListBeans.get(i).setLikes(Integer.valueOf(HomeFragment.articleListBeans.get(i).getLikes()) - 1 + "");
                                                HomeFragment.articleListBeans.get(i).setIs_likes(0);
                                            }
                                        }
                                    }
                                    // form is the count on screen before the change, for example
                                    // 5.
                                    int form = Integer.valueOf(binding.tvZa.getText().toString());
                                    // Liked: isLikes becomes 1 and the count goes from 5 to 6. Any
                                    // count on screen is at least 0, so the label is made visible,
                                    // and a hidden 0 becomes a visible 1.
                                    if (bean.getData().getIs_likes() == 1) {
                                        isLikes = 1;
                                        if (form >= 0) {
                                            binding.tvZa.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.tvZa.setVisibility(View.GONE);
                                        }
                                        binding.tvZa.setText(form + 1 + "");
                                        binding.tvZan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_yellow_circle_corner));
                                    } else {
                                        // Unliked: the count goes from 5 to 4 and stays visible,
                                        // while from 1 it goes to 0 and the label is hidden,
                                        // matching how initData hides a zero count.
                                        isLikes = 0;
                                        int last = ((form - 1));
                                        if (last <= 0) {
                                            binding.tvZa.setVisibility(View.GONE);
                                        } else {
                                            binding.tvZa.setVisibility(View.VISIBLE);
                                        }
                                        binding.tvZa.setText(last + "");
                                        binding.tvZan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_circle_corner));
                                    }
                                } else {
                                    // With no number on screen, only isLikes and the button
                                    // background follow the server; no list or label count is
                                    // touched.
                                    if (bean.getData().getIs_likes() == 1) {
                                        isLikes = 1;
                                        binding.tvZan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_yellow_circle_corner));
                                    } else {
                                        isLikes = 0;
                                        binding.tvZan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_circle_corner));
                                    }
                                }

                                // The button is re-enabled on both success and failure, but only
                                // once a response reaches this callback.
                                binding.tvZan.setClickable(true);
                            } else {
                                // A status other than 1 leaves isLikes and the counts as they were
                                // and shows the server message.
                                showTip(bean.getMsg());
                                binding.tvZan.setClickable(true);
                            }
                            return null;
                        }
                    });
                } else {
                    startActivity(new Intent(StrategyDetailsActivity.this, LoginActivity.class));
                }


            }
        });
        // setMixedContentMode exists only from API 21. In compatibility mode, http images load
        // inside an https page, but http scripts do not.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.strategyWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JavaScript is switched on for the article page, which initData loads from the server's
        // url.
        binding.strategyWeb.getSettings().setJavaScriptEnabled(true);
        binding.strategyWeb.getSettings().setBlockNetworkImage(false);//解决图片不显示
    }

    @Override
    void initTile() {
        // Sets up the title bar and every click handler except the like button, which onCreate
        // wires.
        binding.titleBar.title.setText("攻略详情");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The share icon in the title bar shares without the is_display check that the popup
        // menu's share item applies.
        binding.titleBar.menuDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Opens the full comment list for the server-supplied id and title, with author_status
        // forwarded.
        binding.moreData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AllCommentActivity.class)
                        .putExtra("id", id)
                        .putExtra("title", title)
                        .putExtra("author_status", author_status));
            }
        });
        // Rewarding needs a login; otherwise the user is sent to LoginActivity.
        binding.tvShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    startActivity(new Intent(context, ShangActivity.class)
                            .putExtra("id", id));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        // Writing a new comment uses type "1", while replies started from ImgDialog use type "2"
        // with rid and fid.
        binding.tvWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    startActivity(new Intent(context, WriteCommentActivity.class)
                            .putExtra("id", id)
                            .putExtra("title", title)
                            .putExtra("type", "1"));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        // Refresh reloads only the recommended jobs, not the article.
        binding.refreshIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                recommendJos();
            }
        });
        // menuDate2 is the author's menu, which initData makes visible when author_status is 1 or
        // the type is "my".
        View view2 = binding.titleBar.menuDate2;
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PopDialog builds a new PopupMenu on every tap, and the show-or-dismiss step
                // below acts on that new instance.
                PopDialog();
                if (mPopupMenu.isShowing()) {
                    mPopupMenu.dismiss();
                } else {
                    mPopupMenu.show(v, (int) (v.getWidth() - 0), 0);
                }
            }
        });
    }

    private void PopDialog() {
        // Inflated with a null parent. The three items are labelled share, edit and delete, and
        // the third is made visible.
        View view = getLayoutInflater().inflate(R.layout.popupwindow_dialog, null);
        ((TextView) view.findViewById(R.id.textview1)).setText("分享");
        ((TextView) view.findViewById(R.id.textview2)).setText("编辑");
        ((TextView) view.findViewById(R.id.textview3)).setText("删除");
        LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.linearlayout1);
        LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.linearlayout3);
        layout3.setVisibility(View.VISIBLE);
        // Measured with unspecified specs before PopupMenu takes it, so its natural size is known.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupMenu = new PopupMenu(this, (ViewGroup) view);
        // Colours are ARGB: an opaque item background and a translucent black for the hovered
        // item.
        mPopupMenu.setMenuItemBackgroundColor(0xffb1df83);
        mPopupMenu.setMenuItemHoverBackgroundColor(0x22000000);
        mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(View view) {
                // Items are told apart by their layout ids, linearlayout1 to linearlayout3.
                switch (view.getId()) {
                    case R.id.linearlayout1: {
                        // Sharing from this menu requires is_display 1; any other value shows a
                        // toast instead.
                        if (is_display == 1) {
                            share();
                        } else {
                            Toast.makeText(context, "审核通过才能分享文章", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case R.id.linearlayout2: {
                        // Editing reopens ReleaseStrategyActivity with type "2" and the article id
                        // from the intent as aid.
                        startActivity(new Intent(StrategyDetailsActivity.this, ReleaseStrategyActivity.class)
                                .putExtra("type", "2")
                                .putExtra("aid", getIntent().getStringExtra("id")));
                        break;
                    }
                    case R.id.linearlayout3: {
                        // Deletion asks first. uArtdel runs only when the listener reports confirm
                        // as false, and a true value just dismisses the dialog; CommomDialog
                        // decides which button reports which value.
                        new CommomDialog(context, R.style.dialog, "是否确定要删除发布的兼职攻略?",
                                1, new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (!confirm) {
                                    uArtdel(getIntent().getStringExtra("id"));
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setNegativeButton("确认").setPositiveButton("我再看看").setTitle("删除兼职攻略").show();
                        break;
                    }
                }
            }
        });
    }

    private void share() {
        // Asks the server for share content with the fixed arguments "user" and "4" plus the
        // article id from the intent, then hands the response to UtilsUmeng.share.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(),
                "user",
                "4",
                getIntent().getStringExtra("id"), ""),new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                AppShareResponse bean = (AppShareResponse) response;
                // A status other than 1 is dropped without a message, and any exception from
                // UtilsUmeng.share is printed and swallowed so the screen stays up.
                if (bean.getStatus() == 1) {
                    try {
                        UtilsUmeng.share(StrategyDetailsActivity.this, bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
    }

    @Override
    protected void onResume() {
        // Both loads run before super.onResume, on the first resume and on every return from a
        // child screen such as writing a comment, rewarding or editing.
        initData();
        recommendJos();
        super.onResume();
    }

    /**
     * Builds the detail view from one of two endpoints chosen by type; any other type value leaves
     * the screen unloaded.
     */
    public void initData() {
        if (type.equals("public")) {
            // Lists and moreList are emptied before the request; the response then refills Lists,
            // and recommendJos refills moreList.
            if (moreList != null && moreList.size() > 0) {
                moreList.clear();
            }
            if (Lists != null && Lists.size() > 0) {
                Lists.clear();
            }
            // Sends the app's version code along with the article id.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().articleInfo(HeaderUtil.getHeaders(),
                    SharedPreferenceUtil.INSTANCE.read("session_id",""),
                    SharedPreferenceUtil.INSTANCE.read("token",""),
                    getIntent().getStringExtra("id"),Constants.getVersionCode(AppContext.getInstance().mContext)+""),new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse response) {
                    StrategyDetailResponse bean = (StrategyDetailResponse) response;
                    // getLikes is compared as a string. A count of "0" hides the label but still
                    // writes "0", so the like handler has a number to count from.
                    if (bean.getData().getInfo().getLikes().equals("0")) {
                        binding.tvZa.setText(bean.getData().getInfo().getLikes() + "");
                        binding.tvZa.setVisibility(View.GONE);
                    } else {
                        binding.tvZa.setVisibility(View.VISIBLE);
                        binding.tvZa.setText(bean.getData().getInfo().getLikes() + "");
                    }
                    // The reward count is an int here; zero hides tvSh in the same way.
                    if (bean.getData().getInfo().getReward_count() == 0) {
                        binding.tvSh.setText(bean.getData().getInfo().getReward_count() + "");
                        binding.tvSh.setVisibility(View.GONE);
                    } else {
                        binding.tvSh.setVisibility(View.VISIBLE);
                        binding.tvSh.setText(bean.getData().getInfo().getReward_count() + "");
                    }
                    // The comment heading is rewritten only for a non-empty count other than "0";
                    // otherwise it keeps the text it already had.
                    if (!TextUtils.isEmpty(bean.getData().getInfo().getComment_count())) {
                        if (!TextUtils.equals("0", bean.getData().getInfo().getComment_count())) {
                            binding.commentNumTv.setText("热门评论" + " (" + bean.getData().getInfo().getComment_count() + ")");
                        }
                    }
                    // The counts above are applied before this status check, so they are read from
                    // the response whatever its status.
                    if (bean.getStatus() == 1) {
                        author_status = bean.getData().getInfo().getAuthor_status() + "";
                        // An author cannot comment on their own article: the write button is
                        // hidden and the author menu is shown instead of the share icon.
                        if (bean.getData().getInfo().getAuthor_status() == 1) {
                            binding.tvWrite.setVisibility(View.GONE);
                        }
                        id = bean.getData().getInfo().getId();
                        title = bean.getData().getInfo().getTitle();
                        binding.strategyWeb.loadUrl(bean.getData().getUrl());
                        // isLikes is taken from the server on each load, so the like handler
                        // starts from the state the server last reported.
                        isLikes = bean.getData().getInfo().getIs_likes();
                        if (isLikes == 1) {
                            binding.tvZan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_yellow_circle_corner));
                        } else {
                            binding.tvZan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_circle_corner));
                        }
                        if (bean.getData().getInfo().getAuthor_status() == 1) {
                            binding.titleBar.menuDate2.setVisibility(View.VISIBLE);
                            binding.titleBar.menuDate2.setImageResource(R.mipmap.kuozhan);
                        } else {
                            binding.titleBar.menuDate.setVisibility(View.VISIBLE);
                            binding.titleBar.menuDate.setImageResource(R.mipmap.share);
                        }
                        // Lists is cleared here before filling, so it holds only this
                        // response. The "more" link appears once there are 3 or more comments.
                        Lists.clear();
                        Lists.addAll(bean.getData().getComment_list());
                        // Three or more comments reveal the "more" link to AllCommentActivity and
                        // fewer hide it. No comments shows the empty-message view instead of the
                        // list.
                        if (Lists.size() > 0) {
                            if (Lists.size() >= 3) {
                                binding.moreData.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreData.setVisibility(View.GONE);
                            }
                            binding.tvNoMessage.setVisibility(View.GONE);
                            binding.rvMessage.setVisibility(View.VISIBLE);
                            // A new layout manager and ConmmAdapter are set on every load, with
                            // both reply listeners routed to reply().
                            binding.rvMessage.setLayoutManager(new LinearLayoutManager(StrategyDetailsActivity.this));
                            binding.rvMessage.setAdapter(new ConmmAdapter(context, StrategyDetailsActivity.this, Lists, new ConmmAdapter.OnFirstReplyListener() {
                                @Override
                                public void onFirstReply(String pid, String aid, String fid, String relate_id) {
                                    reply(pid, aid, fid, relate_id);
                                }
                            }, new ConmmAdapter.OnSecondReplyListener() {
                                @Override
                                public void onSecondReply(String pid, String aid, String fid, String relate_id) {
                                    reply(pid, aid, fid, relate_id);
                                }
                            }));
                        } else {
                            binding.moreData.setVisibility(View.GONE);
                            binding.tvNoMessage.setVisibility(View.VISIBLE);
                            binding.rvMessage.setVisibility(View.GONE);
                        }
                    } else {
                        showTip("没数据");
                    }
                    return null;
                }
            });
        } else if (type.equals("my")) {
            // The "my" branch treats the viewer as the author: write is hidden and the author menu
            // is shown before the request is sent.
            if (moreList != null && moreList.size() > 0) {
                moreList.clear();
            }
            if (Lists != null && Lists.size() > 0) {
                Lists.clear();
            }
            binding.tvWrite.setVisibility(View.GONE);
            binding.titleBar.menuDate2.setVisibility(View.VISIBLE);
            binding.titleBar.menuDate2.setImageResource(R.mipmap.kuozhan);
            // guArtInfo is called with the same arguments as articleInfo.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().guArtInfo(HeaderUtil.getHeaders(),
                    SharedPreferenceUtil.INSTANCE.read("session_id",""),
                    SharedPreferenceUtil.INSTANCE.read("token",""),
                    getIntent().getStringExtra("id"),Constants.getVersionCode(AppContext.getInstance().mContext)+""),new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse response) {
                    StrategyDetailResponse bean = (StrategyDetailResponse) response;
                    if (bean.getData().getInfo().getLikes().equals("0")) {
                        binding.tvZa.setText(bean.getData().getInfo().getLikes() + "");
                        binding.tvZa.setVisibility(View.GONE);
                    } else {
                        binding.tvZa.setVisibility(View.VISIBLE);
                        binding.tvZa.setText(bean.getData().getInfo().getLikes() + "");
                    }
                    if (bean.getData().getInfo().getReward_count() == 0) {
                        binding.tvSh.setText(bean.getData().getInfo().getReward_count() + "");
                        binding.tvSh.setVisibility(View.GONE);
                    } else {
                        binding.tvSh.setVisibility(View.VISIBLE);
                        binding.tvSh.setText(bean.getData().getInfo().getReward_count() + "");
                    }

                    // Unlike the "public" branch, this one leaves title and author_status
                    // unchanged and never sets the comment heading.
                    if (bean.getStatus() == 1) {
                        id = bean.getData().getInfo().getId();
                        binding.strategyWeb.loadUrl(bean.getData().getUrl());
                        isLikes = bean.getData().getInfo().getIs_likes();
                        if (isLikes == 1) {
                            binding.tvZan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_yellow_circle_corner));
                        } else {
                            binding.tvZan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_circle_corner));
                        }
                        // is_display drives both the status banner and whether the menu can share.
                        // Values 0 and 2 show the server's status_cn text, 1 hides the banner, and
                        // any other value leaves the banner as it was.
                        is_display = bean.getData().getInfo().getIs_display();
                        if (bean.getData().getInfo().getIs_display() == 0) {
                            binding.strategyStatueLayout.setVisibility(View.VISIBLE);
                            binding.strategyStatue.setText(bean.getData().getInfo().getStatus_cn());
                        } else if (bean.getData().getInfo().getIs_display() == 1) {
                            binding.strategyStatueLayout.setVisibility(View.GONE);
                        } else if (bean.getData().getInfo().getIs_display() == 2) {
                            binding.strategyStatueLayout.setVisibility(View.VISIBLE);
                            binding.strategyStatue.setText(bean.getData().getInfo().getStatus_cn());
                        }
                        Lists.clear();
                        Lists.addAll(bean.getData().getComment_list());
                        if (Lists.size() > 0) {
                            if (Lists.size() >= 3) {
                                binding.moreData.setVisibility(View.VISIBLE);
                            } else {
                                binding.moreData.setVisibility(View.GONE);
                            }
                            binding.tvNoMessage.setVisibility(View.GONE);
                            binding.rvMessage.setVisibility(View.VISIBLE);
                            binding.rvMessage.setLayoutManager(new LinearLayoutManager(StrategyDetailsActivity.this));
                            // Here the adapter gets a single SetReply callback. Type "1" is
                            // ignored; any other type stores title, rid and fid and opens
                            // ImgDialog, which starts WriteCommentActivity rather than the inline
                            // reply dialog.
                            binding.rvMessage.setAdapter(new ConmmAdapter(context, StrategyDetailsActivity.this, Lists, new ConmmAdapter.SetReply() {
                                @Override
                                public void reply(String type, String id1, String id2, String title1) {
                                    if (!type.equals("1")) {
                                        title = title1;
                                        rid = id1;
                                        fid = id2;
                                        ImgDialog();
                                    }
                                }
                            }));
                        } else {
                            // Unlike the "public" branch, an empty comment list does not change
                            // the visibility of the "more" link here.
                            binding.tvNoMessage.setVisibility(View.VISIBLE);
                            binding.rvMessage.setVisibility(View.GONE);
                        }
                    } else {
                        showTip("没数据");
                    }
                    return null;
                }
            });
        }
    }


    /**
     * Fetches recommended jobs with the fixed argument "article" and replaces the list and its
     * adapter on success. A failed status shows a tip and keeps the old list.
     */
    private void recommendJos() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().recommendJobList(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("session_id",""),SharedPreferenceUtil.INSTANCE.read("token",""),
                "article"),new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                RecommendJobListResponse bean = (RecommendJobListResponse) response;
                if (bean.getStatus() == 1) {
                    if (moreList != null) {
                        moreList.clear();
                    }
                    moreList.addAll(bean.getData().getList());
                    // A new StrategyDetailsAdapter is created on every success instead of
                    // notifying the old one.
                    adapter = new StrategyDetailsAdapter(StrategyDetailsActivity.this, moreList);
                    binding.strategyList.setAdapter(adapter);
                    binding.strategyList.setLayoutManager(new LinearLayoutManager(StrategyDetailsActivity.this));
                } else {
                    showTip("没数据");
                }
                return null;
            }
        });
    }

    //回复评论
    private void reply(String pid, String aid, String fid, String relate_id) {
        // The dialog is created once and reused. clear empties text left from an earlier reply,
        // and the listener is replaced on each call so the send uses this call's pid, aid, fid and
        // relate_id.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
        }
        inputTextMsgDialog.show();
        inputTextMsgDialog.clear();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                addComment(aid, msg, fid, relate_id, pid);
            }
        });
    }

    /**
     * Posts the reply as a form map, with relate_id stored under the key "related_id". Both
     * outcomes show the server's message, and comments are not reloaded here; initData reloads
     * them on the next resume.
     */
    private void addComment(String aid, String content, String fid, String relate_id, String pid) {
        Map<String, String> payMap = new HashMap<>();
        payMap.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id",""));
        payMap.put("token",SharedPreferenceUtil.INSTANCE.read("token",""));
        payMap.put("aid", aid);
        payMap.put("content", content);
        payMap.put("fid", fid);
        payMap.put("related_id", relate_id);
        payMap.put("pid", pid);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().reply(HeaderUtil.getHeaders(),payMap),new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                TestBeanResponse bean = (TestBeanResponse) response;
                if (bean.getStatus() == 1) {
                    showTip(bean.getMsg());
                } else {
                    showTip(bean.getMsg());
                }
                return null;
            }
        });
    }

    private void ImgDialog() {
        // Opens a bottom sheet with a single reply item. A logged-in user goes to
        // WriteCommentActivity with type "2" and the rid and fid stored by the "my" reply
        // callback.
        new MyBottomReplyDialog(context).build().setFirstItem("回复", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    startActivity(new Intent(context, WriteCommentActivity.class)
                            .putExtra("id", id)
                            .putExtra("title", title)
                            .putExtra("type", "2")
                            .putExtra("rid", rid)
                            .putExtra("fid", fid));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        }).show();
    }

    /**
     * Deletes the article with the given id. On status 1 it shows the message, posts an EventType
     * with type 5 on the default RxBus so listeners on the bus can react, and closes the screen;
     * any other status is silent.
     */
    private void uArtdel(String id) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().uArtdel(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token",""),
                SharedPreferenceUtil.INSTANCE.read("session_id",""),
                id, Constants.getVersionCode(AppContext.getInstance().mContext)+""),new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse response) {
                TestBeanResponse bean = (TestBeanResponse) response;
                if (bean.getStatus() == 1) {
                    showTip(bean.getMsg());
                    RxBus.getDefault().post(new EventType().setType(5));
                    finish();
                }
                return null;
            }
        });
    }


}
