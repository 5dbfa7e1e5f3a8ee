/*
 * Explains the five permissions the app uses, then hands off to login. initView marks
 * "look_permissiondes" as true, then fills five row bindings (per1 to per5) with an icon, a name
 * and a description. The confirm button opens LoginActivity, stores "firstlogin" as 1 and finishes
 * this activity, so back does not return here.
 */
package com.cn.elvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.ActivityPermissionDesBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;

/**
 * 应用权限
 */
public class PermissionDesActivity extends BaseActivity<ActivityPermissionDesBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_permission_des);
        initView();
    }

    /**
     * Left empty: this screen sets no title bar text or back handler.
     */
    @Override
    void initTile() {

    }

    private void initView() {
        // This is written before the user confirms, so just opening the screen marks it as seen.
        SharedPreferenceUtil.INSTANCE.put("look_permissiondes", true);
        binding.per1.iconIv.setImageResource(R.mipmap.per_location);
        binding.per1.perNameTv.setText("定位信息");
        binding.per1.perDesTv.setText("开启定位权限，方便在“附近兼职”推荐中定位当前所在城市，方便查询定位附近兼职等功能");
        binding.per2.iconIv.setImageResource(R.mipmap.per_camera);
        binding.per2.perNameTv.setText("使用相机");
        binding.per2.perDesTv.setText("开启相机使用权限，方便使用扫描证件、二维码等功能");
        binding.per3.iconIv.setImageResource(R.mipmap.per_file);
        binding.per3.perNameTv.setText("文件存储");
        binding.per3.perDesTv.setText("开启文件存储权限，方便使用保存、分享兼职信息等功能");
        binding.per4.iconIv.setImageResource(R.mipmap.per_phone);
        binding.per4.perNameTv.setText("电话");
        binding.per4.perDesTv.setText("开启电话使用权限，方便拨打客服电话及联系商家");
        binding.per5.iconIv.setImageResource(R.mipmap.per_book);
        binding.per5.perNameTv.setText("通讯录");
        binding.per5.perDesTv.setText("开启通讯录使用权限，方便读取联系人列表及详情");

        binding.confirmBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(PermissionDesActivity.this, LoginActivity.class));
                // "firstlogin" is stored through insert as an int, unlike the boolean stored above
                // through put.
                SharedPreferenceUtil.INSTANCE.insert("firstlogin",1);
                // Finishing after starting LoginActivity removes this screen from the back stack.
                finish();
            }
        });

    }
}
