/*
 * Lets the user drill down through levels of cities loaded from the server, starting from parent
 * id "0", and returns the chosen path as an activity result with code 6. Tapping a row either
 * finishes with the accumulated names and ids or, when its isx is not "0" and depth is below 2,
 * pushes a level: num grows, the name and id are pushed onto citys/ids, and ininData fetches the
 * children. Before each fetch, ininData copies the visible list into the snapshot slot for the new
 * depth. Both back paths pop the last name and id, restore that snapshot and decrement num.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.cn.elvanor.adapter.DataBindViewHolder;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.ChoseCityResponse;
import com.cn.elvanor.databinding.ActivityChoseCityBinding;
import com.cn.elvanor.databinding.ChoseCityLayoutBinding;
import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChoseCityActivity extends BaseActivity<ActivityChoseCityBinding> {

    /**
     * The list currently shown, read directly by cityAdapter; it is cleared and refilled in place
     * rather than replaced.
     */
    private List<ChoseCityResponse.DataBean> moreList = new ArrayList<>();
    /**
     * Snapshot slots: slot n holds the list that was visible before moving to depth n, used to
     * restore it on back.
     */
    private List<ChoseCityResponse.DataBean> moreList1 = new ArrayList<>();
    private List<ChoseCityResponse.DataBean> moreList2 = new ArrayList<>();
    private List<ChoseCityResponse.DataBean> moreList3 = new ArrayList<>();
    private List<ChoseCityResponse.DataBean> moreList4 = new ArrayList<>();

    private Context context;

    /**
     * Stacks of selected names and ids, kept the same length because every push and pop changes
     * both together.
     */
    private List<String> citys = new ArrayList<>();
    private List<String> ids = new ArrayList<>();

    /**
     * Rebuilt from citys/ids after every change; names are joined with no separator, while ids
     * each get a trailing comma, e.g. ids ["12","305"] give "12,305,".
     */
    private StringBuffer city;
    private StringBuffer id;

    /**
     * Current drill-down depth; 0 is the top level.
     */
    private int num = 0;

    private CityAdapter cityAdapter = new CityAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_chose_city);
        context = this;
        initView();
    }

    private void initView() {
        // The title is set after ininData returns because ininData first writes the empty
        // concatenation of citys into it.
        ininData("0");
        binding.titleBar.title.setText("城市");
    }

    public void ininData(final String cityId) {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // 初始化数据
        city = new StringBuffer();
        id = new StringBuffer();
        for (String value : citys) {
            city.append(value);
        }
        for (String value : ids) {
            id.append(value + ",");
        }
        binding.titleBar.title.setText(city.toString());

        // At this point num has already been incremented by the row click, so the parent list
        // lands in the slot for the new depth, e.g. leaving the top level with num 1 saves it into
        // moreList1.
        if (moreList != null && moreList.size() > 0) {
            if (num == 1) {
                moreList1.clear();
                moreList1.addAll(moreList);
            } else if (num == 2) {
                moreList2.clear();
                moreList2.addAll(moreList);
            } else if (num == 3) {
                moreList3.clear();
                moreList3.addAll(moreList);
            } else if (num == 4) {
                moreList4.clear();
                moreList4.addAll(moreList);
            }
            moreList.clear();
            cityAdapter.notifyDataSetChanged();
        }

        // Runs asynchronously; the progress dialog is closed in both branches, and the list only
        // grows when status is 1.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().choseCity(HeaderUtil.getHeaders(), cityId), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ChoseCityResponse choseCityResponse = (ChoseCityResponse) baseResponse;
                if (choseCityResponse.getStatus() == 1) {
                    // moreList was cleared above (when not empty), so this replaces the rows
                    // rather than appending to them.
                    moreList.addAll(choseCityResponse.getData());
                    // The layout manager and adapter are reassigned on every successful load, not
                    // only the first.
                    binding.choseCity.setLayoutManager(new LinearLayoutManager(context));
                    binding.choseCity.setAdapter(cityAdapter);
                    SYSDiaLogUtils.dismissProgress();
                } else {
                    SYSDiaLogUtils.dismissProgress();
                }
                // Function1 must return Unit, so null is returned.
                return null;
            }
        });
    }

    @Override
    void initTile() {
        // Same pop logic as onBackPressedSupport, bound to the title bar's back button.
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num == 0) {
                    finish();
                } else {
                    if (moreList != null && moreList.size() > 0) {
                        moreList.clear();
                    }
                    city = new StringBuffer();
                    id = new StringBuffer();
                    // num > 0 here, and every num++ was paired with a push onto citys and ids, so
                    // neither list is empty.
                    ids.remove(ids.size() - 1);
                    citys.remove(citys.size() - 1);
                    for (String value : citys) {
                        city.append(value);
                    }
                    for (String value : ids) {
                        id.append(value + ",");
                    }
                    // After popping back to the top level citys is empty, so the fixed title is
                    // restored.
                    if (TextUtils.isEmpty(city.toString())) {
                        binding.titleBar.title.setText("城市");
                    } else {
                        binding.titleBar.title.setText(city.toString());
                    }
                    // Slot num holds the list from depth num - 1, so restoring it before
                    // decrementing num shows the parent level again.
                    if (num == 4) {
                        moreList.addAll(moreList4);
                    } else if (num == 3) {
                        moreList.addAll(moreList3);
                    } else if (num == 2) {
                        moreList.addAll(moreList2);
                    } else if (num == 1) {
                        moreList.addAll(moreList1);
                    }
                    cityAdapter.notifyDataSetChanged();
                    num--;
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        if (num == 0) {
            super.onBackPressed();
        } else {
            if (moreList != null && moreList.size() > 0) {
                moreList.clear();
            }
            city = new StringBuffer();
            id = new StringBuffer();
            // Safe to pop because a non-zero num guarantees at least one pushed name and id.
            ids.remove(ids.size() - 1);
            citys.remove(citys.size() - 1);
            for (String value : citys) {
                city.append(value);
            }
            for (String value : ids) {
                id.append(value + ",");
            }
            if (TextUtils.isEmpty(city.toString())) {
                binding.titleBar.title.setText("城市");
            } else {
                binding.titleBar.title.setText(city.toString());
            }
            // Restores the parent list from the slot for the current depth, then steps num back to
            // match it.
            if (num == 4) {
                moreList.addAll(moreList4);
            } else if (num == 3) {
                moreList.addAll(moreList3);
            } else if (num == 2) {
                moreList.addAll(moreList2);
            } else if (num == 1) {
                moreList.addAll(moreList1);
            }
            cityAdapter.notifyDataSetChanged();
            num--;
        }
    }

    /**
     * Binds each entry of moreList to a row and handles row taps, which either finish the activity
     * or load the next level.
     */
    private class CityAdapter extends RecyclerView.Adapter<DataBindViewHolder> {

        @Override
        public DataBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ChoseCityLayoutBinding cityLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chose_city_layout, parent, false);
            return new DataBindViewHolder(cityLayoutBinding.getRoot(), cityLayoutBinding);
        }

        @Override
        public void onBindViewHolder(final DataBindViewHolder holder, final int position) {
            ChoseCityLayoutBinding cityLayoutBinding = (ChoseCityLayoutBinding) holder.binding;
            cityLayoutBinding.cityName.setText(moreList.get(position).getCity_name());
            cityLayoutBinding.layoutChoseCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At depth 2 a tap always finishes, whatever the item's isx value.
                    if (num == 2) {
                        citys.add(moreList.get(position).getCity_name());
                        ids.add(moreList.get(position).getCity_id() + "");
                        city = new StringBuffer();
                        id = new StringBuffer();
                        for (String value : citys) {
                            city.append(value);
                        }
                        for (String value : ids) {
                            id.append(value + ",");
                        }
                        Intent intent = new Intent();
                        // The "id" extra carries the comma-terminated id chain and "name" the
                        // joined names, both including the tapped item.
                        intent.putExtra("id", "" + String.valueOf(id));
                        intent.putExtra("name", city.toString());
                        // Result code 6 is what the caller receives together with these extras.
                        setResult(6, intent);
                        finish();
                    } else {
                        // An item whose getIsx() equals "0" also finishes the selection
                        // immediately instead of loading children.
                        if (moreList.get(position).getIsx().equals("0")) {
                            citys.add(moreList.get(position).getCity_name());
                            ids.add(moreList.get(position).getCity_id() + "");
                            id = new StringBuffer();
                            city = new StringBuffer();
                            for (String value : citys) {
                                city.append(value);
                            }
                            for (String value : ids) {
                                id.append(value + ",");
                            }
                            Intent intent = new Intent();
                            intent.putExtra("id", "" + String.valueOf(id));
                            intent.putExtra("name", city.toString());
                            setResult(6, intent);
                            finish();
                        } else {
                            // num must be incremented before ininData runs, because ininData uses
                            // it to choose the snapshot slot.
                            num++;
                            citys.add(moreList.get(position).getCity_name());
                            ids.add(moreList.get(position).getCity_id() + "");
                            ininData(moreList.get(position).getCity_id() + "");
                        }
                    }
                }
            });
            // Each row is sized to one eleventh of the display height using integer division, e.g.
            // a 1920 px display gives rows of 174 px.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 11);
            holder.itemView.setLayoutParams(layoutParams);
        }

        @Override
        public int getItemCount() {
            // The row count follows moreList, so notifyDataSetChanged after clearing or refilling
            // it redraws the rows.
            return moreList.size();
        }
    }
}
