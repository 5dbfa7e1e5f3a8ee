/*
 * Builds or edits a part-time strategy article: type, title, content and a cover image. With
 * intent type "2", gArtedit loads the article named by aid and fills the form, cid and save_name.
 * The cover goes camera or album, then crop, then an 800×800-bounded compress, then httpFile,
 * whose reply sets save_name. release checks the fields and sends uArtadd with aid, which is empty
 * for a new article, then opens MyStrategyActivity. uriPath and uriPathCr survive recreation,
 * since the camera or cropper may run while this activity is destroyed.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ArticleEditResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.api.bean.response.UploadResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.ActivityReleaseStrategyBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.GetPathVideo;
import com.cn.elvanor.tools.ImageUtils;
import com.cn.elvanor.tools.MyBottomSheetDialog;
import com.cn.elvanor.tools.PhotoTools;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReleaseStrategyActivity extends BaseActivity<ActivityReleaseStrategyBinding> {

    private Context context;
    /**
     * uriPath is the camera output target recorded by takePhoto; uriPathCr is the crop output used
     * when the crop returns.
     */
    private Uri uriPath, uriPathCr;
    /**
     * save_name is the server's name for the uploaded or loaded image and is required by release;
     * cid is the chosen type id.
     */
    private String save_name, cid;
    /**
     * Stays empty for a new article; the same uArtadd call then acts as an add rather than an
     * edit.
     */
    private String aid = "";//修改文章id

    @Override
    void initTile() {
        binding.titleBar.title.setText("发布兼职攻略");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_release_strategy);
        context = this;
        // Restores both URIs so the camera and crop results can still be found after the activity
        // was recreated.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            uriPathCr = savedInstanceState.getParcelable("uriPathCr");
        }
        // Type "2" means edit mode: the article id comes from the intent and its details are
        // loaded before the form is used.
        if (getIntent().getStringExtra("type").equals("2")) {//修改
            aid = getIntent().getStringExtra("aid");//文章id
            gArtedit(aid);
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
        outState.putParcelable("uriPathCr", uriPathCr);
    }

    private void initView() {
        binding.strategyType.setOnClickListener(new View.OnClickListener() {//攻略意向
            @Override
            public void onClick(View v) {
                // Request code 1 marks the type picker result handled in onActivityResult.
                startActivityForResult(new Intent(context, StrategyIntentActivity.class), 1);
            }
        });
        binding.strategyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgDialog();
            }
        });
        binding.releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled without checking resultCode; an empty name leaves the current type and cid
        // unchanged.
        if (requestCode == 1) {//攻略意向
            if (!data.getStringExtra("name").equals("")) {
                binding.typeText.setText(data.getStringExtra("name"));
                cid = data.getStringExtra("cid");
            }
        }
        // Album results crop the picked URI, while camera results crop uriPath, because the camera
        // writes to that file and returns no URI here.
        if (requestCode == PhotoTools.CHOOSE_PHOTO && resultCode == RESULT_OK) {//相册返回
            uriPathCr = PhotoTools.startPhoneZoom(data.getData(), this);//相册返回调用裁剪
        }
        if (requestCode == PhotoTools.TAKE_PHOTO && resultCode == RESULT_OK) {//相机返回
            uriPathCr = PhotoTools.startPhoneZoom(uriPath, this);//相机返回调用裁剪
        }
        if (requestCode == PhotoTools.CROP_PHOTO && resultCode == RESULT_OK) {//裁剪返回
            // The cropped file is previewed locally first, then decoded at 800×800 bounds, saved
            // as "icon.jpg" and uploaded; the cropped file is deleted only if saving and starting
            // the upload do not throw.
            binding.strategyImg.setImageURI("file://" + GetPathVideo.getPath(this, uriPathCr));
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, uriPathCr), 800, 800);//压缩图片
            try {
                httpFile(ImageUtils.saveFile(bitmap, "icon.jpg"));
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPathCr), this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片处理失败,请重试");
            }

        }
    }

    private void httpFile(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        map.put("filename", Constants.toreRequestBody("article_small"));
        // The map key puts a filename attribute after the field name "file", e.g.
        // file";filename="icon.jpg, so the image part goes out with its file name.
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse bean = (UploadResponse) baseResponse;

                // On status 1 the stored name is replaced and the preview switches from the local
                // file to the server's show path.
                if (bean.getStatus()==1) {
                    showTip("上传成功");
                    save_name = bean.getData().getSave_name();
                    binding.strategyImg.setImageURI(bean.getData().getShow_path());
                }else{
                    showTip(bean.getMsg());
                }
                return null;
            }
        });
    }

    private void ImgDialog() {//图片选择
        new MyBottomSheetDialog(context).build()
                .setFirstItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//调用相机拍照
                        // Without the required permissions only a tip is shown; otherwise the
                        // returned URI is kept for the camera result.
                        if (Constants.lacksPermissions(context)) {
                            showTip("您还没有开通相机权限,请开通权限");
                        } else {
                            uriPath = PhotoTools.takePhoto(ReleaseStrategyActivity.this);
                        }
                    }
                })
                .setSecondItem("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//跳转系统相册
                        PhotoTools.getImageFromAlbum(ReleaseStrategyActivity.this);
                    }
                }).show();
    }

    private void release() {
        // Checks stop at the first empty field; the image counts as present only once save_name is
        // set by an upload or by gArtedit.
        if (TextUtils.isEmpty(binding.typeText.getText().toString().trim())) {
            showTip("请选择攻略类型");
            return;
        }
        if (TextUtils.isEmpty(binding.strategyTitle.getText().toString().trim())) {
            showTip("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(binding.strategyContent.getText().toString().trim())) {
            showTip("请输入攻略详情");
            return;
        }
        if (TextUtils.isEmpty(save_name)) {
            showTip("请上传图片");
            return;
        }
        // Sends token, session id, title, cid, save_name, content, aid and the app version code;
        // on status 1 it opens the user's strategy list and closes this form.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().uArtadd(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                binding.strategyTitle.getText().toString().trim(),
                cid, save_name, binding.strategyContent.getText().toString().trim(), aid, "" + Constants.getVersionCode(AppContext.getInstance().mContext)), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse bean = (TestBeanResponse) baseResponse;
                if (bean.getStatus()==1) {
                    showTip(bean.getMsg());
                    startActivity(new Intent(ReleaseStrategyActivity.this, MyStrategyActivity.class));
                    finish();
                }else{
                    showTip(bean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Filling save_name from the existing image lets an edit be released without uploading again;
     * a status other than 1 leaves the form empty and shows nothing.
     */
    private void gArtedit(String aid) {//文章详情
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().gArtedit(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), aid, "" + Constants.getVersionCode(AppContext.getInstance().mContext)), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ArticleEditResponse bean = (ArticleEditResponse) baseResponse;
                if (bean.getStatus()==1) {
                    binding.typeText.setText(bean.getData().getType_name());
                    cid = bean.getData().getType_id();
                    binding.strategyTitle.setText(bean.getData().getTitle());
                    binding.strategyImg.setImageURI(bean.getData().getSmall_img());
                    binding.strategyContent.setText(bean.getData().getContent());
                    save_name = bean.getData().getSmall_img_name();
                }
                return null;
            }
        });
    }
}
