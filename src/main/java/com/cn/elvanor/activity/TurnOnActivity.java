/*
 * Acts as a single host screen whose content is chosen by the launching intent's action string.
 * getFragment maps each known action to a fragment with fixed arguments, and any other action
 * falls back to MPartItemFragment with "2", "2". The title shows the "flag" extra when present and
 * the action otherwise. For one action the title bar shows a nearby icon that relaunches this same
 * activity with the action mapped to AMapFragment.
 */
package com.cn.elvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.ActivityTurnOnBinding;
import com.cn.elvanor.fragment.AMapFragment;
import com.cn.elvanor.fragment.HomeItemFragment;
import com.cn.elvanor.fragment.MPartItemFragment;
import com.cn.elvanor.fragment.PartNewFragment;
import com.cn.elvanor.fragment.PayWalletFragment;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose
public class TurnOnActivity extends BaseActivity<ActivityTurnOnBinding>{

    /**
     * Read from the "imUserId" extra in onCreate; the two PartNewFragment branches of getFragment
     * pass it on.
     */
    private String imUserId;

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same action check in onCreate makes the menu icon visible, so the listener is only
        // set where the icon can be tapped.
        if(TextUtils.equals("线下兼职",getIntent().getAction())){
            binding.titleBar.menuDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, TurnOnActivity.class).setAction("附近兼职"));
                }
            });
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_turn_on);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bundle bundle = getIntent().getExtras();
        if (bundle==null || !bundle.containsKey("flag")) {
            // String concatenation turns a null action into the text "null" rather than throwing.
            binding.titleBar.title.setText(""+getIntent().getAction());
        }else {
            binding.titleBar.title.setText(""+bundle.getString("flag"));
        }
        // Must be assigned before getFragment runs, because that method reads it.
        imUserId = getIntent().getStringExtra("imUserId");
        if(TextUtils.equals("线下兼职",getIntent().getAction())){
            binding.titleBar.menuDate.setVisibility(View.VISIBLE);
            binding.titleBar.menuDate.setImageResource(R.mipmap.near);
        }else {
            binding.titleBar.menuDate.setVisibility(View.GONE);
        }
        Fragment fragment = getFragment(getIntent().getAction());//通过传过来的数据展示不同的fragment
        // When the activity is recreated, the FragmentManager has already restored the old
        // fragment in the frame, and this check stops a second one from being stacked on it.
        if (fragment != null && getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commit();
        }
    }

    /**
     * Checks the action against each known string in order; the final return covers every action
     * that matched none of them.
     */
    private Fragment getFragment(String action) {
        if (action.equals("系统消息")) {
            return PartNewFragment.newInstance("1", imUserId);
        } else if(action.equals("工作邀请")){
            return PartNewFragment.newInstance("2", imUserId);
        } else if(action.equals("兼职邀请")){
            return MPartItemFragment.newInstance("1", "2");
        } else if(action.equals("我的任务")){
            return MPartItemFragment.newInstance("10", "1");
        } else if(action.equals("线下兼职")){
            return HomeItemFragment.newInstance("home", "");
        } else if(action.equals("附近兼职")){
            return AMapFragment.newInstance("", "");
        } else if(action.equals("线上兼职")){
            return MPartItemFragment.newInstance("3", "3");
        } else if(action.equals("收支明细")){
            return PayWalletFragment.newInstance("", "");
        }
        return MPartItemFragment.newInstance("2", "2");
    }

}
