/*
 * Shows a grid of report categories loaded from the server and lets the user pick one, type
 * details and a contact, and optionally attach a photo before submitting. The photo path runs from
 * camera or album, to a crop, to a resized upload whose returned server path is kept in img.
 * Submission goes to the evaluation-report endpoint when the "report_type" extra is non-empty, and
 * to the general report endpoint otherwise. The adapter writes the chosen category id into
 * report_type, and the submit button reads it. The capture and crop Uris are saved across
 * recreation so camera and crop results can still be matched up.
 */
package com.cn.elvanor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CommonResponse;
import com.cn.elvanor.api.bean.response.ReportResponse;
import com.cn.elvanor.api.bean.response.TestResponse;
import com.cn.elvanor.api.bean.response.UploadResponse;
import com.cn.elvanor.databinding.ActivityReportBinding;
import com.cn.elvanor.tools.CommomDialog;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.GetPathVideo;
import com.cn.elvanor.tools.ImageUtils;
import com.cn.elvanor.tools.MyBottomSheetDialog;
import com.cn.elvanor.tools.PhotoTools;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReportActivity extends BaseActivity<ActivityReportBinding>{

    private Context context;
    /**
     * Backing list for the category grid; MyAdapter receives this same instance, so selection
     * flags set by taps live on these items. It is cleared and refilled on every successful load.
     */
    private List<ReportResponse.DataBean> repolist = new ArrayList<>();

    /**
     * -1 means no category is selected, and submission is blocked while it holds that value; the
     * adapter sets it to the tapped item's id or back to -1 on deselect.
     */
    private int report_type = -1;

    /**
     * uriPath is the camera output that becomes the crop input on TAKE_PHOTO; uriPathCr is the
     * crop output read on CROP_PHOTO.
     */
    private Uri uriPath,uriPathCr;
    /**
     * Server path of the last successful upload; empty until one succeeds, and sent unchanged by
     * either submission branch.
     */
    private String img = "";

    /**
     * Filled from the "jtype" extra and sent only on the general report path.
     */
    private String jtype ="";
    /**
     * 非空时走评价举报接口，并作为type提交
     */
    private String reportTypeComment = "";
    /**
     * 对应评价接口所需要的多传的evaluationId
     */
    private String evaluationId = "";

    /**
     * Order matters: the binding must exist before initView touches views, and initView sets
     * reportTypeComment, which repoData then branches on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_report);
        jtype =getIntent().getStringExtra("jtype");
        context =this;
        // The activity can be recreated while the camera or cropper is in front, so the Uris saved
        // in onSaveInstanceState are restored here for onActivityResult.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            uriPathCr = savedInstanceState.getParcelable("uriPathCr");
        }
        initView();
        repoData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
        outState.putParcelable("uriPathCr", uriPathCr);
    }

    private void initView(){
        // A missing extra yields null, which TextUtils.isEmpty treats as empty, so the general
        // report endpoint is chosen.
        reportTypeComment = getIntent().getStringExtra("report_type");
        evaluationId = getIntent().getStringExtra("evaluation_id");
        binding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows the raw length, e.g. 12 characters shows "12/140字". Reaching
                // 140 only shows a warning; this code does not trim the text.
                binding.textView1.setText(String.valueOf(s.length()) + "/140字");
                if (s.length() >= 140){
                    showTip("上限了，亲");
                }
            }
        });
        binding.jbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category is checked before details; the contact field is not required.
                if (report_type == -1){
                    showTip("请选择举报类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.editText1.getText().toString())){
                    showTip("请输入详细内容");
                    return;
                }
                report();
            }
        });
        binding.jbImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgDialog();
            }
        });
    }

    /**
     * Shows a progress dialog, then submits through one of two endpoints. Each response callback
     * dismisses the dialog before acting on the status.
     */
    private void report(){
        //加loading
        SYSDiaLogUtils.showProgressDialog(this,SYSDiaLogUtils.SYSDiaLogType.IosType,"提交中...",false,new DialogInterface.OnCancelListener(){
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Evaluation mode sends a field map that includes the evaluation id. The else branch
        // passes positional arguments, including jtype and the "id" extra.
        if (!TextUtils.isEmpty(reportTypeComment)) {
            Map<String, String> map = new HashMap<>();
            map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
            map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
            map.put("type", reportTypeComment);
            map.put("report_type", report_type + "");
            map.put("evaluation_id", evaluationId);
            map.put("tel",binding.contact.getText().toString().trim());
            map.put("content",binding.editText1.getText().toString().trim());
            map.put("img",img);
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addEvalreport(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    SYSDiaLogUtils.dismissProgress();
                    // Each endpoint has its own response type, so this branch casts to
                    // CommonResponse and the other to TestResponse.
                    CommonResponse response = (CommonResponse) baseResponse;
                    // Status 1 opens a confirmation dialog whose positive button also closes this
                    // screen. Any other status shows the server message and leaves the form filled
                    // in for another try.
                    if (response.getStatus() == 1) {
                        new CommomDialog(mContext, R.style.dialog, "感谢您的反馈，我们将尽快核实信息，给你带来的不便敬请谅解!", 2,
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (!confirm) {
                                            dialog.dismiss();
                                        } else {

                                            dialog.dismiss();
                                            finish();
                                        }
                                    }
                                }).setNegativeButton("").setPositiveButton("知道啦").setTitle("提交成功！").initSetGone(true).show();
                    } else {
                        showTip(response.getMsg());
                    }
                    return null;
                }
            });
        }else {

            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addReport(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), jtype, report_type, getIntent().getStringExtra("id"), binding.contact.getText().toString().trim(), binding.editText1.getText().toString().trim(), img, "5"), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    SYSDiaLogUtils.dismissProgress();
                    TestResponse response = (TestResponse) baseResponse;
                    if (response.getStatus() == 1) {
                        new CommomDialog(context, R.style.dialog, "感谢您的反馈，我们将尽快核实信息，给你带来的不便敬请谅解!", 2,
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (!confirm) {
                                            dialog.dismiss();
                                        } else {

                                            dialog.dismiss();
                                            finish();
                                        }
                                    }
                                }).setNegativeButton("").setPositiveButton("知道啦").setTitle("提交成功！").initSetGone(true).show();
                    } else {
                        showTip(response.getMsg());
                    }
                    return null;
                }
            });
        }
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("举报");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both branches call repoData; evaluation mode adds token and session_id. On status 1 the list
     * is refilled and a 4-column grid with a new adapter is installed; otherwise the grid stays as
     * it was.
     */
    private void repoData(){
        if (!TextUtils.isEmpty(reportTypeComment)){
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().repoData(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    ReportResponse response = (ReportResponse) baseResponse;
                    if (response.getStatus() == 1){
                        // Clearing first keeps a repeat load from appending duplicate categories.
                        if (repolist.size() >0 ){
                            repolist.clear();
                        }
                        repolist.addAll(response.getData());
                        binding.inRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
                        binding.inRecycler.setAdapter(new ReportActivity.MyAdapter(repolist));
                    }
                    return null;
                }
            });
        }else {
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().repoData(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    ReportResponse response = (ReportResponse) baseResponse;
                    if (response.getStatus() == 1){
                        if (repolist.size() >0 ){
                            repolist.clear();
                        }
                        repolist.addAll(response.getData());
                        binding.inRecycler.setLayoutManager(new GridLayoutManager(context, 4));
                        binding.inRecycler.setAdapter(new ReportActivity.MyAdapter(repolist));
                    }
                    return null;
                }
            });
        }

    }

    /**
     * The camera path checks permissions first and keeps the returned Uri, because the camera
     * result carries no image Uri of its own here. The album path stores nothing, since its result
     * intent carries the picked Uri.
     */
    private void ImgDialog() {
        new MyBottomSheetDialog(context).build().setFirstItem("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.lacksPermissions(context)) {
                    showTip("您还没有开通相机权限,请开通权限");
                } else {
                    uriPath = PhotoTools.takePhoto(ReportActivity.this);
                }
            }
        }).setSecondItem("从手机相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTools.getImageFromAlbum(ReportActivity.this);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first two cases hand the image to the cropper and keep its output Uri. The
        // CROP_PHOTO case then displays, resizes, uploads and deletes that cropped file.
        if (requestCode == PhotoTools.CHOOSE_PHOTO && resultCode == RESULT_OK) {
            uriPathCr = PhotoTools.startPhoneZoom(data.getData(), this);
        }
        if (requestCode == PhotoTools.TAKE_PHOTO && resultCode == RESULT_OK) {
            //裁切图片
            uriPathCr = PhotoTools.startPhoneZoom(uriPath, this);
        }
        if (requestCode == PhotoTools.CROP_PHOTO && resultCode == RESULT_OK) {
            // Shows the local crop at once; httpFile later replaces it with the server image on
            // success.
            binding.jbImg.setImageURI( "file://" + GetPathVideo.getPath(this, uriPathCr));
            // Decodes with an 800 by 800 requested size instead of full resolution before saving
            // the upload copy.
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, uriPathCr), 800, 800);
            try {
                File path = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(path);
                // Deleting the crop is safe for the upload because httpFile reads the separate
                // copy written by saveFile.
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPathCr), this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片处理失败,请重试");
            }
        }
    }

    /**
     * Builds multipart parts keyed by form name. The file key embeds a closing quote and filename
     * so the generated Content-Disposition reads as name "file" with a filename, e.g.
     * file";filename="icon.jpg.
     */
    private void httpFile(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        map.put("filename", Constants.toreRequestBody("default"));
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse response = (UploadResponse) baseResponse;
                if (response.getStatus() == 1){
                    showTip("上传成功");
                    // img changes only on success, so a submit sent before this callback returns
                    // carries the previous value.
                    img = response.getData().getShow_path();
                    binding.jbImg.setImageURI(img);
                }else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Single-select toggle grid over the shared category list; selection is stored on the items
     * and mirrored into report_type.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ReportResponse.DataBean> moreList;

        public MyAdapter(List<ReportResponse.DataBean> list) {
            this.moreList =list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // hold the inflated view.
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public  void  onBindViewHolder(RecyclerView.ViewHolder holder,  final int position) {
            //初使化控件
            TextView name = (TextView) holder.itemView.findViewById (R.id.name);
            name.setText(moreList.get(position).getValue());
            // Highlight and text color follow the item's isChose flag, so rebinding after any tap
            // redraws the current selection.
            if (moreList.get(position).isChose()){
                name.setBackgroundResource(R.drawable.shape_yell);
                name.setTextColor(context.getResources().getColor(R.color.color_home_chose));
            }else {
                name.setBackgroundResource(R.drawable.text_background);
                name.setTextColor(context.getResources().getColor(R.color.color_home_no));
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an unselected item selects it and clears every item with a different
                    // id. Tapping the selected one clears it and resets report_type to -1. With
                    // ids 3, 7, 9: tap 7 gives report_type 7 with 3 and 9 cleared; tapping 7 again
                    // gives -1.
                    if (!moreList.get(position).isChose()){
                        moreList.get(position).setChose(true);
                        report_type =moreList.get(position).getId();
                        for (int i =0;i<moreList.size();i++){
                            if (report_type !=moreList.get(i).getId()){
                                moreList.get(i).setChose(false);
                            }
                        }
                    }else {
                        moreList.get(position).setChose(false);
                        report_type = -1;
                    }
                    // A full refresh is needed because the previously highlighted cell may be
                    // anywhere in the grid.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }

}
