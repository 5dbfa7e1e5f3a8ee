/*
 * Shows one employer's contact card and lets the user dial its phone or save its WeChat QR image
 * to the gallery. onCreate calls initData, whose server response fills the views, adds rating
 * labels through addViews and stores the QR address in url. The download button reads url and
 * calls asyncGet, which fetches the image with OkHttp off the main thread. The bytes are posted to
 * handler, which decodes them and passes the bitmap to onSaveBitmap to write a JPEG and trigger a
 * media scan. Every failure along that path ends in the same failure toast.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.EnterpriseInformation;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.ActivityAuthInfoBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 招聘商详情信息
 */
public class AuthInfoActivity extends BaseActivity<ActivityAuthInfoBinding> {

    /**
     * The activity itself, kept so the handler's toasts and onSaveBitmap have a context outside
     * onCreate.
     */
    private Context context;
    /**
     * A new client is built on every download, so each tap gets its own client instead of sharing
     * one.
     */
    private OkHttpClient client;

    @Override
    void initTile() {
        binding.titleBar.title.setText("联系方式");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_auth_info);
        context = this;

        initData();
        binding.taskNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // url stays null until initData's response sets it, so a tap before the response
                // arrives shows the no-QR tip rather than starting a download.
                if (!TextUtils.isEmpty(url)) {
                    asyncGet(url);
                } else {
                    showTip("企业没有上传二维码");
                }
            }
        });
    }

    /**
     * The request carries the stored token and session_id, the intent extras com_uid, jtype and
     * jobs_id, an empty string and the app version code; ApiUtill runs it and hands the parsed
     * response to the callback, which casts it to EnterpriseInformation. Only status 1 updates the
     * screen; any other status leaves the layout's placeholders and shows no tip.
     */
    private void initData() {
        ApiUtill.Companion.getInstance()
                .getApi(AppRequest.INSTANCE.getApi().getComContact(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""), getIntent().getStringExtra("com_uid"), getIntent().getStringExtra("jtype"), getIntent().getStringExtra("jobs_id"), "", Constants.getVersionCode(AppContext.getInstance().mContext) + ""), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        EnterpriseInformation bean = (EnterpriseInformation) baseResponse;
                        if (bean.getStatus() == 1) {
                            // With no QR address the button is greyed and disabled, so it cannot
                            // be tapped at all.
                            if (TextUtils.isEmpty(bean.getData().getWechat_code())) {
                                binding.taskNo.setBackgroundResource(R.drawable.shape_give_re);
                                binding.taskNo.setTextColor(getResources().getColor(R.color.white));
                                binding.taskNo.setEnabled(false);
                            }

                            binding.iconUs.setImageURI(bean.getData().getLogo());
                            binding.authNames.setText(bean.getData().getCompanyname());
                            binding.starApp.setRating(Float.parseFloat(bean.getData().getGeval_scores()));
                            binding.starScore.setText(bean.getData().getGeval_scores() + "分");
                            binding.contact.setText(bean.getData().getContact());
                            binding.telephone.setText(bean.getData().getTelephone());
                            // Copied into a local variable so the anonymous listener below can
                            // capture it; the listener is attached only on a status-1 response, so
                            // before that the icon does nothing.
                            String telephone = bean.getData().getTelephone();
                            binding.weixin.setText(bean.getData().getWeixin());

                            binding.simWx.setImageURI(bean.getData().getWechat_code());
                            if (bean.getData().getCompany_audit().equals("1")) {
                                binding.authText.setVisibility(View.VISIBLE);
                            } else {
                                binding.authText.setVisibility(View.GONE);
                            }
                            // This is the value the taskNo listener checks and passes to asyncGet.
                            url = bean.getData().getWechat_code();
                            addViews(bean.getData().getCategory_geval());
                            //拨打电话
                            binding.mobileImg.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View arg0) {
                                    // ACTION_DIAL only opens the dialer with the number filled in,
                                    // for example "tel:" followed by the company number, and the
                                    // user still has to press call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + telephone));
                                    startActivity(intent);
                                }
                            });
                        }

                        return null;
                    }
                });

    }

    /**
     * Appends one label per rating category to allTags; a category named "A" with c_num 3 shows "A
     * 3", and with c_num 0 shows just "A". Labels are inflated without attaching, so allTags'
     * layout params are applied, and then added explicitly. Nothing clears allTags first, so every
     * call adds to the labels already there.
     */
    private void addViews(List<EnterpriseInformation.DataBean.CategoryGevalBean> category_geval) {
        for (int i = 0; i < category_geval.size(); i++) {
            TextView myText = (TextView) LayoutInflater.from(this).inflate(R.layout.item_label, binding.allTags, false);
            if (category_geval.get(i).getC_num() == 0) {
                myText.setText(category_geval.get(i).getC_name());
            } else {
                myText.setText(category_geval.get(i).getC_name() + " " + category_geval.get(i).getC_num());
            }

            binding.allTags.addView(myText);
        }
    }


    //下载二维码
    private void asyncGet(String bsaeurl) {
        // OkHttp runs both callbacks on a background thread, so neither touches views or toasts
        // directly; each outcome is sent to handler instead. The whole body is read into a byte
        // array in memory.
        client = new OkHttpClient();
        final Request request = new Request.Builder().get().url(bsaeurl).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(IS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message message = handler.obtainMessage();
                if (response.isSuccessful()) {
                    message.what = IS_SUCCESS;
                    message.obj = response.body().bytes();
                    handler.sendMessage(message);
                } else {
                    // The body is not consumed on this branch, so it is closed here to release the
                    // connection.
                    response.close();
                    handler.sendEmptyMessage(IS_FAIL);
                }
            }
        });
    }

    /**
     * Message codes shared between asyncGet and handler to tell success from failure.
     */
    private final int IS_SUCCESS = 1;
    private final int IS_FAIL = 0;
    private String url;

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, which is the
     * main thread, so handleMessage can show toasts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IS_SUCCESS:
                    byte[] data = (byte[]) msg.obj;
                    // decodeByteArray returns null when the bytes are not an image, for example an
                    // error page served with a success code, and that case is reported as a
                    // failure.
                    Bitmap bmpout = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bmpout == null) {
                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    //把文件插入到系统图库
                    onSaveBitmap(bmpout, context.getApplicationContext());
                // The success case falls through into this break, so only the toast shown by
                // onSaveBitmap appears.
                default:
                    break;
                case IS_FAIL:
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 保存图片到相册，并通知系统更新文件
     */
    private void onSaveBitmap(Bitmap bmp, Context context) {
        // Saves into one fixed folder under the external storage root; mkdir creates only that
        // single level. The file is named from the current time in milliseconds, so saves made at
        // different moments never overwrite each other. JPEG quality 100 is the highest setting.
        // Either exception shows the failure toast and returns before the media scan. The finally
        // block closes the stream again, which does nothing for a FileOutputStream that is already
        // closed.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file));
        // The scan broadcast makes the media scanner index the new file, so it shows up in the
        // gallery app.
        context.sendBroadcast(intent);
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * RecyclerView adapter that binds only each category's c_name into gridview_item rows; unlike
     * addViews it never shows the count.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<EnterpriseInformation.DataBean.CategoryGevalBean> moreList;

        public MyAdapter(List<EnterpriseInformation.DataBean.CategoryGevalBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used to wrap
            // the inflated view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView city_text = (TextView) holder.itemView.findViewById(R.id.tv_city);
            city_text.setText(moreList.get(position).getC_name());

        }

        @Override
        public int getItemCount() {
            // Row count comes straight from the list reference given to the constructor.
            return moreList.size();
        }
    }


}
