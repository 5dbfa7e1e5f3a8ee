/*
 * Shows and edits the signed-in user's resume. Each time the screen resumes, initData fetches the
 * profile, copies its links and attachment images into local lists, and initD redraws the header,
 * the intention grid, the link list and the attachment grid from them. Picking a picture sets
 * type, opens ImgDialog for camera or album, and onActivityResult chains the result through a crop
 * step into httpFile, whose callback updates the header or refetches the profile. Deleting a link
 * or attachment asks for confirmation, calls the server, clears the matching list and refetches.
 */
package com.cn.elvanor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ResumeUrlRespone;
import com.cn.elvanor.api.bean.response.UploadResponse;
import com.cn.elvanor.api.bean.response.UserInfoResponse;
import com.cn.elvanor.databinding.ActivityUserResumeBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.GetPathVideo;
import com.cn.elvanor.tools.ImageUtils;
import com.cn.elvanor.tools.MyBottomSheetDialog;
import com.cn.elvanor.tools.PhotoTools;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.tools.UserGideDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Drag-to-close is enabled by this annotation together with the Snake.host call in onCreate.
 */
@EnableDragToClose()
public class UserResumeActivity extends BaseActivity<ActivityUserResumeBinding> {
    /**
     * uriPath is the camera output returned by PhotoTools.takePhoto, and uriPathCr is the cropped
     * image returned by PhotoTools.startPhoneZoom; both must outlive the external camera and crop
     * screens.
     */
    private Uri uriPath,uriPathCr;
    private Context context;
    /**
     * Holds the last profile from the server; it starts as an empty bean and is replaced on every
     * successful fetch.
     */
    private   UserInfoResponse.DataBean userBean=new UserInfoResponse.DataBean();
    /**
     * Copies of the profile's resume links, shown by LinkAdapter; the delete callback clears it
     * before refetching.
     */
    private List<ResumeUrl> linkList=new ArrayList<>();
    /**
     * Copies of the profile's attachment images, shown by OtherAdapter, which adds one extra add
     * tile after them.
     */
    private List<ResumeImg> otherList=new ArrayList<>();
    /**
     * Intention jobs, online and task entries joined in that order for the grid; its size is also
     * sent as the count when editing intentions.
     */
    private List<String> listAll=new ArrayList<>();
    private String linkAddress;
    /**
     * Upload target set just before ImgDialog(): 0 is the header background and 1 is a resume
     * attachment. onActivityResult and httpFile read it when the result arrives, and the upload
     * callback uses the value httpFile read, so it must not change while a pick is in progress.
     */
    private int type=0;
    /**
     * Wires the title bar and the entry buttons; each button only opens another screen, and edits
     * made there show up because onResume refetches the profile.
     */
    @Override
    void initTile() {
        binding.titleBar.title.setText("编辑简历");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleBar.titleRight.setVisibility(View.VISIBLE);
        binding.titleBar.titleRight.setText("预览");
        binding.titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,ResumeActivity.class));
            }
        });
        binding.updateUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userBean is never null after construction, so the profile screen always opens;
                // before the first fetch completes it receives the empty bean.
                if (userBean!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userBean", userBean);
                    startActivity(new Intent(context, UserInfoActivity.class).putExtras(bundle));
                }
            }
        });
        binding.userAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,UserAuthActivity.class));
            }
        });
        binding.jobLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the intention ids and the three intention lists, plus the combined count
                // as a string, so the intention screen can start from the current selection.
                startActivity(new Intent(context,JobIntenActivity.class)
                .putExtra("jobsId",userBean.getIntention_jobs_id())
                .putExtra("pid",userBean.getPid())
                .putExtra("onlineId",userBean.getIntention_online_id())
                .putExtra("taskId",userBean.getIntention_tasks_id())
                        .putExtra("count",""+listAll.size())
                .putStringArrayListExtra("jobs", (ArrayList<String>) userBean.getIntention_jobs())
                        .putStringArrayListExtra("online", (ArrayList<String>) userBean.getIntention_online())
                        .putStringArrayListExtra("task", (ArrayList<String>) userBean.getIntention_tasks()));
            }
        });
        // This add-link button is hidden by the fetch callback once five links exist.
        binding.tjImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context,WorksLinkActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_user_resume);
        // Storage permission is requested up front because the crop result is read from and
        // written to files.
        Constants.verifyStoragePermissions(this);
        context=this;
        // Restores the picture-flow state, so a result from the camera or cropper still finds its
        // URIs and upload target if the activity was recreated while they were in front.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            uriPathCr = savedInstanceState.getParcelable("uriPathCr");
            type = savedInstanceState.getInt("type", 0);
        }
        initView();
    }

    /**
     * Saves the same three values onCreate restores; without them uriPath would be null when the
     * camera result returns after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
        outState.putParcelable("uriPathCr", uriPathCr);
        outState.putInt("type", type);
    }

    private void initView(){
       // 100 out of 255 gives the percentage strip about 39 percent opacity.
       binding.percentLayout.getBackground().setAlpha(100);//0~255透明度值
       binding.uImg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Marks the pick as a header background before the picker opens; onActivityResult
               // and httpFile read this later.
               type=0;
               ImgDialog();
           }
       });
    }

    /**
     * Refetching on every resume refreshes the page after returning from the profile, intention,
     * link or authentication screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Requests the profile with the stored token and session id; all page content is drawn only
     * from this response's callback.
     */
    private void initData(){
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(
                HeaderUtil.getHeaders(),SharedPreferenceUtil.INSTANCE.read("token",""),SharedPreferenceUtil.INSTANCE.read("session_id","")
                ), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UserInfoResponse userInfoResponse= (UserInfoResponse) baseResponse;
                // On any status other than 1 nothing is updated and the page keeps its previous
                // content.
                if (userInfoResponse.getStatus()==1) {
                    userBean=userInfoResponse.getData();
                    binding.percentTxt.setText("简历完整度"+userInfoResponse.getData().getComplete_percent()+"%，完善简历能大大提升您的录取率哦!");
                    // Five links is the limit at which the add-link button disappears; four or
                    // fewer keep it visible.
                    if (userBean.getResume_url().size()==5){
                        binding.tjImg1.setVisibility(View.GONE);
                    }else{
                        binding.tjImg1.setVisibility(View.VISIBLE);
                    }
                    // The lists are cleared and refilled only when the new response has entries,
                    // so an empty response leaves the old entries in place; the delete callbacks
                    // clear their list first for that reason.
                    if (userBean.getResume_url().size()!=0) {
                        linkList.clear();
                        for (int i = 0; i < userBean.getResume_url().size(); i++) {
                            ResumeUrl resumeUrl = new ResumeUrl();
                           resumeUrl.setId(userBean.getResume_url().get(i).getId());
                           resumeUrl.setUrl(userBean.getResume_url().get(i).getUrl());
                            linkList.add(resumeUrl);
                        }
                    }
                    if (userBean.getResume_img().size()!=0) {
                        otherList.clear();
                        for (int i = 0; i < userBean.getResume_img().size(); i++) {
                            ResumeImg resumeImg = new ResumeImg();
                            resumeImg.setId(userBean.getResume_img().get(i).getId());
                            resumeImg.setImg(userBean.getResume_img().get(i).getImg());
                            resumeImg.setMiximg(userBean.getResume_img().get(i).getMiximg());
                            resumeImg.setAudit(userBean.getResume_img().get(i).getAudit());
                            otherList.add(resumeImg);
                        }
                    }
                    // Runs after both lists are rebuilt so the new adapters see the fresh data.
                    initD();
                }
                return null;
            }
        });
    }

    /**
     * Redraws the whole page from userBean and the two lists, creating new adapters each time
     * instead of updating the old ones.
     */
    private void initD(){
        // listAll is refilled below from userBean; clearing it first stops each resume from
        // appending the same intentions again.
        if (listAll.size()>0){
            listAll.clear();
        }
        binding.uImg.setImageURI(userBean.getBackground_img());
        binding.uName.setText(userBean.getFullname());
        StringBuffer stringBuffer=new StringBuffer();
        // Each present field is appended with a trailing separator and the height with "cm"; an
        // age of "0岁" counts as absent.
        if (!TextUtils.isEmpty(userBean.getAddess())){
            stringBuffer.append(userBean.getAddess()+" | ");
        }
        if (!TextUtils.isEmpty(userBean.getEducation_cn())) {
            stringBuffer.append(userBean.getEducation_cn() + " | ");
        }
        if (!TextUtils.isEmpty(userBean.getAge())&&!userBean.getAge().equals("0岁")) {
            stringBuffer.append(userBean.getAge() + " | ");
        }
        if (!TextUtils.isEmpty(userBean.getHeight())) {
            stringBuffer.append(userBean.getHeight() + "cm");
        }
        // Strips one dangling separator. Example: address "A" and education "B" with no age or
        // height give "A | B | ", which becomes "A | B"; with height 170 it ends in "170cm" and
        // stays as is.
        binding.uDes.setText(stringBuffer.toString().endsWith(" | ") ? stringBuffer.substring(0, stringBuffer.length() - 3) : stringBuffer.toString());
        binding.uContent.setText(userBean.getSpecialty());
        binding.iconUs.setImageURI(userBean.getAvatars());
        // Any sex value other than "1" gets the second icon.
        if (userBean.getSex().equals("1")) {
            binding.userAuthImg.setImageResource(R.mipmap.man);
        }else{
            binding.userAuthImg.setImageResource(R.mipmap.wo);
        }
        // A value of "1" adds the verified mark to the right of the authentication row.
        if (userBean.getAuthentication().equals("1")) {
            Drawable drawable=getResources().getDrawable(R.mipmap.auth_ok);
            binding.authDo.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            binding.authDo.setCompoundDrawablePadding(20);
        } else {
            // The guide is shown at most once, because the "userGide" key is written before the
            // dialog opens and is checked here.
            if (!SharedPreferenceUtil.INSTANCE.hasKey("userGide")){
                // Posting to the scroll view delays the scroll until after layout, so scrolling to
                // 520 pixels can reach the authentication row.
                binding.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferenceUtil.INSTANCE.insert("userGide","auth");
                        binding.scrollView.fling(520);
                        binding.scrollView.smoothScrollTo(0,520);
                        new UserGideDialog(context, new UserGideDialog.OnCloseListener() {
                            @Override
                            public void onClick() {
                                // The guide's button leads to authentication only when logged in,
                                // otherwise to the login screen.
                                if (isLogin()){
                                startActivity(new Intent(context,UserAuthActivity.class));
                                }else{
                                    startActivity(new Intent(context,LoginActivity.class));
                                }
                            }
                        }).showDialog();
                    }
                });

            }
        }
        // The three intention lists are added in the order jobs, online, tasks, which is the order
        // of the grid cells.
        listAll.addAll(userBean.getIntention_jobs());
        listAll.addAll(userBean.getIntention_online());
        listAll.addAll(userBean.getIntention_tasks());
        // Three columns, so for example seven intentions fill two full rows and one cell of a
        // third.
        binding.uRecycler.setLayoutManager(new GridLayoutManager(this,3));
        binding.uRecycler.setAdapter(new MyAdapter(listAll));

        binding.zRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.zRecycler.setAdapter(new LinkAdapter(linkList));

        // The attachment grid's listener is replaced on every redraw, so only one handler is
        // active.
        binding.otherRecycler.setAdapter(new OtherAdapter(otherList,binding.titleBar.title.getText().toString()));
        binding.otherRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the last child opens the picker. With two images there are three tiles,
                // because getCount adds one, so tapping index 2 starts an upload; taps on images
                // do nothing here.
                if (i==adapterView.getChildCount()-1) {
                    // Six is the attachment limit, matching the add tile that OtherAdapter stops
                    // drawing at six.
                    if (otherList.size()==6){
                        showTip("简历附件最多只可上传6张");
                    }else {
                        // Marks the pick as an attachment so the crop result is uploaded as a
                        // resume image and the attachment list is refetched.
                        type = 1;
                        ImgDialog();
                    }
                }
            }
        });
    }

    /**
     * Binds each intention string to a plain grid cell, holding the same listAll reference that
     * initD refills.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<String> moreList;
        public MyAdapter(List<String> moreList){
            this.moreList=moreList;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item,parent, false);
            RecyclerView.ViewHolder viewHolder=new RecyclerView.ViewHolder(view){};
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View itemView=holder.itemView;
            TextView job= (TextView) itemView.findViewById(R.id.tv_city);
            job.setText(moreList.get(position));
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }
    /**
     * Local copy of one resume link: the server id used for deletion and the displayed address.
     */
    public class ResumeUrl{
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
     * Local copy of one attachment: the server id, the image shown, a second image value, and the
     * audit state read by OtherAdapter.
     */
    public class ResumeImg{
        private int id;
        private String img;
        private String miximg;
        private String audit;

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

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }
    }

    /**
     * Lists the resume links, each with a delete action that confirms first.
     */
    private class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<ResumeUrl> list;
        public LinkAdapter(List<ResumeUrl> list){
            this.list=list;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.work_link_item,parent, false);
            RecyclerView.ViewHolder viewHolder=new RecyclerView.ViewHolder(view){};
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            View itemView=holder.itemView;
            TextView txt= (TextView) itemView.findViewById(R.id.link_txt);
            txt.setText(list.get(position).getUrl());
            TextView del_txt= (TextView) itemView.findViewById(R.id.del_txt);
            del_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new android.app.AlertDialog.Builder(UserResumeActivity.this)
                            .setTitle("是否确定删除链接?")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The link id is sent as a string; the session id
                                            // comes before the token in this request, unlike the
                                            // profile request.
                                            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().delResumeUrl(
                                                    HeaderUtil.getHeaders(),SharedPreferenceUtil.INSTANCE.read("session_id",""),
                                                    SharedPreferenceUtil.INSTANCE.read("token",""),list.get(position).getId()+""
                                            ), new Function1<BaseResponse, Unit>() {
                                                @Override
                                                public Unit invoke(BaseResponse baseResponse) {
                                                    ResumeUrlRespone resumeUrlRespone= (ResumeUrlRespone) baseResponse;
                                                    if (resumeUrlRespone.getStatus()==1){
                                                        // Clearing before refetching makes the last link
                                                        // disappear when the server then returns an empty
                                                        // list, which initData alone would not clear.
                                                        linkList.clear();
                                                        initData();
                                                    }
                                                    // The server message is shown whether or not the
                                                    // delete succeeded.
                                                    showTip(resumeUrlRespone.getMsg());
                                                    return null;
                                                }
                                            });
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Attachment grid adapter; positions below list.size() are images, and the one extra position
     * is the add tile.
     */
    private class OtherAdapter extends BaseAdapter{
        private List<ResumeImg> list;
        private String title;
        public OtherAdapter(List<ResumeImg> list,String title){
            this.list=list;
            this.title=title;
        }
        /**
         * Caches the three child views of an attachment tile so recycled views skip findViewById.
         */
        public class ViewHolder{
             public final SimpleDraweeView otherItemImg;
             ImageView otherDelImg;
             private TextView stateTv;

            public final View root;

            public ViewHolder(View root) {
                this.otherItemImg = (SimpleDraweeView) root.findViewById(R.id.other_item_img);
                this.otherDelImg = (ImageView) root.findViewById(R.id.other_del_img);
                this.stateTv = (TextView) root.findViewById(R.id.state_tv);

                this.root = root;
            }
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One more than the number of images, leaving room for the trailing add tile.
         */
        @Override
        public int getCount() {
            return list.size()+1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A view is inflated and tagged with its holder only when there is none to reuse;
            // otherwise the holder comes back from the tag.
            if (convertView==null){
                convertView= LayoutInflater.from(context).inflate(R.layout.other_item,parent,false);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder= (ViewHolder) convertView.getTag();
            }
            // Positions past the images are the add tile. When six images exist the tile's views
            // are left untouched, so the add image is not drawn.
            if (list==null||position>=list.size()) {
                if (list.size()!=6) {
                    holder.otherItemImg.setImageURI("res://" + getPackageName() + "/" + R.mipmap.tianjia2);
                    holder.otherDelImg.setVisibility(View.GONE);
                    holder.stateTv.setVisibility(View.GONE);
                }
            }else{
                holder.otherDelImg.setVisibility(View.VISIBLE);
                String audit = list.get(position).getAudit();
                // Audit "2" shows a pending label and "3" a rejected label; any other value hides
                // the label.
                if (TextUtils.equals("2", audit)) {
                    holder.stateTv.setVisibility(View.VISIBLE);
                    holder.stateTv.setText("等待审核");
                } else if (TextUtils.equals("3", audit)) {
                    holder.stateTv.setVisibility(View.VISIBLE);
                    holder.stateTv.setText("审核不通过");
                } else {
                    holder.stateTv.setVisibility(View.GONE);
                }
                holder.otherItemImg.setImageURI(list.get(position).getImg());
                // The listener captures this position, so deleting uses the id of the image at the
                // moment the view was bound.
                holder.otherDelImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(UserResumeActivity.this)
                                .setTitle("是否确定删除证件?")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Deletes the attachment by id with session id then
                                                // token, in the same order as the link delete.
                                                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().delResumeImg(
                                                        HeaderUtil.getHeaders(),SharedPreferenceUtil.INSTANCE.read("session_id","")
                                                        ,SharedPreferenceUtil.INSTANCE.read("token",""),list.get(position).getId()+""
                                                ), new Function1<BaseResponse, Unit>() {
                                                    @Override
                                                    public Unit invoke(BaseResponse baseResponse) {
                                                        ResumeUrlRespone resumeUrlRespone= (ResumeUrlRespone) baseResponse;
                                                        // On success the list is cleared first for the same
                                                        // reason as for links, then refetched so the grid
                                                        // matches the server.
                                                        if (resumeUrlRespone.getStatus()==1){
                                                            otherList.clear();
                                                            initData();
                                                        }
                                                        showTip(resumeUrlRespone.getMsg());
                                                        return null;
                                                    }
                                                });
                                            }
                                        })
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).show();
                    }
                });
            }
            return convertView;
        }




    }

    /**
     * Three-step flow: a camera or album result starts the cropper, and the crop result is shown,
     * shrunk, saved and uploaded. Results with any code other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==PhotoTools.TAKE_PHOTO&&resultCode==RESULT_OK){
            // The camera writes to uriPath, set in ImgDialog, so that URI is cropped; it has to
            // survive recreation for this line to work.
            uriPathCr=PhotoTools.startPhoneZoom(uriPath,this);
        }
        if (requestCode==PhotoTools.CHOOSE_PHOTO&&resultCode==RESULT_OK){
            // An album pick supplies its URI in the result intent, which is cropped directly.
            uriPathCr=PhotoTools.startPhoneZoom(data.getData(),this);
        }
        if (requestCode==PhotoTools.CROP_PHOTO&&resultCode==RESULT_OK){
            // The header shows the cropped file at once as a preview, before the upload finishes;
            // attachments wait for the refetch.
            if (type==0) {
                     binding.uImg.setImageURI("file://" + GetPathVideo.getPath(this,uriPathCr));
            }
            // Decodes the crop at a reduced size aimed at about 800 by 800, keeping the upload
            // small.
            Bitmap bitmap= ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this,uriPathCr), 800,800);
            try {
               // The bitmap is saved as icon.jpg, uploaded, and the cropped file is then deleted;
               // any exception in these steps shows a retry message.
               httpFile(ImageUtils.saveFile(bitmap,"icon.jpg"));
               //删除裁剪后的图片
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this,uriPathCr),this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片处理失败,请重试");
            }
        }
    }

    /**
     * Builds a multipart upload of the file with the token and a filename field that names the
     * target, and applies the result in the callback.
     */
    private void httpFile(File file){
        // Copies type into a final local so the callback acts on the target chosen when this
        // upload began, even if type changes before the response.
        final int slot = type;
        Map<String,RequestBody> params=new HashMap<>();
        params.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token","")));
        // type 0 uploads as "personal_back" and type 1 as "resume_img"; any other value sends no
        // filename field.
        if (type==0){
            params.put("filename", Constants.toreRequestBody("personal_back"));
        }else if(type==1){
            params.put("filename", Constants.toreRequestBody("resume_img"));
        }
        // The quotes in the key close the part name and add a filename attribute, so the form-data
        // header reads name "file" with filename icon.jpg.
        params.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(),params), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse uploadResponse= (UploadResponse) baseResponse;
                // Any status other than 1 shows the server's message and changes nothing.
                if (uploadResponse.getStatus()==1) {
                    showTip("上传成功");
                    // For the header the returned display path replaces the local preview and is
                    // stored in userBean, so the next redraw keeps it.
                    if (slot==0){
                        binding.uImg.setImageURI(uploadResponse.getData().getShow_path());
                        userBean.setBackground_img(uploadResponse.getData().getShow_path());
                    }else if(slot==1){
                            otherList.clear();
                            initData();
                    }
                }else {
                    showTip(uploadResponse.getMsg());
                }
                return null;
            }
        });
    }
    /**
     * Bottom sheet with camera and album options; both hand control to another screen whose result
     * arrives in onActivityResult.
     */
    private void ImgDialog() {
        MyBottomSheetDialog myBottomSheetDialog = new MyBottomSheetDialog(context);
        myBottomSheetDialog.build()
                .setFirstItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without camera permission only a message is shown and no capture starts,
                        // so uriPath keeps its previous value.
                        if(Constants.lacksPermissions(context)){
                            showTip("您还没有开通相机权限,请开通权限");
                        }else{
                            // Keeps the URI the camera will write to; the TAKE_PHOTO result
                            // carries no data, so this field is the only way to find the photo.
                            uriPath = PhotoTools.takePhoto(UserResumeActivity.this);
                        }
                    }
                }).setSecondItem("从手机相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album pick returns its URI in the result intent, so nothing is stored here.
                PhotoTools.getImageFromAlbum(UserResumeActivity.this);
            }
        }).show();
    }
}
