/*
 * Runs the offline part-time job search screen. It loads region, job-type and requirement filter
 * data for the selected city, builds three filter tabs from that data, and keeps the current query
 * in a set of string fields. Each typed search, filter choice, city pick or completed data load
 * updates those fields and calls serchRx, which posts all of them in one Bundle as an RxBus
 * SERCHER event. The city choice is saved under cityId and cityName in SharedPreferenceUtil, so a
 * later launch restores it. Returning from SearchCityActivity with a new city reloads the filter
 * data.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AuthResponse;
import com.cn.elvanor.databinding.ActivitySearchBinding;
import com.cn.elvanor.fragment.HomeItemFragment;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.telvalia.filtertab.FilterInfoBean;
import com.telvalia.filtertab.FilterResultBean;
import com.telvalia.filtertab.listener.OnSelectResultListener;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 线下兼职搜索等
 */
@EnableDragToClose
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements OnSelectResultListener{

    private Context context;
    /**
     * Region id of the chosen city in the form pId.id, either read from preferences or built in
     * onActivityResult. It stays empty when no city was ever chosen, and it is sent to jobSearch
     * as is.
     */
    private String cityId="";
    /**
     * Filter sources filled by initData and handed to the tabs in initTset. They are cleared
     * before every reload.
     */
    private List<AuthResponse.DataBeanX.CityListBean> moreList = new ArrayList<>();
    private List<AuthResponse.DataBeanX.JobsTypeBean> moreTypeList = new ArrayList<>();
    private List<AuthResponse.DataBeanX.RequirementBean> requir = new ArrayList<>();
    private AuthResponse.DataBeanX.JiesuanTypeBean jieBean = new AuthResponse.DataBeanX.JiesuanTypeBean();


    /**
     * Query fields that serchRx posts. An empty string means the criterion is not applied, which
     * is why onSelectResult maps every "any" choice to an empty string.
     */
    private String  city = "";
    private String  search = "";
    private String  topclass = "";
    private String  category = "";
    private String  company_audit = "";
    private String  settlement_type = "";
    private String  sex = "";
    private String  sort = "";
    /**
     * Sub-area suffix appended after cityId. The value "0" marks that the city picker was just
     * opened, so onActivityResult drops any earlier sub-area.
     */
    private String citys = "";

    @Override
    void initTile() {

        binding.titleBar.title.setText("线下兼职搜索");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snake.host enables the drag-to-close gesture that the class annotation requests.
        Snake.host(this);
        // initBinding must run before initView, because initView reads binding.
        initBinding(R.layout.activity_search);
        context = this;
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
    }

    //初始化控件
    private void initView() {
        // Restores the saved city so the tab label and the first request use it.
        if (SharedPreferenceUtil.INSTANCE.hasKey("cityId")){
            cityId = SharedPreferenceUtil.INSTANCE.read("cityId","");
            binding.searchAd.setText(SharedPreferenceUtil.INSTANCE.read("cityName",""));
            city = cityId;
        }else {
            // Without a saved city the label shows the nationwide text, and cityId and city stay
            // empty.
            binding.searchAd.setText("全国");

        }
        initData();

        binding.searchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                citys = "0";
                // Request code 1001. The picker also returns result code 1001, and that result
                // code is what onActivityResult checks.
                startActivityForResult(new Intent(context, SearchCityActivity.class), 1001);
            }
        });

        binding.searchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchContext.setText("");
            }
        });

        // 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard shows a search key. The listener
        // below tests for the same value.
        binding.searchContext.setImeOptions(3);
        binding.searchContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //修改回车键功能
                if (actionId == 3 || event != null) {
                    // The search action and a key down both run the search. Returning true
                    // keeps the editor from handling the action further.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Typing alone never posts a search; only the search action or a key press
                        // copies the trimmed text into search.
                        search = binding.searchContext.getText().toString().trim();
                        serchRx();
                    }
                    return true;
                }
                return false;
            }
        });

        binding.searchContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box posts a search with an empty query straight away, so the
                // listing goes back to unfiltered results without pressing search.
                if (TextUtils.isEmpty(s.toString())) {
                    search = "";
                   serchRx();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Adds the listing fragment only when the container is empty, so a recreated activity does
        // not stack a second fragment over the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.se_frame) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.se_frame, HomeItemFragment.newInstance("search",city)).commit();
        }
    }

    //数据提交rx
    private void serchRx(){

        // Sends a snapshot of every query field together, so each post carries the full current
        // state and not only the field that changed.
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("search",search);
        bundle.putString("topclass",topclass);
        bundle.putString("category",category);
        bundle.putString("company_audit",company_audit);
        bundle.putString("settlement_type",settlement_type);
        bundle.putString("sex",sex);
        bundle.putString("sort",sort);
        RxBus.getDefault().post(new EventType().setType(EventType.SERCHER).setExtras(bundle));
    }

    //筛选返回结果
    @Override
    public void onSelectResult(FilterResultBean result) {
        String sql="";
        // Popup type 3 is the requirement tab built in initTset. Its results are positional:
        // indexes 0 to 3 map to company_audit, settlement_type, sex and sort, so at least four
        // entries are needed. Example: item ids [0,2,3,1] give company_audit "", settlement_type
        // "2", sex "" and sort "1".
        if (result.getPopupType()==3) {
            List<FilterResultBean.MulTypeBean> mulTyp = result.getSelectList();
            company_audit = mulTyp.get(0).getItemId()+"";
            settlement_type = mulTyp.get(1).getItemId()+"";
            sex = mulTyp.get(2).getItemId()+"";
            sort = mulTyp.get(3).getItemId()+"";

            if (mulTyp.get(0).getItemId()==0){
                company_audit = "";
            }
            if (mulTyp.get(1).getItemId()==0){
                settlement_type = "";
            }
            // For the sex group, id 3 is the value treated as no filter; in the other groups that
            // value is 0.
            if (mulTyp.get(2).getItemId()==3){
                sex = "";
            }
            if (mulTyp.get(3).getItemId()==0){
                sort="";
            }
            for (int i=0;i< mulTyp.size();i++){
                FilterResultBean.MulTypeBean type = mulTyp.get(i);
                if (i == mulTyp.size() - 1) {
                    sql += type.getItemName();
                } else {
                    sql += type.getItemName() + ",";
                }
            }
        }else if (result.getPopupType() == 1){
            sql = result.getItemId() + ":" + result.getName();
        }else if (result.getPopupType()==4){
            // Type 4 is the job-type tab. 10010 is the id of the placeholder entry that initData
            // puts first, so choosing it clears category.
            if (result.getItemId()==10010){
                category="";
            }else{
                category = result.getItemId()+"";
            }

        }else if (result.getPopupType()==0){
            if (moreList.size()>0) {
                if (moreList.get(0).getId() == result.getItemId()) {
                    city = cityId;
                } else {
                    if (result.getChildId() == 0) {
                        citys = result.getItemId()+"";
                        city = cityId+"."+citys;
                    } else {
                        citys = result.getItemId() + "." + result.getChildId();
                        city = cityId+"."+citys;
                    }
                }
            }
        }
        // Runs for every popup type, including types that set no query field.
        serchRx();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the result code that SearchCityActivity sets; requestCode is not checked.
        switch (resultCode) {
            case 1001:
                if (data != null) {
                    // Joins parent and city ids. The nationwide option returns "0" for both, which
                    // gives "0.0".
                    cityId = data.getStringExtra("pId")+"."+data.getStringExtra("id");
                    // citys is "0" after the picker was opened from searchAd, so city becomes the
                    // bare new cityId.
                    if (citys.equals("0")){
                        city = cityId;
                    }else{
                        city = cityId+"."+citys;

                    }
                    SharedPreferenceUtil.INSTANCE.insert("cityId",cityId);
                    SharedPreferenceUtil.INSTANCE.insert("cityName",data.getStringExtra("name"));
                    binding.searchAd.setText(data.getStringExtra("name"));
                    // Reloads the filters for the new city. Its callback also posts a fresh
                    // search.
                    initData();
                }
                break;

        }
    }

    //获取城市信息
    private void initData(){
        // Empties the shared lists before the asynchronous callback refills them, so repeated
        // loads do not collect duplicates.
        if ( moreList != null || moreList.size()>0){
            moreList.clear();
        }
        if ( moreTypeList != null || moreTypeList.size()>0){
            moreTypeList.clear();
        }
        if ( requir != null || requir.size()>0){
            requir.clear();
        }

        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobSearch(HeaderUtil.getHeaders(),cityId),new Function1<BaseResponse,Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                AuthResponse response =(AuthResponse) baseResponse;
                if (response.getStatus() == 1){
                    moreList.addAll(response.getData().getCity_list());
                    AuthResponse.DataBeanX.JobsTypeBean bean = new AuthResponse.DataBeanX.JobsTypeBean();
                    bean.setCategoryname("不限");
                    bean.setId("10010");
                    bean.setParentid("10010");
                    bean.setSpell("buxian");
                    bean.setSelected(0);
                    moreTypeList.addAll(response.getData().getJobs_type());
                    // The "any type" placeholder goes to index 0 so it is the first option. Its id
                    // 10010 is the one onSelectResult checks.
                    moreTypeList.add(0,bean);

                    // Copies each requirement group into new beans, marking the first option
                    // selected (1) and the rest 0, so every group opens on its first choice.
                    // sortkey is "key" plus the group's position.
                    for (int i=0;i<response.getData().getRequirement().size();i++){
                        AuthResponse.DataBeanX.RequirementBean requirementBean = new AuthResponse.DataBeanX.RequirementBean();
                        List<AuthResponse.DataBeanX.RequirementBean.DataBean> dataBeanList = new ArrayList<>();
                            for (int j=0; j<response.getData().getRequirement().get(i).getData().size();j++){
                                AuthResponse.DataBeanX.RequirementBean.DataBean dataBean = new AuthResponse.DataBeanX.RequirementBean.DataBean();
                                if (j==0){
                                    dataBean.setSelected(1);
                                }else{
                                    dataBean.setSelected(0);
                                }
                                dataBean.setId(response.getData().getRequirement().get(i).getData().get(j).getId());
                                dataBean.setValue(response.getData().getRequirement().get(i).getData().get(j).getValue());
                                dataBean.setSort(response.getData().getRequirement().get(i).getData().get(j).getSort());
                                dataBeanList.add(dataBean);
                            }
                        requirementBean.setData(dataBeanList);
                        requirementBean.setTitle(response.getData().getRequirement().get(i).getTitle());
                        requirementBean.setSortkey("key"+ i);
                        requir.add(requirementBean);
                    }

                    // The tabs are rebuilt before the search is posted, so both reflect the data
                    // just loaded.
                    initTset();
                    serchRx();
                }else{
                    // On a status other than 1 the message is shown and the lists stay empty.
                    showTip(response.getMsg());
                }

                return null;
            }
        });
    }

    //初始化筛选
    private void initTset(){
        // Removes the old tabs first, because initData runs again after each city change and the
        // tabs would otherwise be added twice.
        binding.ftbFilter.removeViews();
        FilterInfoBean filterInfoBean = new FilterInfoBean("地区", 0, moreList);
        FilterInfoBean filterInfoBean1 = new FilterInfoBean("类型", 4, moreTypeList);
        FilterInfoBean filterInfo3 = new FilterInfoBean("要求", 3, requir);

        // Tab positions 0, 1 and 2 carry popup types 0, 4 and 3, which match the branches in
        // onSelectResult.
        binding.ftbFilter.addFilterItem(filterInfoBean.getTabName(), filterInfoBean.getFilterData(),
                filterInfoBean.getPopupType(), 0, 0);
        binding.ftbFilter.addFilterItem(filterInfoBean1.getTabName(), filterInfoBean1.getFilterData(),
                filterInfoBean1.getPopupType(), 1, 0);
        binding.ftbFilter.addFilterItem(filterInfo3.getTabName(), filterInfo3.getFilterData(),
                filterInfo3.getPopupType(), 2, 0);

        binding.ftbFilter.setOnSelectResultListener(this);
    }
}
