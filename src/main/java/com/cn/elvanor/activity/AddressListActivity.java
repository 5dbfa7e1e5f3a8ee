/*
 * Lists the user's saved shipping addresses and works in one of two modes: picking an address to
 * submit, or managing addresses. onResume calls setData, which reloads the list from the server
 * each time the screen comes back, so addresses added in AddRessActivity show up without extra
 * wiring. The adapter reports taps through onChose and onDelete. A chosen id is kept in addressId
 * and sent by initSub, while a delete triggers a full reload. The "type" extra sets the mode: "1"
 * opens in management mode and any other value in selection mode.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.adapter.AddressAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ShopAddressResponse;
import com.cn.elvanor.api.bean.response.TestResponse;
import com.cn.elvanor.databinding.ActivityAddressListBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@EnableDragToClose()
public class AddressListActivity extends BaseActivity<ActivityAddressListBinding> implements AddressAdapter.setOnClick {

    private Context context;
    /**
     * moreList is only cleared and refilled in place, never reassigned, so the reference handed to
     * the adapter in initView stays the one setData updates.
     */
    private List<ShopAddressResponse.DataBean> moreList = new ArrayList<>();
    private AddressAdapter addressAdapter;
    /**
     * Stays empty until the adapter calls onChose. initSub sends whatever it holds, so submitting
     * before any pick sends an empty id.
     */
    private String addressId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Snake.host(this);
        initBinding(R.layout.activity_address_list);
        initView();
    }

    private void initView() {
        // The activity is passed twice; it implements AddressAdapter.setOnClick, so row actions
        // arrive at onDelete and onChose.
        addressAdapter = new AddressAdapter(context, this, moreList, this);

        binding.addressRecyler.setLayoutManager(new LinearLayoutManager(context));
        binding.addressRecyler.setAdapter(addressAdapter);

        binding.addressUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the only way from selection mode into management mode; the next setData
                // reload applies the mode from the intent extra again.
                setTwo();
            }
        });

        binding.addAres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own text serves as the mode flag. setOne gives it the submit label
                // and setTwo the new-address label, so comparing the text chooses between
                // submitting and adding.
                if (binding.addAres.getText().toString().equals("提交订单")) {
                    initSub();
                } else {
                    startActivity(new Intent(context, AddRessActivity.class).putExtra("type", "add"));
                }
            }
        });
    }

    /**
     * Selection mode uses adapter type 1, shows the manage button and turns the bottom button into
     * the submit action.
     */
    private void setOne() {
        addressAdapter.setType(1);
        binding.addressUpdate.setVisibility(View.VISIBLE);
        binding.titleBar.title.setText("选择收货地址");
        binding.addAres.setText("提交订单");
    }

    /**
     * Management mode uses adapter type 2, hides the manage button and turns the bottom button
     * into adding a new address.
     */
    private void setTwo() {
        addressAdapter.setType(2);
        binding.addressUpdate.setVisibility(View.GONE);
        binding.titleBar.title.setText("管理收货地址");
        binding.addAres.setText("新建收货地址");
    }

    private void initSub() {
        // The progress dialog is dismissed in both branches of the response callback below.
        SYSDiaLogUtils.showProgressDialog(AddressListActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "正在提交...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        // order_id stays empty unless the screen was opened with type "2"; in that case the "id"
        // extra is sent alongside addressId.
        String order_id = "";
        if (getIntent().getStringExtra("type").equals("2")) {
            order_id = getIntent().getStringExtra("id");
        }
        // Token and session_id are read with "" defaults. The callback casts the result to
        // TestResponse, and status 1 counts as success.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().saveShop(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), addressId, order_id, ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestResponse response = (TestResponse) baseResponse;
                if (response.getStatus() == 1) {
                    SYSDiaLogUtils.dismissProgress();
                    // On success, a SETADDSHOP event goes out on RxBus to any subscribed screens
                    // before this one closes.
                    RxBus.getDefault().post(new EventType().setType(EventType.SETADDSHOP));
                    finish();
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }


    /**
     * A successful delete reloads the whole list through setData rather than removing the row
     * locally.
     */
    private void deleteAddress(String id) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().deleteAddress(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), id), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestResponse response = (TestResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTip("删除成功");
                    setData();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    private void setData() {
        // Clearing before the request keeps the later addAll from duplicating rows. For example,
        // with 3 rows shown, onResume empties the list to 0, then the callback adds the server's
        // current list.
        if (moreList != null && moreList.size() > 0) {
            moreList.clear();
            addressAdapter.notifyDataSetChanged();
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addressData(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ShopAddressResponse response = (ShopAddressResponse) baseResponse;
                if (response.getStatus() == 1) {
                    moreList.addAll(response.getData());
                    addressAdapter.notifyDataSetChanged();

                    // When the server returns no addresses, the empty-state view is shown and its
                    // button opens the add screen; no mode is applied in this branch.
                    if (moreList.size() == 0) {
                        binding.addressNull.setVisibility(View.VISIBLE);
                        binding.addressData.setVisibility(View.GONE);
                        binding.addAddress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(context, AddRessActivity.class).putExtra("type", "add"));
                            }
                        });
                    } else {
                        binding.addressNull.setVisibility(View.GONE);
                        binding.addressData.setVisibility(View.VISIBLE);
                        // The mode is applied again on every reload. With a type other than "1",
                        // management mode entered through addressUpdate returns to selection mode
                        // after the next onResume.
                        if (getIntent().getStringExtra("type").equals("1")) {
                            setTwo();
                        } else {
                            setOne();
                        }
                    }
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    @Override
    void initTile() {
        // The title set here matches the one setOne sets; once data loads, setOne or setTwo
        // overwrites it.
        binding.titleBar.title.setText("选择收货地址");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDelete(@NotNull String id) {
        deleteAddress(id);
    }

    /**
     * Only records the id; nothing is sent until the bottom button submits.
     */
    @Override
    public void onChose(@NotNull String id) {
        addressId = id;
    }
}
