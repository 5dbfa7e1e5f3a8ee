/*
 * An Android screen that lets the signed-in user edit a profile: name, sex, birth date, city,
 * height, education, WeChat ID, specialty, avatar and WeChat QR code. initView fills the fields
 * from a UserInfoResponse.DataBean passed in the launching intent and wires every row. Pickers and
 * the city search write their results into fields (sex, date, cityId, city, liId), and
 * httpUserInfo reads those fields when Save is tapped. For photos, type chooses the target,
 * ImgDialog starts the camera or album, onActivityResult chains pick, then crop, then downscale,
 * and httpFile uploads the result. uriPath, uriPathCr and type survive activity recreation through
 * the saved-instance bundle.
 */
package com.cn.elvanor.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CommonResponse;
import com.cn.elvanor.api.bean.response.EducationResponse;
import com.cn.elvanor.api.bean.response.TestBeanResponse;
import com.cn.elvanor.api.bean.response.UploadResponse;
import com.cn.elvanor.api.bean.response.UserInfoResponse;
import com.cn.elvanor.databinding.ActivityUserInfoBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.GetPathVideo;
import com.cn.elvanor.tools.ImageUtils;
import com.cn.elvanor.tools.MyBottomSheetDialog;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.PhotoTools;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@EnableDragToClose
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {
    private PopupWindow taskPart = new PopupWindow();
    /**
     * Display labels for the education picker, filled in the same order as moreList, so a picker
     * index selects the matching entry in both lists.
     */
    private List<String> strs;
    /**
     * Education entries from the most recent httpIon response; patypeShow reads an entry's id from
     * here by picker index.
     */
    private List<EducationResponse.DataBean> moreList;
    private Context context;
    /**
     * Sent as the sex value on save: 1 when the user_man radio is checked, 2 when user_mo is
     * checked.
     */
    private int sex = 1;
    /**
     * City id and display name sent on save; they come from the incoming profile or from a
     * SearchCityActivity result.
     */
    private String cityId = "";
    private String city = "";

    /**
     * Copied from the incoming profile and sent back unchanged by httpUserInfo.
     */
    private String pId = "";

    /**
     * Birth date as year-month-day with no zero padding; httpUserInfo refuses to save while it is
     * empty.
     */
    private String date = "";
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // DatePicker months are 0-based, so month + 1 is stored: picking year 2000, month 0,
            // day 5 gives "2000-1-5".
            date = new StringBuffer().append(year).append("-").append(month + 1).append("-").append(dayOfMonth).toString();
            binding.userDate.setText(date);
        }
    };
    /**
     * Education id sent on save; it is set from the profile or by the education picker.
     */
    private String liId = "";
    /**
     * Replaced in initView by the profile from the intent; httpFile later updates its avatar after
     * a successful upload.
     */
    private UserInfoResponse.DataBean userBean = new UserInfoResponse.DataBean();

    public UserInfoActivity() {
        strs = new ArrayList<>();
        moreList = new ArrayList<>();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("个人资料");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.titleRight.setVisibility(View.VISIBLE);
        binding.titleBar.titleRight.setText("保存");
        binding.titleBar.titleRight.setTextColor(getResources().getColor(R.color.bk));
        binding.titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpUserInfo();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_user_info);
        context = this;
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
            uriPathCr = savedInstanceState.getParcelable("uriPathCr");
            type = savedInstanceState.getInt("type", 0);
        }
        initView();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriPath", uriPath);
        outState.putParcelable("uriPathCr", uriPathCr);
        outState.putInt("type", type);
    }

    private void initView() {
        // Requires a "userBean" extra. When the intent has no extras, getExtras() returns null and
        // the call throws.
        userBean = (UserInfoResponse.DataBean) getIntent().getExtras().getSerializable("userBean");
        pId = userBean.getPid();
        if (!TextUtils.isEmpty(userBean.getFullname())) {
            binding.userName.setText(userBean.getFullname());
            binding.userName.setSelection(userBean.getFullname().length());
        }
        // Any non-empty sex other than "1" is treated as 2, and the matching radio button is
        // checked.
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getSex())) {

            if (((UserInfoResponse.DataBean) userBean).getSex().equals("1")) {
                sex = 1;

                binding.userMan.setChecked(true);
                binding.userMo.setChecked(false);
            } else {
                sex = 2;

                binding.userMan.setChecked(false);
                binding.userMo.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getBirthdate())) {
            date = userBean.getBirthdate();
            binding.userDate.setText(((UserInfoResponse.DataBean) userBean).getBirthdate());
        }
        // The city id is copied only when the address text is non-empty, so the id and the name
        // are filled together.
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getAddess())) {
            cityId = ((UserInfoResponse.DataBean) userBean).getCity();
            city = ((UserInfoResponse.DataBean) userBean).getAddess();
            binding.userCity.setText(((UserInfoResponse.DataBean) userBean).getAddess());
        }
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getHeight())) {
            binding.userCm.setText(((UserInfoResponse.DataBean) userBean).getHeight());
        }
        // The education id is taken only when its display text exists, which keeps liId consistent
        // with the label shown.
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getEducation_cn())) {
            liId = ((UserInfoResponse.DataBean) userBean).getEducation();
            binding.userLi.setText(((UserInfoResponse.DataBean) userBean).getEducation_cn());
        }
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getAddess())) {
            binding.userCity.setText(((UserInfoResponse.DataBean) userBean).getAddess());
        }
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getWeixin())) {
            binding.userWx.setText(((UserInfoResponse.DataBean) userBean).getWeixin());
        }
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getSpecialty())) {
            binding.userDse.setText(((UserInfoResponse.DataBean) userBean).getSpecialty());
        }
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getAvatars())) {
            binding.iconUs.setImageURI(((UserInfoResponse.DataBean) userBean).getAvatars());
        }
        // The delete button appears only when a QR code is already set.
        if (!TextUtils.isEmpty(((UserInfoResponse.DataBean) userBean).getWechat_code())) {
            binding.userWxm.setImageURI(((UserInfoResponse.DataBean) userBean).getWechat_code());
            binding.delIv.setVisibility(View.VISIBLE);
        }
        binding.cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult recognises the returned city by result code 1001, not by
                // request code, so SearchCityActivity has to finish with that code.
                startActivityForResult(new Intent(context, SearchCityActivity.class), 1001);
            }
        });
        binding.dateLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the picker to the 120 years before today, from midnight of the same month
                // and day, up to now. The local date declared below hides the field of the same
                // name.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int mouth = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String dateString = (year - 120) + "-" + (mouth + 1) + "-" + day + " 00:00:00";
                Date date = null;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    date = simpleDateFormat.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The initial selection is 1 December 1998, because month 11 is December in the
                // 0-based DatePicker months.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, 1998, 11, 1);
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        });
        binding.liLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpIon();
            }
        });
        // Keeps sex in step with the radio group; a checked id other than these two leaves sex
        // unchanged.
        binding.userGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.user_man:
                        sex = 1;
                        break;
                    case R.id.user_mo:
                        sex = 2;
                        break;
                }
            }
        });
        binding.avatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is set before the dialog opens, so the later crop and upload steps
                // apply to the avatar.
                type = 0;
                ImgDialog();
            }
        });
        binding.userWxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the avatar row, but the image goes to the WeChat QR code.
                type = 1;
                ImgDialog();
            }
        });

        binding.delIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //确定删除微信二维码地址
                delWechatCode();
            }
        });
    }

    private Uri uriPath;
    private Uri uriPathCr;
    /**
     * Selects the target of the photo flow: 0 is the avatar, 1 is the WeChat QR code. It is set
     * before ImgDialog and read again in onActivityResult and when the upload starts, so it must
     * not change while a pick or crop is in progress.
     */
    private int type = 0; //0 头像  1微信二维码

    /**
     * The camera item opens only when Constants.lacksPermissions reports nothing missing, and the
     * URI it returns is kept for cropping later. The album item's picked URI comes back through
     * onActivityResult with CHOOSE_PHOTO.
     */
    private void ImgDialog() {
        new MyBottomSheetDialog(context).build().setFirstItem("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean perShow = Constants.lacksPermissions(context);
                if (!perShow) {
                    uriPath = PhotoTools.takePhoto(UserInfoActivity.this);
                } else {
                    showTip("您还没有开通相机权限,请开通权限");
                }

            }
        }).setSecondItem("从手机相册选择",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhotoTools.getImageFromAlbum(UserInfoActivity.this);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The city result is identified by result code alone, independent of the photo request
        // codes checked below.
        if (resultCode == 1001) {
            if (data != null) {
                cityId = data.getStringExtra("id");
                city = data.getStringExtra("name");
                binding.userCity.setText(data.getStringExtra("name"));
            }
        }

        // Both the album and the camera results go into a crop step. The album passes the returned
        // data URI, while the camera passes the uriPath saved at capture time, because the camera
        // writes to that URI.
        if (requestCode == PhotoTools.CHOOSE_PHOTO && resultCode == RESULT_OK) {
            uriPathCr = PhotoTools.startPhoneZoom(data.getData(), UserInfoActivity.this);
        }
        if (requestCode == PhotoTools.TAKE_PHOTO && resultCode == RESULT_OK) {
            uriPathCr = PhotoTools.startPhoneZoom(uriPath, UserInfoActivity.this);
        }
        // After cropping, the local file is shown as a preview in the target view. It is then
        // decoded downscaled toward 800x800, saved as icon.jpg and uploaded, and the cropped file
        // is deleted. Any exception along the way only shows a retry message.
        if (requestCode == PhotoTools.CROP_PHOTO && resultCode == RESULT_OK) {
            try {

                if (type == 0) {
                    binding.iconUs.setImageURI("file://" + GetPathVideo.getPath(UserInfoActivity.this, uriPathCr));

                } else {
                    binding.userWxm.setImageURI("file://" + GetPathVideo.getPath(UserInfoActivity.this, uriPathCr));

                }

                Bitmap bitmap;
                bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(UserInfoActivity.this, uriPathCr), 800, 800);
                File file = ImageUtils.saveFile(bitmap, "icon.jpg");
                httpFile(file);
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(UserInfoActivity.this, uriPathCr), UserInfoActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
                showTip("图片处理失败,请重试");
            }

        }

    }

    /**
     * slot records type when the upload starts, so the response updates the image that was
     * actually uploaded even if type changes before it arrives.
     */
    private void httpFile(File file) {
        final int slot = type;
        Map<String, RequestBody> map = new HashMap<>();
        // The multipart form carries the stored token and a filename field that tells the server
        // which slot this is: "avatar" or "wechat_code".
        map.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        if (type == 0) {
            map.put("filename", Constants.toreRequestBody("avatar"));
        } else if (type == 1) {
            map.put("filename", Constants.toreRequestBody("wechat_code"));
        }

        // The part name embeds a filename, so the file part's content-disposition reads name
        // "file" with filename "icon.jpg".
        String file_param = "file\";filename=\"" + file.getName();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        map.put(file_param, requestBody);

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse response = (UploadResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTip("上传成功");
                    // On success the server's show_path replaces the local preview. Only the
                    // avatar is written back into userBean; the QR branch updates just the view
                    // and shows the delete button.
                    if (slot == 0) {
                        binding.iconUs.setImageURI(response.getData().getShow_path());
                        userBean.setAvatars(response.getData().getShow_path());
                    } else if (slot == 1) {
                        binding.delIv.setVisibility(View.VISIBLE);
                        binding.userWxm.setImageURI(response.getData().getShow_path());
                    }
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Fetches the education options each time the row is tapped. Both lists are cleared first, so
     * repeated taps do not append duplicates.
     */
    private void httpIon() {
        if (moreList != null && moreList.size() > 0) {
            moreList.clear();
        }
        if (strs != null && strs.size() > 0) {
            strs.clear();
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().eion(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                EducationResponse response = (EducationResponse) baseResponse;
                if (response.getStatus() == 1) {
                    // strs is filled in the same order as moreList, which keeps each picker index
                    // pointing at the matching entry before the picker opens.
                    moreList.addAll(response.getData());
                    for (int i = 0; i < moreList.size(); i++) {
                        strs.add(moreList.get(i).getValue());
                    }
                    patypeShow();
                } else {
                    showTip(response.getMsg());
                }

                return null;
            }
        });
    }

    /**
     * Shows a single-column picker over strs. The chosen index options1 looks up the entry in
     * moreList, storing its id as a string in liId and showing its value.
     */
    private void patypeShow() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                liId = moreList.get(options1).getId() + "";
                binding.userLi.setText(moreList.get(options1).getValue());
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("学历选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setSubmitColor(getResources().getColor(R.color.bu_bg))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.video_gray))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.new_line))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(true)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不关闭
                .build();
        pvOptions.setPicker(strs);

        pvOptions.show();
    }

    /**
     * Validates the form and then posts the whole profile together with the stored token and
     * session_id. On success it shows the server message and closes the screen; otherwise it shows
     * the message and stays open.
     */
    private void httpUserInfo() {
        if (TextUtils.isEmpty(binding.userName.getText().toString().trim())) {
            showTip("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            showTip("请选择出生日期");
            return;
        }
        // Height is optional, but when given it must lie strictly between 130 and 250: 130 and 250
        // are rejected, while 131 and 249 pass.
        if (!TextUtils.isEmpty(binding.userCm.getText().toString().trim())) {
            int userCm = Integer.valueOf(binding.userCm.getText().toString().trim());
            if (userCm <= 130) {
                showTip("身高必须大于130cm");
                return;
            }
            if (userCm >= 250) {
                showTip("身高必须小于250cm");
                return;
            }
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                pId, binding.userName.getText().toString().trim(), date, sex,
                binding.userCm.getText().toString().trim(), liId, cityId, city, binding.userDse.getText().toString().trim(),
                binding.userWx.getText().toString().trim()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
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


    /**
     * Asks the server to remove the QR code using the stored token and session_id. Only on success
     * is the image cleared and the delete button hidden again.
     */
    private void delWechatCode() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().
                delWechatCode(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", "")),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        CommonResponse response = (CommonResponse) baseResponse;
                        if (response.getStatus() == 1) {
                            showTip(response.getMsg());
                            binding.userWxm.setImageURI("");
                            binding.delIv.setVisibility(View.GONE);
                        } else {
                            showTip(response.getMsg());
                        }
                        return null;
                    }
                });
    }
}
