/*
 * Lets the user choose a city and returns it through setResult with result code 1001 and the
 * extras id, name and pId. On create it requests the city list. When the list arrives, it builds
 * an alphabetical list keyed by pinyin initial, a letter side bar, and a header that holds the
 * current location, a nationwide option and a grid of hot cities. A tap on a hot city (btn), a
 * name match in cityChose, or the nationwide option sets the result and closes the screen. Text
 * typed in the search box narrows the list by name substring or pinyin prefix.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.adapter.CityAdapter;
import com.cn.elvanor.adapter.SortAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.CityResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.ActivitySearchCityBinding;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.CitySortModel;
import com.cn.elvanor.weight.PinyinComparator;
import com.cn.elvanor.weight.PinyinUtils;
import com.cn.elvanor.weight.SideBar;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class SearchCityActivity extends BaseActivity<ActivitySearchCityBinding> implements CityAdapter.setonclick ,SortAdapter.setonclick{


    private Context context;
    private GridView mGvCity;
    private SortAdapter adapter;
    /**
     * The full sorted list. filterData always filters from it, so each keystroke starts again from
     * every city.
     */
    private List<CitySortModel> SourceDateList = new ArrayList<>();
    /**
     * The full city list from the response. cityChose searches it by exact name.
     */
    private List<CityResponse.DataBean.CityListBean> strs =new ArrayList<>();
    /**
     * Hot cities, in the same order as the header grid, so btn can index them by grid position.
     */
    private List<CityResponse.DataBean.CityHotBean> datas =new ArrayList<>();

    @Override
    void initTile() {
        // Title source in priority order: the saved cityName, then the located city name, then the
        // fixed fallback city.
        if (SharedPreferenceUtil.INSTANCE.hasKey("cityName")) {
            binding.titleBar.title.setText("当前城市—" + SharedPreferenceUtil.INSTANCE.read("cityName", ""));
        }else if (TextUtils.isEmpty(AppContext.getInstance().getCityName())) {
            binding.titleBar.title.setText("当前城市—深圳市");
        }else {
            binding.titleBar.title.setText("当前城市—" + AppContext.getInstance().getCityName());
        }

        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void btn(int position) {
        Intent intent = new Intent();
        // position indexes datas directly, because initHeadView builds the grid list from datas in
        // the same order.
        intent.putExtra("id",datas.get(position).getCityid());
        intent.putExtra("name",datas.get(position).getCategoryname());
        intent.putExtra("pId",datas.get(position).getParentid());
        // Result code 1001 is the value that SearchActivity.onActivityResult matches.
        setResult(1001, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_search_city);
        context = this;
        initView();
        initData();
    }

    //初始化控件
    private void initView() {

        // The side bar shows the touched letter in the dialog view.
        binding.sidrbar.setTextView(binding.dialog);
        binding.sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = 0;
                // An empty letter yields -1, and that case only moves the list when the text
                // contains "#".
                if (s.length() > 0) {
                    position = adapter.getPositionForSection(s.charAt(0));
                } else {
                    position = -1;
                }

                if (position != -1) {
                    // Adds the header count, because the header view occupies the first row of the
                    // ListView.
                    binding.countryLvcountry.setSelection(position + binding.countryLvcountry.getHeaderViewsCount());
                } else {
                    if (s.contains("#")) {
                        binding.countryLvcountry.setSelection(0);
                    }
                }
            }
        });


        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again on every text change, including deletions.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * With empty input the adapter gets the full list back. Otherwise a city is kept when its name
     * contains the input, or its pinyin starts with the input, both compared in upper case.
     * Example: "SHEN" keeps any city whose pinyin begins with shen.
     */
    private void filterData(String filterStr) {
        List<CitySortModel> filterDateList = new ArrayList<CitySortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (CitySortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.toUpperCase().indexOf(
                        filterStr.toString().toUpperCase()) != -1
                        || PinyinUtils.getPingYin(name).toUpperCase()
                        .startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        if (filterDateList==null){
            filterDateList=new ArrayList<>();
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        if (filterDateList==null){
            adapter.notifyDataSetChanged();
        }else {
            // Replaces the adapter's data with the filtered, re-sorted list.
            adapter.updateListView(filterDateList);
        }
    }

    /**
     * Wraps each name in a CitySortModel tagged with the upper-case first letter of its pinyin.
     * Only A to Z initials get a sort letter and an index entry, and each letter is added once.
     * Example: pinyin initials b, s, s give the index [B, S]. The pinyin of each name must not be
     * empty, or substring(0, 1) throws.
     */
    private ArrayList<CitySortModel> filledData(List<String> date) {
        ArrayList<CitySortModel> mSortList = new ArrayList<CitySortModel>();
        ArrayList<String> indexString = new ArrayList<String>();

        for (int i = 0; i < date.size(); i++) {
            CitySortModel sortModel = new CitySortModel();
            sortModel.setName(date.get(i));
            String pinyin = PinyinUtils.getPingYin(date.get(i));
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            }
            mSortList.add(sortModel);
        }

        // Sorts the side bar letters alphabetically, whatever order the names arrived in.
        Collections.sort(indexString);
        binding.sidrbar.setIndexText(indexString);
        return mSortList;
    }

    /**
     * Builds the list only from names. The id and pId for a name are looked up again in strs by
     * cityChose.
     */
    private void setAdapter() {
        List<String> SourceList = new ArrayList<>();

        for (int i = 0; i < strs.size(); i++) {
            SourceList.add(strs.get(i).getCategoryname());
        }

        SourceDateList = filledData(SourceList);

        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, new PinyinComparator());
        adapter = new SortAdapter(this, SourceDateList,this);

        // The header is added before setAdapter, as ListView on older Android versions requires.
        binding.countryLvcountry.addHeaderView(initHeadView());
        binding.countryLvcountry.setAdapter(adapter);
    }

    /**
     * Reads datas, so it must run after the hot cities have loaded, which setAdapter guarantees.
     */
    private View initHeadView() {
        View view = getLayoutInflater().inflate(R.layout.headview, null);
        final TextView cityNameTv = (TextView) view.findViewById(R.id.city_name_tv);
        TextView nationalTv = (TextView) view.findViewById(R.id.national_tv);
        if (TextUtils.isEmpty(AppContext.getInstance().getCityName())) {
            cityNameTv.setText("当前定位:深圳市");
        }else {
            cityNameTv.setText("当前定位:" + AppContext.getInstance().getCityName());
        }
        nationalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The nationwide choice returns "0" as both id and pId.
                intent.putExtra("id","0");
                intent.putExtra("name","全国");
                intent.putExtra("pId","0");
                setResult(1001, intent);
                finish();
            }
        });

        cityNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects by name through cityChose. If the name is not in strs, no result is set
                // and the screen stays open.
                if (TextUtils.isEmpty(AppContext.getInstance().getCityName())){
                    cityNameTv.setText("当前定位: 深圳市");
                    cityChose("深圳市");
                }else {
                    cityNameTv.setText("当前定位: " + AppContext.getInstance().getCityName());
                    cityChose(AppContext.getInstance().getCityName());
                }

            }
        });
        mGvCity = (GridView) view.findViewById(R.id.gv_hot_city);
        List<String> list = new ArrayList<>();

        for (int i=0;i<datas.size();i++){
            list.add(datas.get(i).getCategoryname());
        }

        // Passing this as the click target routes grid taps back to btn.
        CityAdapter cityAdapter = new CityAdapter(getApplicationContext(), R.layout.gridview_item, list,this);
        mGvCity.setAdapter(cityAdapter);
        return view;
    }

    private void initData() {
        // Shows a modal progress dialog that the user cannot cancel; both response branches
        // dismiss it.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType,
                "加载中...", false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
        //获取城市列表
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().city(HeaderUtil.getHeaders(),"number"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // On status 1 both lists are filled before setAdapter runs, because the sorted
                // list and the header grid are built from them.
                CityResponse response = (CityResponse) baseResponse;
                if (response.getStatus() == 1) {
                    strs.addAll(response.getData().getCity_list());
                    datas.addAll(response.getData().getCity_hot());
                    setAdapter();
                    SYSDiaLogUtils.dismissProgress();
                } else {
                    showTip(response.getMsg());
                    SYSDiaLogUtils.dismissProgress();
                }
                return null;
            }
        });
    }


    /**
     * Scans strs for an exact name match. finish does not stop the loop, so if several entries
     * share the name, setResult runs for each one and the last match is the one returned.
     */
    @Override
    public void cityChose(String city) {
        for (int j=0;j<strs.size();j++){
            if (strs.get(j).getCategoryname().equals(city)){
                Intent intent = new Intent();
                intent.putExtra("id",strs.get(j).getId());
                intent.putExtra("name",strs.get(j).getCategoryname());
                intent.putExtra("pId",strs.get(j).getParentid());
                setResult(1001, intent);
                SearchCityActivity.this.finish();
            }
        }
    }
}
