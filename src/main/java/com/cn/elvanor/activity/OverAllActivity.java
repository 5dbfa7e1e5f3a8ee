/*
 * Runs a combined search screen whose three ViewPager pages (offline part-time, new media, tasks)
 * share one search box, one filter bar and one search history. Server calls fill the hot-search
 * tags, the filter options for the current city, and the page that best fits a typed query. Filter
 * picks and page changes are written into fields, and serchRx posts the fields for the current
 * page as an RxBus event. typeSearch holds the current page, and it decides which fields are read,
 * reset or posted. The city and the search history are kept in SharedPreferenceUtil, so they are
 * restored on the next launch.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.adapter.PagerAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.ApiUtillNew;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.AllSearchAuthResponse;
import com.cn.elvanor.api.bean.response.AllSearchTypeResponse;
import com.cn.elvanor.api.bean.response.HotSearchResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.ActivityOverAllBinding;
import com.cn.elvanor.fragment.HomeItemFragment;
import com.cn.elvanor.fragment.SearchAllNewsFragment;
import com.cn.elvanor.fragment.SearchAllTaskFragment;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.BoldPagerTitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvalia.filtertab.FilterInfoBean;
import com.telvalia.filtertab.FilterResultBean;
import com.telvalia.filtertab.listener.OnSelectResultListener;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@EnableDragToClose()
public class OverAllActivity extends BaseActivity<ActivityOverAllBinding> implements OnSelectResultListener {
    private Context context;
    /**
     * Search terms in the order they were first searched, with no duplicates; stored as a JSON
     * array under "hisAllStr" and rebuilt as tags in allTags.
     */
    private List<String> hisData = new ArrayList<>();
    private List<HotSearchResponse.DataBean> hotData = new ArrayList<>();
    private PagerAdapter adapterPage;
    /**
     * Filter options filled by initData from one server response; the first three feed the
     * part-time tabs, newsRequir and newsSorts the new-media tabs, and taskTypes and taskSorts the
     * task tabs.
     */
    private List<AllSearchAuthResponse.DataBeanX.CityListBean> moreList = new ArrayList<>();
    private List<AllSearchAuthResponse.DataBeanX.JobsTypeBean> moreTypeList = new ArrayList<>();
    private List<AllSearchAuthResponse.DataBeanX.RequirementBean> requir = new ArrayList<>();
    private List<AllSearchAuthResponse.DataBeanX.OnlineTypeBean> newsRequir = new ArrayList<>();
    private List<AllSearchAuthResponse.DataBeanX.OnlineSortBean> newsSorts = new ArrayList<>();
    private List<AllSearchAuthResponse.DataBeanX.TaskSortBean> taskSorts = new ArrayList<>();
    private List<AllSearchAuthResponse.DataBeanX.TaskTypeBean> taskTypes = new ArrayList<>();
    private String cityId = "";//城市的id
    /**
     * The region value sent for page 0: cityId alone, or cityId plus "." and the sub-area picked
     * in the region popup, such as "3.45.7".
     */
    private String city = "";
    private String search = "";
    private String topclass = "";//行业
    private String category = "";//工种
    private String company_audit = "";
    private String settlement_type = "";
    private String sex = "";
    private String sort = "";
    /**
     * Sub-area suffix kept for onActivityResult; the city button sets it to "0", which tells
     * onActivityResult to send cityId without a suffix.
     */
    private String citys = "";

    private String wenType = "0";//文案
    private String yuType = "0";//语音
    private String voidType = "0";//视频

    private String sortNew = "";

    private String categoryTask = "";
    private String sortTask = "";

    /**
     * Read by partSearchView, onSelectResult, serchRx and clearSearch; set by onPageSelected and
     * initAllType.
     */
    private int typeSearch = 0;//0兼职1新媒体2任务

    /**
     * Only initAllType sends message 1, with a 100 ms delay, so the filters are posted again after
     * that method has reset them.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                serchRx();
            }
        }
    };
    private int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with Snake so the class-level drag-to-close annotation takes
        // effect.
        Snake.host(this);
        initBinding(R.layout.activity_over_all);
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing the layout under
        // the search box.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        initView();
    }

    private void initView(){
        // chView runs first, so the pager and its page listener exist before initData's callback
        // calls partSearchView and serchRx.
        chView();
        initDataHot();
        initCity();
        initData();
        binding.allSearchContext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.allSearchContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any non-null KeyEvent also triggers a search, such as Enter from a hardware
                // keyboard, on key down only. Returning true keeps the IME from handling the
                // action further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                    // The trimmed text is stored in search before the key-action check, so a
                    // key-up event also updates the field while only key-down starts a search.
                    search = binding.allSearchContext.getText().toString().trim();
                    // initAllData saves the term to history, and initAllType asks the server which
                    // page fits the term and switches to it.
                    if (!TextUtils.isEmpty(search) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)){
                        initAllData(search);
                        initAllType();
                    }
                    return true;
                }
                return false;
            }
        });
        binding.allSearchContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a change that leaves the box empty is handled; typing text, or setText from
                // a tag, does nothing here.
                if (TextUtils.isEmpty(s.toString())){
                    search = "";
                    serchRx();
                    showIsGone(true);
                    binding.allTags.removeAllViews();
                    if (hisData == null) {
                        hisData = new ArrayList<>();
                    }
                    // allTags was emptied just above, so addViews rebuilds the tags from hisData
                    // without duplicating the views.
                    addViews();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.allSearchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.allSearchContext.setText("");
            }
        });

        binding.allDeleteHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hisData.clear();
                binding.allTags.removeAllViews();
                // An empty string is stored rather than removing the key, so initCity still finds
                // "hisAllStr" and must handle the null list that Gson returns for it.
                SharedPreferenceUtil.INSTANCE.insert("hisAllStr","");
            }
        });

        binding.searchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the sub-area suffix before opening the city picker, so a new city is sent
                // without the old city's sub-area.
                citys = "0";
                startActivityForResult(new Intent(context, SearchCityActivity.class),1001);
            }
        });
    }

    private void initAllType(){
        // Sends the query to the server, which answers with a category name in jtype; the reply
        // chooses the page and moves the screen from history to results.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().allType(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id",""), SharedPreferenceUtil.INSTANCE.read("token", ""), search), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                AllSearchTypeResponse response = (AllSearchTypeResponse) baseResponse;
                if (response.getStatus() == 1){
                    // "jobs" maps to page 0, "online" to 1 and "tasks" to 2; any other value falls
                    // back to page 0.
                    if (response.getData().getJtype().equals("jobs")){
                        //兼职
                        typeSearch = 0;
                        binding.allView.setCurrentItem(0);
                    }else if (response.getData().getJtype().equals("online")){
                        //新媒体
                        typeSearch = 1;
                        binding.allView.setCurrentItem(1);
                    }else if (response.getData().getJtype().equals("tasks")){
                        //任务
                        typeSearch = 2;
                        binding.allView.setCurrentItem(2);
                    }else {
                        typeSearch = 0;
                        binding.allView.setCurrentItem(0);
                    }
                    // Hides the history panel and clears the filter fields of the page chosen
                    // above, since typeSearch is already set by then.
                    showIsGone(false);
                    // The delay lets the post carry the fields after clearSearch has run, which
                    // the post fired by a page change inside setCurrentItem cannot do.
                    handler.sendEmptyMessageDelayed(1,100);
                }else {
                    // On a failed status only the page is reset; the history panel stays visible
                    // and nothing is posted.
                    typeSearch = 0;
                    binding.allView.setCurrentItem(0);
                }
                return null;
            }
        });
    }
    private void partSearchView(){
        // Drops the old filter tabs before adding the set for the current page, since every page
        // change calls this method.
        binding.allFilter.removeViews();
        if (typeSearch == 0){
            binding.searchAdLayout.setVisibility(View.VISIBLE);
            binding.allFilter.setCity(binding.searchAd.getText().toString());
            // The fourth argument, 0, 1 or 2 in tab order, is the popup index onSelectResult
            // branches on: 0 region, 1 job type, 2 requirements.
            FilterInfoBean info1 = new FilterInfoBean("地区",0,moreList);
            FilterInfoBean info2 = new FilterInfoBean("职位类型",4,moreTypeList);
            FilterInfoBean info3 = new FilterInfoBean("要求",3,requir);
            binding.allFilter.addFilterItem(info1.getTabName(),info1.getFilterData(),info1.getPopupType(),0,0);
            binding.allFilter.addFilterItem(info2.getTabName(),info2.getFilterData(),info2.getPopupType(),1,0);
            binding.allFilter.addFilterItem(info3.getTabName(),info3.getFilterData(),info3.getPopupType(),2,0);
        }else if (typeSearch == 1){
            // The city button is shown only on page 0, because only the part-time search sends a
            // region.
            binding.searchAdLayout.setVisibility(View.GONE);
            FilterInfoBean info2 = new FilterInfoBean("职位类型",3,newsRequir);
            FilterInfoBean info3 = new FilterInfoBean("排序方式",2,newsSorts);
            binding.allFilter.addFilterItem(info2.getTabName(),info2.getFilterData(),info2.getPopupType(),0,0);
            binding.allFilter.addFilterItem(info3.getTabName(),info3.getFilterData(),info3.getPopupType(),1,0);
        }else if (typeSearch == 2){
            binding.searchAdLayout.setVisibility(View.GONE);
            FilterInfoBean info2 = new FilterInfoBean("职位类型",4,taskTypes);
            FilterInfoBean info3 = new FilterInfoBean("排序方式",2,taskSorts);
            binding.allFilter.addFilterItem(info2.getTabName(),info2.getFilterData(),info2.getPopupType(),0,0);
            binding.allFilter.addFilterItem(info3.getTabName(),info3.getFilterData(),info3.getPopupType(),1,0);
        }
        // Registered again on each rebuild so selections from the new tabs reach onSelectResult.
        binding.allFilter.setOnSelectResultListener(this);
    }
    @Override
    public void onSelectResult(FilterResultBean result) {
        if (typeSearch == 0){
            // The requirements popup returns several picks, each tagged with its group title; an
            // item id of 0 clears that group's field.
            if (result.getPopupIndex() == 2){
                List<FilterResultBean.MulTypeBean> myList = result.getSelectList();
                for (int k = 0; k < myList.size(); k++) {
                    Log.e("55555555555",myList.get(k).getTypeName() + "----" + myList.get(k).getItemId());
                    // Matching on the group's display title ties this branch to the titles the
                    // server sends in the requirements data.
                    if (TextUtils.equals("企业保障",myList.get(k).getTypeName())){
                        if (myList.get(k).getItemId() != 0){
                            company_audit = myList.get(k).getItemId() + "";
                        }else {
                            company_audit = "";
                        }
                    }else if (TextUtils.equals("结算方式",myList.get(k).getTypeName())){
                        if (myList.get(k).getItemId() != 0){
                            settlement_type = myList.get(k).getItemId() + "";
                        }else {
                            settlement_type = "";
                        }
                    }else if (TextUtils.equals("性别要求",myList.get(k).getTypeName())){
                        if (myList.get(k).getItemId() != 0){
                            sex = myList.get(k).getItemId() + "";
                        }else {
                            sex = "";
                        }
                    }else if (TextUtils.equals("排序方式",myList.get(k).getTypeName())){
                        if (myList.get(k).getItemId() != 0){
                            sort = myList.get(k).getItemId() + "";
                        }else {
                            sort = "";
                        }
                    }
                }
            }else if (result.getPopupIndex() == 1){
                // 10010 is the id of the "不限" entry that initData puts at the head of
                // moreTypeList, so picking it clears the job-type filter.
                if (result.getItemId() == 10010){
                    category = "";
                }else {
                    category = result.getItemId() + "";
                }
            }else if (result.getPopupIndex() == 0){
                // An empty moreList means no region options have loaded, and the pick is then
                // ignored.
                if (moreList.size() > 0){
                    // The first region entry stands for the whole city, so city falls back to
                    // cityId with no sub-area.
                    if (moreList.get(0).getId() == result.getItemId()){
                        city = cityId;
                    }else {
                        if (result.getChildId() == 0){
                            citys = result.getItemId() + "";
                            city = cityId + "." + citys;
                        }else {
                            citys = result.getItemId() + "." + result.getChildId();
                            city = cityId + "." + citys;
                        }
                    }
                }
            }
        }else if (typeSearch == 1){
            // On page 1 the sort popup is index 1 and the multi-select type popup is index 0, the
            // reverse of page 0's order.
            if (result.getPopupIndex() == 1){
                sortNew = result.getItemId() + "";
            }else if (result.getPopupIndex() == 0){
                // Each pick names its media group (文案, 视频 or 语音); an item id of 0 clears that
                // group's field.
                List<FilterResultBean.MulTypeBean> myList = result.getSelectList();
                for (int k = 0; k < myList.size(); k++) {
                    String name = myList.get(k).getTypeName();
                    if (TextUtils.equals("文案",name)){
                        if (myList.get(k).getItemId() != 0){
                            wenType = myList.get(k).getItemId() + "";
                        }else {
                            wenType = "";
                        }
                    }else if (TextUtils.equals("视频",name)){
                        if (myList.get(k).getItemId() != 0){
                            voidType = myList.get(k).getItemId() + "";
                        }else {
                            voidType = "";
                        }
                    }else if (TextUtils.equals("语音",name)){
                        if (myList.get(k).getItemId() != 0){
                            yuType = myList.get(k).getItemId() + "";
                        }else {
                            yuType = "";
                        }
                    }
                }
            }
        }else {
            if (result.getPopupIndex() == 1){
                sortTask = result.getItemId() + "";
            }else if (result.getPopupIndex() == 0){
                // Same 10010 rule as the job-type popup on page 0: that id clears the task
                // category.
                if (result.getItemId() == 10010){
                    categoryTask = "";
                }else {
                    categoryTask = result.getItemId() + "";
                }
            }
        }
        //RxBus发送方法
        serchRx();
    }

    /**
     * Builds a Bundle from the fields of the current page and posts it on RxBus for the
     * subscribers that listen for the page's event type.
     */
    private void serchRx(){
        Bundle bundle = new Bundle();
        if (typeSearch == 0){
            bundle.putString("city", city);
            bundle.putString("search", search);
            bundle.putString("topclass", topclass);
            bundle.putString("category", category);
            bundle.putString("company_audit", company_audit);
            bundle.putString("settlement_type", settlement_type);
            bundle.putString("sex", sex);
            bundle.putString("sort", sort);
            // Page 0 sends the region and every job filter; city is empty until a city is chosen
            // or restored.
            RxBus.getDefault().post(new EventType().setType(EventType.SERCHER).setExtras(bundle));
        }else if (typeSearch == 1){
            Log.e("3333333333333",yuType + "------" + voidType);
            bundle.putString("search", search);
            bundle.putString("wenType", wenType);
            bundle.putString("yuType", yuType);
            bundle.putString("voidType", voidType);
            bundle.putString("sort", sortNew);
            // Page 1 uses event type 12 and sends sortNew under the "sort" key; page 2 uses type
            // 13 and sends categoryTask under "category".
            RxBus.getDefault().post(new EventType().setType(12).setExtras(bundle));
        }else if (typeSearch == 2){
            bundle.putString("search", search);
            bundle.putString("category", categoryTask);
            bundle.putString("sort", sortTask);
            RxBus.getDefault().post(new EventType().setType(13).setExtras(bundle));
        }
    }
    /**
     * Reloads every filter list for the current cityId, so it runs at start and again after the
     * city changes.
     */
    private void initData(){

        // The lists are emptied first because the callback only appends, and a reload would
        // otherwise duplicate every option.
        if (moreList == null || moreList.size() > 0){
            moreList.clear();
        }
        if (moreTypeList == null || moreTypeList.size() > 0){
            moreTypeList.clear();
        }
        if (requir == null || requir.size() > 0){
            requir.clear();
        }
        if (newsRequir == null || newsRequir.size() > 0){
            newsRequir.clear();
        }
        if (newsSorts == null || newsSorts.size() > 0){
            newsSorts.clear();
        }
        if (taskSorts == null || taskSorts.size() > 0){
            taskSorts.clear();
        }
        if (taskTypes == null || taskTypes.size() > 0){
            taskTypes.clear();
        }

        // Region options in the reply depend on cityId, so cityId must be set before this call.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobAllSearch(HeaderUtil.getHeaders(), cityId), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                AllSearchAuthResponse response = (AllSearchAuthResponse) baseResponse;
                if (response.getStatus() == 1){
                    //任务
                    taskTypes.addAll(response.getData().getTask_type());
                    taskSorts.addAll(response.getData().getTask_sort());
                    //新媒体
                    newsSorts.addAll(response.getData().getOnline_sort());
                    //兼职
                    moreList.addAll(response.getData().getCity_list());
                    // A "不限" entry with id 10010 is put at index 0 of the job types;
                    // onSelectResult treats that id as "no filter".
                    AllSearchAuthResponse.DataBeanX.JobsTypeBean jobsTypeBean = new AllSearchAuthResponse.DataBeanX.JobsTypeBean();
                    jobsTypeBean.setCategoryname("不限");
                    jobsTypeBean.setId("10010");
                    jobsTypeBean.setParentid("10010");
                    jobsTypeBean.setSpell("buxian");
                    jobsTypeBean.setSelected(0);
                    moreTypeList.addAll(response.getData().getJobs_type());
                    moreTypeList.add(0,jobsTypeBean);

                    // Requirements are copied into new beans so that selection flags and sort keys
                    // can be set on them, and the server copy is left unchanged.
                    if (response.getData().getRequirement() != null){
                        for (int i = 0; i < response.getData().getRequirement().size(); i++) {
                            AllSearchAuthResponse.DataBeanX.RequirementBean requirementBean = new AllSearchAuthResponse.DataBeanX.RequirementBean();
                            List<AllSearchAuthResponse.DataBeanX.RequirementBean.DataBean> listData = new ArrayList<>();
                            if (response.getData().getRequirement().get(i).getData() != null){
                                for (int k = 0; k < response.getData().getRequirement().get(i).getData().size(); k++) {
                                    // Entries with id -1 are left out; the entry at source index 0
                                    // starts selected and every other entry starts unselected.
                                    if (response.getData().getRequirement().get(i).getData().get(k).getId() != -1){
                                        AllSearchAuthResponse.DataBeanX.RequirementBean.DataBean bean = new AllSearchAuthResponse.DataBeanX.RequirementBean.DataBean();
                                        if (k == 0){
                                            bean.setSelected(1);
                                        }else {
                                            bean.setSelected(0);
                                        }
                                        bean.setId(response.getData().getRequirement().get(i).getData().get(k).getId());
                                        bean.setValue(response.getData().getRequirement().get(i).getData().get(k).getValue());
                                        bean.setSort(response.getData().getRequirement().get(i).getData().get(k).getSort());
                                        listData.add(bean);
                                    }
                                }
                                requirementBean.setData(listData);
                                requirementBean.setTitle(response.getData().getRequirement().get(i).getTitle());
                                // Each group gets the sort key "key" plus its position, for
                                // example "key0", "key1".
                                requirementBean.setSortkey("key" + i);
                                requir.add(requirementBean);
                            }
                        }
                    }
                    // Online types are copied the same way, with ids turned into strings and no
                    // entries skipped.
                    if (response.getData().getOnline_type() != null){
                        Gson gson = new Gson();
                        for (int i = 0; i < response.getData().getOnline_type().size(); i++) {
                            AllSearchAuthResponse.DataBeanX.OnlineTypeBean requirementBean = new AllSearchAuthResponse.DataBeanX.OnlineTypeBean();
                            List<AllSearchAuthResponse.DataBeanX.OnlineTypeBean.ValueBeanX> listData = new ArrayList<>();
                            if (response.getData().getOnline_type().get(i).getValue() != null){
                                for (int k = 0; k < response.getData().getOnline_type().get(i).getValue().size(); k++) {
                                    AllSearchAuthResponse.DataBeanX.OnlineTypeBean.ValueBeanX bean = new AllSearchAuthResponse.DataBeanX.OnlineTypeBean.ValueBeanX();
                                    if (k == 0){
                                        bean.setSelected(1);
                                    }else {
                                        bean.setSelected(0);
                                    }
                                    bean.setId(response.getData().getOnline_type().get(i).getValue().get(k).getId() + "");
                                    bean.setName(response.getData().getOnline_type().get(i).getValue().get(k).getName());
                                    bean.setSort(response.getData().getOnline_type().get(i).getValue().get(k).getSort());
                                    listData.add(bean);
                                }
                            }
                            requirementBean.setValue(listData);
                            requirementBean.setName(response.getData().getOnline_type().get(i).getName());
                            requirementBean.setSortkey("key" + i);
                            newsRequir.add(requirementBean);
                        }
                    }

                    // The tabs are rebuilt only after all lists are filled, and the new options
                    // are then posted with the current filters.
                    partSearchView();
                    serchRx();
                }else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Sets the title and gives the title-bar back button, allBack and allSearchContexts one
     * action: close the screen.
     */
    @Override
    void initTile() {
        binding.titleBar.title.setText("搜索兼职");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                OverAllActivity.this.finish();
            }
        });
        binding.allBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverAllActivity.this.finish();
            }
        });
        binding.allSearchContexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverAllActivity.this.finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The check is on resultCode 1001, not requestCode, so the picker must set 1001 as its
        // result code.
        if (resultCode == 1001 && data != null) {
            // Builds cityId as parent id "." id, for example pId "3" and id "45" give "3.45".
            cityId = data.getStringExtra("pId") + "." + data.getStringExtra("id");
            // citys is "0" after the city button is used, so the new city is sent without a
            // sub-area.
            if (citys.equals("0")){
                city = cityId;
            }else{
                city = cityId + "." + citys;
            }
            // Saved so initCity restores the same city and label on the next launch.
            SharedPreferenceUtil.INSTANCE.insert("cityId",cityId);
            SharedPreferenceUtil.INSTANCE.insert("cityName",data.getStringExtra("name"));
            binding.searchAd.setText(data.getStringExtra("name"));
            // Reloads the region and other filter options for the new city.
            initData();
        }
    }


    /**
     * Builds the three pages and their tab strip, and links page changes to typeSearch, the filter
     * bar and serchRx.
     */
    private void chView(){
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("线下兼职");
        titles.add("新媒体");
        titles.add("任务");
        // city is still empty here because initCity runs after chView; later values travel in
        // serchRx bundles.
        fragments.add(HomeItemFragment.newInstance("allSearch",city));
        fragments.add(SearchAllNewsFragment.newInstance("allSearch",""));
        fragments.add(SearchAllTaskFragment.newInstance("allSearch",""));

        // A limit equal to the page count keeps every page's fragment alive when it is off screen.
        binding.allView.setOffscreenPageLimit(titles.size());
        adapterPage = new PagerAdapter(context, getSupportFragmentManager(), titles, fragments);
        binding.allView.setAdapter(adapterPage);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // Title views in the order the navigator asks for them, so the list position matches
            // the tab index that change uses.
            List<ColorTransitionPagerTitleView> tempList = new ArrayList<>();
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context, 15, 14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));

                // Page 0 is the starting page, so its title starts bold and larger. change() keeps
                // exactly one title in that style after a tab tap, and the selected and deselected
                // callbacks of BoldPagerTitleView after a swipe.
                if (index == 0){
                    simplePagerTitleView.setTextSize(15);
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    simplePagerTitleView.setTextSize(14);
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                simplePagerTitleView.setText(titles.get(index));
                // Kept so change can restyle every tab later, not only the tapped one.
                tempList.add(simplePagerTitleView);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restyles the tabs before the page switch, so the tapped title turns bold
                        // without waiting for the scroll.
                        change(index);
                        binding.allView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#FFDC3B"));
                return indicator;
            }
            // Makes the title at index bold at size 15 and every other title normal at size 14.
            private void change(int index){
                for (int i = 0; i < tempList.size(); i++) {
                    if (i == index) {
                        tempList.get(i).setTextSize(15);
                        tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tempList.get(i).setTextSize(14);
                        tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards scroll events to the tab indicator, since the indicator is not bound to the
        // pager in any other way.
        binding.allView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                binding.magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                // Each page change switches the active filters: the tabs are rebuilt for the new
                // page and its current fields are posted.
                typeSearch = i;
                partSearchView();
                serchRx();
                binding.magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                binding.magicIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * 热门搜索接口
     */
    public void initDataHot() {
        // Loads the hot-search tags; ad entries open a detail screen, and the other entries run a
        // search for their word.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().searcHot(HeaderUtil.getHeaders()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                HotSearchResponse response = (HotSearchResponse) baseResponse;
                if (response.getStatus() == 1){
                    // Old tags and data are removed first, so a repeated call does not duplicate
                    // the list.
                    if (binding.allHot != null) {
                        binding.allHot.removeAllViews();
                    }
                    if (hotData != null){
                        hotData.clear();
                    }
                    hotData.addAll(response.getData());
                    for (int i = 0; i < hotData.size(); i++) {
                        final TextView tv = (TextView) LayoutInflater.from(OverAllActivity.this)
                                .inflate(R.layout.item_search_label, binding.allHot, false);
                        // An is_adv of "1" marks an ad entry: it gets an icon and shows bind_word
                        // instead of w_word.
                        if(TextUtils.equals("1",hotData.get(i).getIs_adv())){
                            tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.re,0,0,0);//设置图标
                            tv.setText(hotData.get(i).getBind_word());
                        }else {
                            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);//设置图标
                            tv.setText(hotData.get(i).getW_word());
                        }
                        final int index = i ;
                        tv.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View view) {
                                // Ad clicks send the "K1" statistic and open the detail screen
                                // picked by jtype, passing jobs_id; an unknown jtype only sends
                                // the statistic.
                                if(TextUtils.equals("1",hotData.get(index).getIs_adv())){
                                    //需要点击统计 is_adv==1才放
                                    homeAdPage("K1");
                                    if (TextUtils.equals("jobs",hotData.get(index).getJtype())){
                                        startActivity(new Intent(mContext,PartDetailActivity.class).putExtra("id",hotData.get(index).getJobs_id()));
                                    }else if (TextUtils.equals("tasks",hotData.get(index).getJtype())){
                                        startActivity(new Intent(mContext,TaskDetailsActivity.class).putExtra("id",hotData.get(index).getJobs_id()));
                                    }else if (TextUtils.equals("online",hotData.get(index).getJtype())){
                                        startActivity(new Intent(mContext, IndexNewDetailsActivity.class).putExtra("id",hotData.get(index).getJobs_id()));
                                    }
                                }else {
                                    // A plain hot word is searched without initAllData, so it is
                                    // not added to the history.
                                    binding.allSearchContext.setText(tv.getText().toString().trim());
                                    search = tv.getText().toString().trim();
                                    initAllType();
                                }
                            }
                        });
                        binding.allHot.addView(tv);
                    }
                }else {
                    showTip("没数据");
                }
                return null;
            }
        });
    }
    //广告统计
    private void homeAdPage(String str){
        // Sends a click statistic with the side, platform, description, app version and channel;
        // the reply is ignored.
        Map<String,String> map = new HashMap<>();
        map.put("side","qiuzhi");
        map.put("platform","android");
        map.put("description",str);
        map.put("version", Constants.getVersion(AppContext.instance));
        map.put("packageChannel", Constants.getChannel(AppContext.instance));
        ApiUtillNew.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(HeaderUtil.getHeaders1(),map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }
    /**
     * true shows the title bar and history panel and hides the results; false does the reverse and
     * first clears the current page's filters.
     */
    private void showIsGone(boolean isFirst){
        if (isFirst){
            binding.allBack.setVisibility(View.GONE);
            binding.titleBar.titleLay.setVisibility(View.VISIBLE);
            binding.allListItem.setVisibility(View.GONE);
            binding.hisAllDataLayout.setVisibility(View.VISIBLE);
            binding.allSearchContexts.setVisibility(View.VISIBLE);
        }else {
            // Runs before the results appear, so every new query starts with the current page's
            // filters empty.
            clearSearch();
            binding.titleBar.titleLay.setVisibility(View.GONE);
            binding.allBack.setVisibility(View.VISIBLE);
            binding.allListItem.setVisibility(View.VISIBLE);
            binding.hisAllDataLayout.setVisibility(View.GONE);
            binding.allSearchContexts.setVisibility(View.GONE);
        }
    }
    /**
     * Appends one tag per history entry without removing old views; each caller empties allTags
     * first or calls it on a fresh layout.
     */
    private void addViews(){
        for (int i = 0; i < hisData.size(); i++) {
            final TextView tv = (TextView) LayoutInflater.from(OverAllActivity.this)
                    .inflate(R.layout.item_search_label, binding.allTags, false);
            tv.setText(hisData.get(i));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.allSearchContext.setText(tv.getText().toString().trim());
                    search = tv.getText().toString().trim();
                    initAllType();
                }
            });
            binding.allTags.addView(tv);
        }
    }
    /**
     * The parameter hides the field, so only the empty-input branch writes the field, setting it
     * to "兼职".
     */
    private void initAllData(String search){
        if (TextUtils.isEmpty(search)){
            binding.allSearchContext.setText("兼职");
            this.search = "兼职";
        }else {
            // A term already in the list is not added again; a new one goes to the end and the
            // whole list is saved as JSON.
            if (hisData.size() > 0){
                boolean flag = true;
                for (int i = 0; i < hisData.size(); i++) {
                    if (hisData.get(i).equals(search)){
                        flag = false;
                        break;
                    }
                }
                if (flag){
                    hisData.add(search);
                    Gson gson = new Gson();
                    String str = gson.toJson(hisData);
                    SharedPreferenceUtil.INSTANCE.insert("hisAllStr",str);
                }
            }else {
                hisData.add(search);
                Gson gson = new Gson();
                String str = gson.toJson(hisData);
                SharedPreferenceUtil.INSTANCE.insert("hisAllStr",str);
            }
        }
    }
    /**
     * Restores the saved city and search history when the screen opens.
     */
    private void initCity(){
        // Without a saved city the button shows "全国", and cityId and city stay empty.
        if (SharedPreferenceUtil.INSTANCE.hasKey("cityId")){
            binding.searchAd.setText(SharedPreferenceUtil.INSTANCE.read("cityName",""));
            cityId = SharedPreferenceUtil.INSTANCE.read("cityId","");
            city = cityId;
        }else {
            binding.searchAd.setText("全国");
        }
        if (SharedPreferenceUtil.INSTANCE.hasKey("hisAllStr")){
            Gson gson = new Gson();
            String str = SharedPreferenceUtil.INSTANCE.read("hisAllStr","");
            // Gson returns null for the empty string that the delete-history button saves, so the
            // list is recreated.
            hisData = gson.fromJson(str,new TypeToken<List<String>>(){}.getType());
            if (hisData == null){
                hisData = new ArrayList<>();
            }
            addViews();
        }
    }

    /**
     * Resets only the current page's fields; city and cityId are kept, so the region filter
     * carries over to the next query.
     */
    private void clearSearch(){
        if (typeSearch == 0){
            topclass = "";
            category = "";
            company_audit = "";
            settlement_type = "";
            sex = "";
            sort = "";
        }else if (typeSearch == 1){
            // These reset to "" while their first values are "0", so a page-1 query after a search
            // sends empty media types.
            wenType = "";
            yuType = "";
            voidType = "";
            sortNew = "";
        }else if (typeSearch == 2){
            categoryTask = "";
            sortTask = "";
        }
    }
}
