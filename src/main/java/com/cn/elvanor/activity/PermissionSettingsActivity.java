/*
 * Shows the current grant state of five permission groups and sends the user to the system
 * settings for any that are missing. Each time the activity resumes, checkPermission asks
 * ContextCompat for every group and writes one of two labels with setText. onClick reads the shown
 * label back and compares it with "去设置", so the label text is the only state the clicks use. A
 * missing permission opens settings through JumpPermissionManagement.GoToSetting, and a granted
 * one only shows a tip.
 */
package com.cn.elvanor.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.ActivityPermissionSettingsBinding;
import com.cn.elvanor.tools.JumpPermissionManagement;
import com.cn.elvanor.tools.OnMultiClickListener;

/**
 * 隐私设置 权限设置
 */
public class PermissionSettingsActivity extends BaseActivity<ActivityPermissionSettingsBinding> implements View.OnClickListener{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_permission_settings);
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("隐私设置");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // All five rows share this activity's onClick, which tells them apart by view id.
        binding.locationTv.setOnClickListener(this);
        binding.cameraTv.setOnClickListener(this);
        binding.fileTv.setOnClickListener(this);
        binding.phoneTv.setOnClickListener(this);
        binding.bookTv.setOnClickListener(this);
    }

    /**
     * Only calls super; the label refresh happens in onResume.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this covers the first display and every
        // return from the settings screen.
        checkPermission();
    }

    private void checkPermission() {
        //定位
        if (lacksPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            setText(binding.locationTv, false);
        } else {
            setText(binding.locationTv, true);
        }
        //相机
        if (lacksPermissions(android.Manifest.permission.CAMERA)) {
            setText(binding.cameraTv, false);
        } else {
            setText(binding.cameraTv, true);
        }
        //文件
        if (lacksPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            setText(binding.fileTv, false);
        } else {
            setText(binding.fileTv, true);
        }
        //电话
        if (lacksPermissions(android.Manifest.permission.CALL_PHONE)) {
            setText(binding.phoneTv, false);
        } else {
            setText(binding.phoneTv, true);
        }
        //通讯录
        if (lacksPermissions(android.Manifest.permission.READ_CONTACTS)) {
            setText(binding.bookTv, false);
        } else {
            setText(binding.bookTv, true);
        }
    }

    /**
     * flag true means granted. The "去设置" text must match the string that onClick compares against,
     * or taps on missing permissions stop opening settings.
     */
    private void setText(TextView tv, boolean flag) {
        if (flag) {
            tv.setText("已开启");
            tv.setTextColor(Color.parseColor("#999999"));
        } else {
            tv.setText("去设置");
            tv.setTextColor(Color.parseColor("#666666"));
        }
    }

    private void goSetting(){
        JumpPermissionManagement.GoToSetting(this);
    }


    @Override
    public void onClick(View v) {
        // An id not listed below matches no case and is ignored.
        switch (v.getId()) {
            case R.id.location_tv: //定位权限
                // Because the label is compared rather than the permission, a change made
                // elsewhere only shows up here after the next onResume.
                if (TextUtils.equals(binding.locationTv.getText().toString(), "去设置")) {
                    goSetting();
                } else {
                    showTip("已开启");
                }
                break;
            case R.id.camera_tv:  //相机权限
                if (TextUtils.equals(binding.cameraTv.getText().toString(), "去设置")) {
                    goSetting();
                } else {
                    showTip("已开启");
                }
                break;
            case R.id.file_tv:   //文件存储
                if (TextUtils.equals(binding.fileTv.getText().toString(), "去设置")) {
                    goSetting();
                } else {
                    showTip("已开启");
                }
                break;
            case R.id.phone_tv:   //电话
                if (TextUtils.equals(binding.phoneTv.getText().toString(), "去设置")) {
                    goSetting();
                } else {
                    showTip("已开启");
                }
                break;
            case R.id.book_tv:   //通讯录
                if (TextUtils.equals(binding.bookTv.getText().toString(), "去设置")) {
                    goSetting();
                } else {
                    showTip("已开启");
                }
                break;
        }
    }

    /**
     * 判断授权
     */
    private boolean lacksPermission(String permission) {
        // True only when the result equals PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * 判断是否缺少任一权限
     */
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission. For example, with (WRITE, READ), WRITE granted and
        // READ denied, the first check is false, the second is true, and the method returns true.
        // With no arguments the loop is skipped and it returns false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        // Reached only when every listed permission passed the check.
        Log.e("TAG", "-------权限已开启");
        return false;
    }

}
