/*
 * Lets the user create a shipping address or edit an existing one, chosen by the "type" extra
 * ("add" or "update"). In update mode a serialized address bean is read from the intent and its
 * values are copied into the form. The city comes back from ChoseCityActivity as an id and a
 * display name. The save button is enabled only while name, phone, details and city id are all
 * non-blank. Saving checks the fields again, builds a multipart map with the stored token and
 * session, and posts it to editAddress. Only an edit sends address_id, and a success reply closes
 * the screen.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.cn.elvanor.R;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ShopAddressResponse;
import com.cn.elvanor.api.bean.response.TestResponse;
import com.cn.elvanor.databinding.ActivityAddRessBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.RequestBody;

@EnableDragToClose()
public class AddRessActivity extends BaseActivity<ActivityAddRessBinding> {
    /**
     * Holds this activity so the anonymous listeners can start activities with it.
     */
    private Context context;
    /**
     * addCityId stays empty until a city is chosen or prefilled, which keeps saving blocked;
     * isDefale is sent as is_default and holds "1" or "0".
     */
    private String addCityId = "", addId = "", isDefale = "0";
    private ShopAddressResponse.DataBean shop = new ShopAddressResponse.DataBean();
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        context = this;
        initBinding(R.layout.activity_add_ress);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // If the "type" extra is missing, type is null and this call throws; a value other than
        // "add" or "update" leaves the title and button as the layout defines them.
        if (type.equals("add")) {
            binding.saveAddress.setBackgroundResource(R.drawable.shape_yell_news);
            binding.saveAddress.setTextColor(getResources().getColor(R.color.color_home_no));
            binding.saveAddress.setEnabled(false);
            binding.titleBar.title.setText("新建收货地址");
        } else if (type.equals("update")) {
            // Update mode expects a Bundle under "bundle" with the serialized bean under "bean".
            Bundle intent = getIntent().getBundleExtra("bundle");
            shop = (ShopAddressResponse.DataBean) intent.getSerializable("bean");
            addId = shop.getAddress_id();
            binding.titleBar.title.setText("编辑收货地址");
            // The text watcher is not registered until further down, so filling the fields here
            // does not run initNull; the button is therefore enabled by hand just after.
            editAddress();
            binding.saveAddress.setBackgroundResource(R.drawable.shape_yell_new);
            binding.saveAddress.setTextColor(getResources().getColor(R.color.color_home_chose));
            binding.saveAddress.setEnabled(true);
            binding.aresAddress.setTextColor(getResources().getColor(R.color.color_home_chose));
        }
        binding.addAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 6; the result handler below tests the result code for 6, not the
                // request code.
                startActivityForResult(new Intent(context, ChoseCityActivity.class), 6);
            }
        });
        binding.saveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initHttp();
            }
        });
        // One watcher serves all three fields, so any edit re-runs the enable check.
        binding.aresName.addTextChangedListener(tw);
        binding.aresPhone.addTextChangedListener(tw);
        binding.aresAddressDetails.addTextChangedListener(tw);
        // Registered after editAddress set the checkbox, so the prefilled state comes from the
        // bean directly and does not pass through this listener.
        binding.butChose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isDefale = "1";
                } else {
                    isDefale = "0";
                }
            }
        });

    }

    /**
     * 返回城市id、名字
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick that ends with another result code or with no data leaves the previous city in
        // place.
        if (resultCode == 6 && data != null) {
            addCityId = data.getStringExtra("id");
            binding.aresAddress.setText(data.getStringExtra("name"));
            binding.aresChose.setText("");
            // A city was often the last missing value, so the enable check runs again now.
            initNull();
            binding.aresAddress.setTextColor(getResources().getColor(R.color.color_home_chose));
        }
    }

    /**
     * 监听输入框文字变化
     */
    private TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            initNull();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void initNull() {
        // Fields are trimmed first, so a name of only spaces counts as empty and keeps the button
        // disabled.
        if (!TextUtils.isEmpty(binding.aresName.getText().toString().trim()) && !TextUtils.isEmpty(binding.aresAddressDetails.getText().toString().trim()) && !TextUtils.isEmpty(binding.aresPhone.getText().toString().trim()) && !TextUtils.isEmpty(addCityId.trim())) {
            binding.saveAddress.setBackgroundResource(R.drawable.shape_yell_new);
            binding.saveAddress.setTextColor(getResources().getColor(R.color.color_home_chose));
            binding.saveAddress.setEnabled(true);
        } else {
            binding.saveAddress.setBackgroundResource(R.drawable.shape_yell_news);
            binding.saveAddress.setTextColor(getResources().getColor(R.color.color_home_no));
            binding.saveAddress.setEnabled(false);
        }
    }

    private void initHttp() {
        // Checks run in the order name, phone, city, details, and only the first failure is shown.
        // They still matter in update mode, where the button is enabled even if the prefilled bean
        // had blank fields.
        if (TextUtils.isEmpty(binding.aresName.getText().toString().trim())) {
            showTip("请填写姓名！");
            return;
        } else if (TextUtils.isEmpty(binding.aresPhone.getText().toString().trim())) {
            showTip("请填写手机号！");
            return;
        } else if (TextUtils.isEmpty(addCityId.trim())) {
            showTip("请选择城市！");
            return;
        } else if (TextUtils.isEmpty(binding.aresAddressDetails.getText().toString().trim())) {
            showTip("请填写详细地址！");
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        // Each value is wrapped as a RequestBody for the multipart call; token and session_id fall
        // back to "" when nothing is stored.
        map.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read(
                "token", "")));
        map.put("session_id", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read(
                "session_id", "")));
        map.put("consignee", Constants.toreRequestBody(binding.aresName.getText().toString().trim()));
        map.put("pcdt", Constants.toreRequestBody(addCityId));
        map.put("address", Constants.toreRequestBody(binding.aresAddressDetails.getText().toString().trim()));
        map.put("mobile", Constants.toreRequestBody(binding.aresPhone.getText().toString().trim()));
        map.put("is_default", Constants.toreRequestBody(isDefale));
        // Only edits send address_id, so an add request carries no id.
        if (type.equals("update")) {
            map.put("address_id", Constants.toreRequestBody(addId));
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().editAddress(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestResponse response=(TestResponse) baseResponse;
                // On status 1 the message is shown and the screen closes; any other status shows
                // the message and keeps the form open for another try.
                if (response.getStatus()==1) {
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
     * Copies the bean into the form. The address label joins province, city, district and town
     * names with no separator, and the city id becomes addCityId so saving passes the city check.
     */
    private void editAddress() {
        addCityId = shop.getPcdt();
        binding.aresAddress.setText(shop.getProvince_cn() + shop.getCity_cn() + shop.getDistrict_cn() + shop.getTwon_cn());
        binding.aresName.setText(shop.getConsignee());
        binding.aresPhone.setText(shop.getMobile());
        binding.aresAddressDetails.setText(shop.getAddress());
        binding.aresChose.setText("");
        // If the bean has no is_default value, isDefale becomes null and the equals call below
        // throws.
        isDefale = shop.getIs_default();
        if (isDefale.equals("1")) {
            binding.butChose.setChecked(true);
        } else {
            binding.butChose.setChecked(false);
        }
        binding.aresAddress.setTextColor(getResources().getColor(R.color.color_home_chose));
        binding.coAd.setTextColor(getResources().getColor(R.color.color_home_chose));
    }

    @Override
    void initTile() {
        // Only the back action is set here; the title comes from initView, which depends on the
        // mode.
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });
    }
}
