/*
 * Runs the real-name verification screen. On opening it asks the server for the member's current
 * status and shows either the entry form or a review panel. Each of the three ID-photo slots opens
 * a camera-or-album chooser. The picked image is shrunk, saved and uploaded, and the name the
 * server saves it under is kept for that slot. Submitting sends the name, ID number and the three
 * saved names together. The shared `type` field links the tapped slot to both the activity result
 * and the upload callback, and it survives activity recreation.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AuthEmBeanResponse;
import com.cn.elvanor.api.bean.response.MemberResponse;
import com.cn.elvanor.api.bean.response.UploadResponse;
import com.cn.elvanor.databinding.ActivityUserAuthBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.GetPathVideo;
import com.cn.elvanor.tools.ImageUtils;
import com.cn.elvanor.tools.MyBottomSheetDialog;
import com.cn.elvanor.tools.PhotoTools;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.NormalTextDialog;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@EnableDragToClose()
public class UserAuthActivity extends BaseActivity<ActivityUserAuthBinding> {
    private Context context;
    /**
     * Holds the camera output location returned when a photo is taken. It is read back in the
     * TAKE_PHOTO result, so it must outlive the trip to the camera.
     */
    private Uri uriPath;
    /**
     * Identifies the photo slot being filled: 0 is the front of the ID card, 1 the back, and 2 the
     * hand-held photo. Each slot's tap handler sets it before the chooser opens.
     */
    private int type = 0;
    //身份证正面
    private String zStr = "";
    //身份证反面
    private String fStr = "";
    //手持身份证照片
    private String rStr = "";

    @Override
    void initTile() {
        binding.titleBar.title.setText("实名认证");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is built with `initBinding` before `initView`, because `initView` reads
        // `binding`.
        Snake.host(this);
        initBinding(R.layout.activity_user_auth);
        context = this;
        // The camera may run long enough for this activity to be recreated. Restoring `uriPath`
        // and `type` here lets the later result find the photo and the right slot.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            type = savedInstanceState.getInt("type", 0);
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
        outState.putInt("type", type);
    }

    private void initDi(String emil) {
        NormalTextDialog dialog = new NormalTextDialog(this);
        dialog.show();
        String sTr = "已超过验证次数上限！请将以下信息发送邮件至" + emil;
        SpannableString spannableString = new SpannableString(sTr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#468EF9"));
        // The prefix before the address is 21 characters long: nine for the limit phrase, one for
        // the full-width exclamation mark, and eleven for the instruction. Starting the span at 21
        // colours only the email address.
        spannableString.setSpan(colorSpan, 21, sTr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The body lists what the user must email: their name, both sides of the ID card, and the
        // hand-held photo.
        dialog.setData(true, spannableString, "1.姓名\n2.身份证正反面照片\n3.手持身份证拍摄的照片");

    }

    private void initView() {
        // The status request goes out first, so the form or review panel is chosen while the click
        // listeners are being attached.
        initmAuth();
        binding.authZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                ImgDialog();
            }
        });

        binding.authF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                ImgDialog();
            }
        });

        binding.authRentou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                ImgDialog();
            }
        });

        binding.authCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For album picks, the image location comes from the returned intent's data. For camera
        // shots, it comes from `uriPath`.
        if (requestCode == PhotoTools.CHOOSE_PHOTO && resultCode == RESULT_OK) {
            Uri fromFile = data.getData();
            if (type == 0) {
                // The local file is shown right away as a preview. If the upload succeeds, the
                // preview is replaced by the server's display path.
                binding.authZ.setImageURI("file://" + GetPathVideo.getPath(this, fromFile));
            } else if (type == 1) {
                binding.authF.setImageURI("file://" + GetPathVideo.getPath(this, fromFile));
            } else if (type == 2) {
                binding.authRentou.setImageURI("file://" + GetPathVideo.getPath(this, fromFile));
            }
            // The image is decoded at a reduced sample size bounded by 480 by 800 before it is
            // saved and uploaded. Each pick reuses the file name `icon.jpg`.
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, fromFile), 480, 800);
            try {
                File file = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(file);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片上传失败，请重新选择");
            }

        }
        if (requestCode == PhotoTools.TAKE_PHOTO && resultCode == RESULT_OK) {
            if (type == 0) {
                binding.authZ.setImageURI("file://" + GetPathVideo.getPath(this, uriPath));
            } else if (type == 1) {
                binding.authF.setImageURI("file://" + GetPathVideo.getPath(this, uriPath));
            } else if (type == 2) {
                binding.authRentou.setImageURI("file://" + GetPathVideo.getPath(this, uriPath));
            }

            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, uriPath), 480, 800);
            try {
                File file = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(file);

                // The camera original is deleted only after `saveFile` and `httpFile` return
                // without throwing. If either throws, the photo stays.
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPath), this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片上传失败，请重新选择");
            }
        }

    }

    private void ImgDialog() {
        new MyBottomSheetDialog(context).build()
                .setFirstItem("拍照", v -> {
                    // `takePhoto` returns where the camera will write, and this is stored for the
                    // TAKE_PHOTO branch. The album path needs nothing stored, because its location
                    // comes back in the intent.
                    uriPath = PhotoTools.takePhoto(UserAuthActivity.this);
                }).setSecondItem("从手机相册选择", v -> {
            PhotoTools.getImageFromAlbum(UserAuthActivity.this);
        }).show();
    }

    /**
     * 提交
     */
    private void initData() {
        // Only the name and ID number are checked here. The three photo fields are sent as they
        // stand: an uploaded saved name, one restored from a rejected application, or their
        // initial values.
        if (TextUtils.isEmpty(binding.authName.getText().toString().trim())) {
            showTip("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.cardCode.getText().toString().trim())) {
            showTip("请输入身份证号");
            return;
        }

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().member(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), zStr, fStr, binding.authName.getText().toString().trim(), binding.cardCode.getText().toString().trim(), rStr), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                AuthEmBeanResponse authEmBeanResponse = (AuthEmBeanResponse) baseResponse;
                // Status 1 means the application was accepted, so the message is shown and the
                // screen closes. Status 2 means the attempt limit was reached, so the dialog shows
                // the email address returned in `data`. Any other status shows only the message.
                if (authEmBeanResponse.getStatus() == 1) {
                    showTip(authEmBeanResponse.getMsg());
                    finish();
                } else if (authEmBeanResponse.getStatus() == 2) {
                    initDi(authEmBeanResponse.getData().getEmail());
                } else {
                    showTip(authEmBeanResponse.getMsg());
                }
                return null;
            }
        });
    }

    private void httpFile(File iconFile) {
        // The slot is copied at call time because `type` can change if the user taps another slot
        // before this upload's response arrives.
        final int slot = type;
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        // The server is sent the fixed label `card` with each upload, whichever slot the photo
        // belongs to.
        maps.put("filename", Constants.toreRequestBody("card"));
        // The key contains quote characters. When it is written into a quoted part name, it
        // produces a part named `file` followed by a filename attribute set to the saved file's
        // name.
        maps.put("file\";filename=\"" + iconFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), iconFile));

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), maps), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse uploadResponse = (UploadResponse) baseResponse;
                if (uploadResponse.getStatus() == 1) {
                    // slot is taken from type when the upload started, so it names the slot that
                    // was picked for this file.
                    if (slot == 0) {
                        showTip("身份证正面上传成功！");
                        // The server's saved name, not the local path, is what `initData` later
                        // submits for this slot.
                        zStr = uploadResponse.getData().getSave_name();
                        binding.authZ.setImageURI(uploadResponse.getData().getShow_path());
                    } else if (slot == 1) {
                        showTip("身份证反面上传成功！");
                        fStr = uploadResponse.getData().getSave_name();
                        binding.authF.setImageURI(uploadResponse.getData().getShow_path());
                    } else if (slot == 2) {
                        showTip("手持身份证证件照上传成功");
                        rStr = uploadResponse.getData().getSave_name();
                        binding.authRentou.setImageURI(uploadResponse.getData().getShow_path());
                    }
                } else {
                    // If the upload fails, the slot keeps its local preview, and its saved-name
                    // field keeps whatever it held before.
                    showTip(uploadResponse.getMsg());
                }
                return null;
            }
        });

    }

    /**
     * 认证信息
     */
    private void initmAuth() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().mAuth(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                MemberResponse memberResponse = (MemberResponse) baseResponse;
                if (memberResponse.getStatus() == 1) {
                    // The member status arrives as a string code. A value other than 0 to 3
                    // matches no case and leaves the layout as the XML declares it.
                    switch (memberResponse.getData().getStatus()) {
                        case "0":
                            /**未实名*/
                            binding.layAll.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            /**认证成功*/
                            binding.layAll.setVisibility(View.GONE);
                            binding.layAudit.setVisibility(View.VISIBLE);
                            // Once approved, the audit detail text is hidden and the approved icon
                            // and label are shown instead.
                            binding.auditContent.setVisibility(View.GONE);
                            binding.auditDes.setText("已审核通过");
                            binding.auditImg.setImageResource(R.mipmap.audit_two);
                            break;
                        case "2":
                            /**审核中*/
                            binding.layAll.setVisibility(View.GONE);
                            // While under review, the form is hidden and the audit panel is shown
                            // with its default content.
                            binding.layAudit.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            /**驳回，认证失败*/
                            binding.layAll.setVisibility(View.VISIBLE);
                            binding.layAudit.setVisibility(View.GONE);
                            binding.authDes.setVisibility(View.VISIBLE);
                            binding.authDes.setText("审核未通过，驳回原因：" + memberResponse.getData().getReason_msg());

                            showTip("认证失败");
                            // A rejected application pre-fills the form with the details the
                            // server holds. The user sees the reason and can correct only what is
                            // wrong.
                            binding.authName.setText(memberResponse.getData().getReal_name());
                            binding.cardCode.setText(memberResponse.getData().getId_card());
                            binding.authZ.setImageURI(memberResponse.getData().getCardImgis());
                            binding.authF.setImageURI(memberResponse.getData().getCardImgthe());
                            binding.authRentou.setImageURI(memberResponse.getData().getCardImghold());
                            // Restoring the three saved names lets a resubmission reuse the
                            // earlier photos without uploading them again. A new upload to a slot
                            // overwrites that slot's value.
                            zStr = memberResponse.getData().getCardImgisPath();
                            fStr = memberResponse.getData().getCardImgthePath();
                            rStr = memberResponse.getData().getCardImgholdPath();
                            break;
                    }

                } else {
                    showTip(memberResponse.getMsg());
                }
                return null;
            }
        });
    }
}
