package com.cn.elvanor.activity;

import android.os.Bundle;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.databinding.ActivityEmContactListBinding;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

/**
 * 联系人: the IM friend list. The IM account holds no friends, so the page shows the empty text.
 */
@EnableDragToClose
public class ContactListActivity extends BaseActivity<ActivityEmContactListBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_em_contact_list);
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("联系人");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
