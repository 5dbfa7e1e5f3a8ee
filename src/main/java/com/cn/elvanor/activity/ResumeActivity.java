/*
 * Shows a read-only preview of the signed-in user's résumé and lets the user share it. onCreate
 * inflates the layout and starts initData. initData requests the user profile with the stored
 * token and session id. When the reply has status 1, it copies the links and the audited portfolio
 * images into linkList and otherList, then calls initD. initD fills the header fields, merges the
 * three intention lists into listAll, hides any section whose list is empty and attaches
 * MyAdapter, LinkAdapter and OtherAdapter. The share icon in the title bar sends a separate share
 * request keyed on the profile's pid.
 */
package com.cn.elvanor.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AppShareResponse;
import com.cn.elvanor.api.bean.response.UserInfoResponse;
import com.cn.elvanor.databinding.ActivityResumeBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UtilsUmeng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class ResumeActivity extends BaseActivity<ActivityResumeBinding> {

    private Context context;
    /**
     * Starts as an empty instance, so the share handler and other readers have an object before
     * the profile request returns. initData replaces it with the server's copy.
     */
    private UserInfoResponse.DataBean userBean = new UserInfoResponse.DataBean();
    /**
     * Links copied from the profile's resume_url entries and shown by LinkAdapter. initData only
     * ever appends to this list.
     */
    private List<ResumeUrl> linkList = new ArrayList<>();
    /**
     * Portfolio images whose audit value is "1", shown by OtherAdapter.
     */
    private List<ResumeImg> otherList = new ArrayList<>();
    /**
     * Holds the three intention lists joined together. initD rebuilds it and MyAdapter shows each
     * entry as a grid cell.
     */
    private List<String> listAll = new ArrayList<>();

    @Override
    void initTile() {
        binding.titleBar.title.setText("简历预览");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title bar's menuDate icon slot is reused as a share button.
        binding.titleBar.menuDate.setVisibility(View.VISIBLE);
        binding.titleBar.menuDate.setImageResource(R.mipmap.share);
        binding.titleBar.menuDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests share content with the fixed arguments "user" and "6", the current
                // profile's pid and the stored token. If the button is tapped before initData's
                // reply arrives, pid comes from the empty default userBean.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(), "user", "6", userBean.getPid(), SharedPreferenceUtil.INSTANCE.read("token", "")), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        AppShareResponse data = (AppShareResponse) baseResponse;
                        // Only a status of 1 leads to sharing. Any exception thrown while sharing
                        // is printed and caught, so it does not propagate out of the callback.
                        if (data.getStatus() == 1) {
                            try {
                                UtilsUmeng.share(ResumeActivity.this, data);
                            } catch (Exception r) {
                                r.printStackTrace();
                            }
                        }
                        return null;
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_resume);
        // Kept for OtherAdapter, which inflates its rows from this context.
        context = this;
        initData();
        // Hands the saved state to the Umeng share API so a pending authorization result can be
        // delivered. All four callbacks are empty, so the result is not acted on here.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

    }

    private void initData() {
        // Both credentials are read from shared preferences, with an empty string as the fallback.
        // The reply arrives through the Function1 callback and is cast to UserInfoResponse.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UserInfoResponse data = (UserInfoResponse) baseResponse;
                if (data.getStatus() == 1) {
                    userBean = data.getData();
                    if (userBean.getResume_url().size() != 0) {
                        for (int i = 0; i < userBean.getResume_url().size(); i++) {
                            // Each link is copied into a ResumeUrl, keeping only its id and url.
                            ResumeUrl rUrl = new ResumeUrl();
                            rUrl.setId(userBean.getResume_url().get(i).getId());
                            rUrl.setUrl(userBean.getResume_url().get(i).getUrl());
                            linkList.add(rUrl);
                        }

                    }

                    //作品集
                    if (userBean.getResume_img().size() != 0) {
                        for (int i = 0; i < userBean.getResume_img().size(); i++) {
                            // Only images whose audit value equals "1" are kept. TextUtils.equals
                            // accepts a null audit value, and such an entry is skipped.
                            if (TextUtils.equals("1", userBean.getResume_img().get(i).getAudit())) {
                                ResumeImg rImg = new ResumeImg();
                                rImg.setId(userBean.getResume_img().get(i).getId());
                                rImg.setImg(userBean.getResume_img().get(i).getImg());
                                rImg.setMiximg(userBean.getResume_img().get(i).getMiximg());
                                otherList.add(rImg);
                            }

                        }
                    }
                    // The views are filled only on status 1. Any other status leaves the layout as
                    // inflated.
                    initD();
                }
                return null;
            }
        });
    }

    private void initD() {
        // Clearing first stops a repeated call from duplicating the intention entries. linkList
        // and otherList are not cleared here.
        if (listAll.size() > 0) {
            listAll.clear();
        }
        // Without a background image, the header image view is removed from the layout instead of
        // being left blank.
        if (!TextUtils.isEmpty(userBean.getBackground_img())) {
            binding.uImg.setImageURI(userBean.getBackground_img());
        } else {
            binding.uImg.setVisibility(View.GONE);
        }
        binding.uName.setText(userBean.getFullname());
        // Builds the description line from whichever of address, education, age and height are
        // present, inserting " | " only when something precedes it. For example, address "A",
        // education "B", age "0岁" and height "170" give "A | B | 170cm".
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(userBean.getAddess())) {
            sb.append(userBean.getAddess());
        }
        if (!TextUtils.isEmpty(userBean.getEducation_cn())) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(userBean.getEducation_cn());
        }
        if (!TextUtils.isEmpty(userBean.getAge())) {
            // An age of exactly "0岁" is left out of the line.
            if (!userBean.getAge().equals("0岁")) {
                if (sb.length() > 0) {
                    sb.append(" | ");
                }
                sb.append(userBean.getAge());
            }
        }
        if (!TextUtils.isEmpty(userBean.getHeight())) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(userBean.getHeight() + "cm");
        }
        binding.uDes.setText(sb.toString());
        binding.uContent.setText(userBean.getSpecialty());
        binding.iconUs.setImageURI(userBean.getAvatars());
        // Sex "1" selects the man icon. Every other value selects R.mipmap.wo.
        if (userBean.getSex().equals("1")) {
            binding.userAuthImg.setImageResource(R.mipmap.man);
        } else {
            binding.userAuthImg.setImageResource(R.mipmap.wo);
        }
        // Authentication "1" puts the auth_ok drawable to the right of authDo with 20 px padding.
        // Any other value hides the authentication background and the instruction text.
        if (userBean.getAuthentication().equals("1")) {
            Drawable shenfenz = getResources().getDrawable(R.mipmap.auth_ok);
            binding.authDo.setCompoundDrawablesWithIntrinsicBounds(null, null, shenfenz, null);
            binding.authDo.setCompoundDrawablePadding(20);
        } else {
            binding.authBackImg.setVisibility(View.GONE);
            binding.instructionTv.setVisibility(View.GONE);
        }
        // Grid order is job intentions first, then online, then tasks.
        listAll.addAll(userBean.getIntention_jobs());
        listAll.addAll(userBean.getIntention_online());
        listAll.addAll(userBean.getIntention_tasks());

        // Three intention cells per row.
        binding.uRecycler.setLayoutManager(new GridLayoutManager(ResumeActivity.this, 3));
        if (listAll == null || listAll.size() == 0) {
            binding.jobIntentionLayout.setVisibility(View.GONE);
            // line1 becomes INVISIBLE rather than GONE, so it keeps its space in the layout,
            // unlike line2 and line3.
            binding.line1.setVisibility(View.INVISIBLE);
        }
        if (linkList == null || linkList.size() == 0) {
            binding.linkLayout.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        }
        if (otherList == null || otherList.size() == 0) {
            binding.otherLayout.setVisibility(View.GONE);
            binding.line3.setVisibility(View.GONE);
        }

        // The adapters receive the field lists themselves, not copies.
        binding.uRecycler.setAdapter(new MyAdapter(listAll));
        binding.zRecycler.setLayoutManager(new LinearLayoutManager(ResumeActivity.this));
        binding.zRecycler.setAdapter(new LinkAdapter(linkList));
        binding.otherRecycler.setAdapter(new OtherAdapter(otherList));


    }


    /**
     * Shows each intention string in a gridview_item cell.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> moreList;

        public MyAdapter(List<String> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item, parent, false);
            // An anonymous ViewHolder is enough because onBindViewHolder looks up tv_city from
            // itemView on every bind.
            return new RecyclerView.ViewHolder(root) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            View root = holder.itemView;
            TextView cityName = root.findViewById(R.id.tv_city);
            cityName.setText(moreList.get(position));
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }


    }

    /**
     * Adapter for the portfolio images. It reuses a convert view when one is passed in and stores
     * its ViewHolder in the view's tag, so child lookups happen once per inflated row.
     */
    private class OtherAdapter extends BaseAdapter {

        private List<ResumeImg> list;

        public OtherAdapter(List<ResumeImg> list) {
            this.list = list;
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.other_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The row shows img, not miximg.
            holder.otherItemImg.setImageURI(list.get(i).getImg());
            // The delete icon in other_item is always hidden, keeping this preview read-only.
            holder.otherDelImg.setVisibility(View.GONE);
            return view;
        }


        /**
         * Caches the two child views of an other_item row.
         */
        public class ViewHolder {
            public final SimpleDraweeView otherItemImg;

            ImageView otherDelImg;
            public final View root;

            public ViewHolder(View root) {
                otherItemImg = (SimpleDraweeView) root.findViewById(R.id.other_item_img);
                otherDelImg = (ImageView) root.findViewById(R.id.other_del_img);
                this.root = root;
            }
        }
    }

    /**
     * Lists the link URLs, each with its button relabelled "复制" that copies that row's URL.
     */
    private class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResumeUrl> list;
        private ClipboardManager cm;
        private ClipData mClipData;

        public LinkAdapter(List<ResumeUrl> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_link_item, parent, false);
            return new RecyclerView.ViewHolder(root) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            View root = holder.itemView;
            TextView linkTxt = root.findViewById(R.id.link_txt);
            linkTxt.setText(list.get(position).getUrl());
            TextView delTxt = root.findViewById(R.id.del_txt);
            delTxt.setText("复制");
            delTxt.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Each click gets the clipboard service, replaces the primary clip with the
                    // URL as plain text labelled "Label", then shows a confirmation tip. cm and
                    // mClipData are overwritten on every click.
                    cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    //创建ClipData对象
                    mClipData = ClipData.newPlainText("Label", list.get(position).getUrl());
                    //传递clipdata对象
                    cm.setPrimaryClip(mClipData);
                    showTip("复制成功");
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


    }


    /**
     * Holds the id and url copied from one profile link entry.
     */
    public class ResumeUrl {
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds the id, img and miximg copied from one audited portfolio entry.
     */
    public class ResumeImg {

        private int id;
        private String img;
        private String miximg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMiximg() {
            return miximg;
        }

        public void setMiximg(String miximg) {
            this.miximg = miximg;
        }
    }
}
