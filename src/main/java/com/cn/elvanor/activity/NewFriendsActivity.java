/*
 * Lists pending friend requests and lets the user accept, reject or delete them. initData fetches
 * the request list from a new thread, appends it to list, then posts message 3 so the handler
 * attaches the adapter to the ListView. The handler, also given to NewFriendsAdapter, dispatches
 * on message codes: 1 and 2 send applyState for a username, and 4 deletes the request chosen by
 * long press. Each success clears the list, refetches through initData and refreshes the adapter.
 */
package com.cn.elvanor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.elvanor.R;
import com.cn.elvanor.adapter.NewFriendsAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.FriendsApplyRespone;
import com.cn.elvanor.api.bean.response.FriendsRespone;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NewFriendsActivity extends AppCompatActivity{

    ImageButton back;
    TextView title;
    ListView new_friends_list;
    NewFriendsAdapter adapter;

    /**
     * Backing list handed to the adapter; initData appends to it, and it is cleared before each
     * refetch so a reload does not repeat entries.
     */
    private List<FriendsApplyRespone.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);

        //获取头部控件
        new_friends_list = findViewById(R.id.new_friends_list);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        title.setText("好友请求");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initData only appends to list and posts message 3; the adapter built on the next line is
        // attached to the ListView when that message is handled.
        initData();
        adapter = new NewFriendsAdapter(getApplicationContext(),list,handler);

        new_friends_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // The username is read now, while position still matches list, and captured for
                // the dialog's confirm button.
                final String username = list.get(position).getApply_username();
                new AlertDialog.Builder(NewFriendsActivity.this).setTitle("温馨提示").setMessage("是否确认删除好友申请！").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming routes the delete through the handler as message 4 with the
                        // username as obj; the cancel button does nothing.
                        Message message = new Message();
                        message.what = 4;
                        message.obj = username;
                        handler.sendMessage(message);

                    }
                }).create().show();
                return false;
            }
        });
    }

    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The request is issued from a new thread, with token and session_id read from
                // shared preferences. Only a status of 1 adds the returned requests to list and
                // posts message 3. Any other status changes nothing and posts nothing, so the
                // screen keeps its previous state.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().friendsApplyList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        final FriendsApplyRespone testBeanResponse = (FriendsApplyRespone) baseResponse;
                        if (testBeanResponse.getStatus() == 1) {
                            list.addAll(testBeanResponse.getData());
                            Message message = new Message();
                            message.what = 3;
                            // Code 3 tells the handler to attach the adapter to the ListView.
                            handler.sendMessage(message);
                        }
                        return null;
                    }
                });

            }
        }).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes: 1 rejects the request from username (applyState with "2"), 2 accepts it
            // (applyState with "1"), 3 attaches the adapter after a fetch, 4 deletes the request.
            if (msg.what == 1) {
                //拒绝加为好友
                String username = (String) msg.obj;


                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyState(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), username, "2"), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        final FriendsRespone testBeanResponse = (FriendsRespone) baseResponse;
                        if (testBeanResponse.getStatus() == 1) {
                            // On success the list is emptied and refetched; notifyDataSetChanged
                            // runs immediately, before the refetch has returned, and the fresh
                            // entries come back through a later message 3.
                            list.clear();
                            initData();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(),"拒绝对方加为好友",Toast.LENGTH_SHORT).show();
                        }

                        return null;
                    }
                });

            } else if (msg.what == 2) {

                String username = (String) msg.obj;

                // Same flow as code 1 but with state "1", and the toast reports the other user as
                // added.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyState(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), username, "1"), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {

                        final FriendsRespone testBeanResponse = (FriendsRespone) baseResponse;
                        if (testBeanResponse.getStatus() == 1) {
                            list.clear();
                            initData();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(),"已添加对方为好友",Toast.LENGTH_SHORT).show();
                        }
                        return null;
                    }
                });
            } else if (msg.what == 3) {
                // setAdapter runs again after every successful fetch, rebinding the ListView to
                // the refreshed list.
                new_friends_list.setAdapter(adapter);

            } else if (msg.what == 4) {

                String username = (String) msg.obj;

                // Deletes the request via delFriendsApply; on success it clears, refetches and
                // refreshes the same way as codes 1 and 2.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().delFriendsApply(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), username), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        final FriendsRespone testBeanResponse = (FriendsRespone) baseResponse;
                        if (testBeanResponse.getStatus() == 1) {
                            list.clear();
                            initData();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(),"删除成功",Toast.LENGTH_SHORT).show();
                        }
                        return null;
                    }
                });


            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent tracking is paired: onResume here and onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
