/*
 * Collects a WeChat QR image and signs the user up for the task named by the id extra. The image
 * comes from the camera or the album, is decoded at a reduced size, saved as icon.jpg and
 * uploaded. The apply button separately posts the task id and opens the confirmation screen at
 * once. A successful apply shows a dialog with the returned code and WeChat number, and an RxBus
 * event of type 10 closes this screen. uriPath is the only state carried across a recreation, kept
 * so a camera result can still find its photo.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.NewsWxCodeResponse;
import com.cn.elvanor.api.bean.response.UploadResponse;
import com.cn.elvanor.databinding.ActivityWxCodeBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.GetPathVideo;
import com.cn.elvanor.tools.ImageUtils;
import com.cn.elvanor.tools.MyBottomSheetDialog;
import com.cn.elvanor.tools.PhotoTools;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.ApplyNewsView;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;

@EnableDragToClose
public class WxCodeActivity extends BaseActivity<ActivityWxCodeBinding> {


    private Context context;
    private String id;//任务id
    /**
     * Where the camera writes its photo. It is set before the camera opens and read back in
     * onActivityResult, which is why it is saved in onSaveInstanceState and restored in onCreate.
     */
    private Uri uriPath;
    /**
     * Bus subscription opened in onCreate and released in onDestroy. onCreate always creates it,
     * so it is non-null by the time onDestroy runs.
     */
    private Subscription rx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_wx_code);
        context = this;
        id = getIntent().getStringExtra("id");
        // The activity may be recreated while the camera app is in front, and restoring the value
        // here keeps the photo location for the TAKE_PHOTO result.
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
        }
        initView();
        rx = RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventType mLoginHintEvent) {
                        // Only type 10 is handled and other events are ignored. The button
                        // switches to its applied, non-clickable look and the screen then closes.
                        if (mLoginHintEvent != null)
                            if (mLoginHintEvent.getType() == 10) {
                                binding.wxApply.setBackgroundResource(R.drawable.shape_yell_news);
                                binding.wxApply.setTextColor(getResources().getColor(R.color.color_home_no));
                                binding.wxApply.setText("已报名");
                                binding.wxApply.setClickable(false);
                                binding.wxApply.setFocusable(false);
                                finish();
                            }
                    }
                });
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("确认联系方式");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        binding.imgWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImgDialog();

            }
        });

        binding.wxApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request and the confirmation screen start together, so ConfirmationActivity
                // does not wait for the apply reply. It receives the same task id as job_id, with
                // job_type online.
                initApply();
                startActivity(new Intent(mContext, ConfirmationActivity.class).putExtra("job_id",id)
                        .putExtra("job_type","online"));
            }
        });

    }


    private void ImgDialog() {

        new MyBottomSheetDialog(context)
                .build()
                .setFirstItem("拍照", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Album picks return their own uri in the result intent, so only the
                        // camera branch needs uriPath stored.
                        uriPath = PhotoTools.takePhoto(WxCodeActivity.this);
                    }
                })
                .setSecondItem("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoTools.getImageFromAlbum(WxCodeActivity.this);
                    }
                })
                .show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from reaching this finished activity and its views.
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册
        if (requestCode == PhotoTools.CHOOSE_PHOTO && resultCode == RESULT_OK) {

            Uri uri = data.getData();
            // The chosen image is resolved to a file path and shown in imgWx. It is then decoded
            // with a 480 by 800 target and written to icon.jpg, and that copy is what gets
            // uploaded.
            binding.imgWx.setImageURI("file://" + GetPathVideo.getPath(context, uri));
            Bitmap bm = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(context, uri), 480, 800);

            try {
                File file = ImageUtils.saveFile(bm, "icon.jpg");
                httpFile(file);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片上传失败，请重新选择");
            }
        }
        //相机
        if (requestCode == PhotoTools.TAKE_PHOTO && resultCode == RESULT_OK) {
            binding.imgWx.setImageURI("file://" + GetPathVideo.getPath(context, uriPath));
            Bitmap bm = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(context, uriPath), 480, 800);
            try {
                File file = ImageUtils.saveFile(bm, "icon.jpg");
                httpFile(file);
                // The original camera photo is removed after the upload call is made, since the
                // upload reads the saved icon.jpg copy rather than the photo.
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(context, uriPath), this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片上传失败，请重新选择");
            }
        }

    }

    private void httpFile(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        // The fixed filename field tags the upload as wechat_code, and the token travels as its
        // own text part.
        map.put("filename", Constants.toreRequestBody("wechat_code"));
        // The key carries quote characters so that, once placed inside a quoted name, the part
        // header reads name file with filename icon.jpg.
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse response = (UploadResponse) baseResponse;
                // Status 1 shows a fixed success tip. Any other status shows the server message,
                // and the preview stays on the chosen image either way.
                if (response.getStatus() == 1) {
                    showTip("上传成功");
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });

    }


    private void initApply() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        map.put("aid", id);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyNews(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                NewsWxCodeResponse response = (NewsWxCodeResponse) baseResponse;
                // Only status 1 opens the dialog, using code and wechat_num from data. Statuses 2,
                // 3 and 4, and any other value, all just show the server message.
                if (response.getStatus() == 1) {
                    showTip(response.getMsg());
                    initDia(response.getData().getCode(), response.getData().getWechat_num());
                } else if (response.getStatus() == 2) {
                    showTip("" + response.getMsg());
                }else if (response.getStatus()== 3){
                   showTip(""+response.getMsg());
                }else if (response.getStatus() == 4){
                    showTip(""+response.getMsg());
                }
                else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    private void initDia(String pdf, String wx) {
      // The dialog gets the code as its pdf argument and the WeChat number as wx.
      ApplyNewsView applyNewsView = new ApplyNewsView(context,pdf,wx);
      applyNewsView.showDialog();
    }

}
