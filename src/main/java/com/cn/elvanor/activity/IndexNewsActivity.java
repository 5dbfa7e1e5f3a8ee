/*
 * Shows news categories as swipeable pages with a tab strip of titles above them. onCreate binds
 * the layout and calls initData, which requests the categories using the stored token and session
 * id. On status 1 the callback replaces categoryBeans and calls initView; otherwise it shows the
 * server message. initView builds one IndexNewsFragment per category and puts them in the pager.
 * It also attaches a CommonNavigator whose titles and line indicator follow the pager through a
 * page change listener. initTile wires the back and search buttons.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.adapter.PagerAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.IndexNewsResponse;
import com.cn.elvanor.databinding.ActivityIndexNewsBinding;
import com.cn.elvanor.fragment.IndexNewsFragment;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.BoldPagerTitleView;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@EnableDragToClose
public class IndexNewsActivity extends BaseActivity<ActivityIndexNewsBinding> {

    /**
     * Holds the activity itself, set in onCreate, and is used for the pager adapter and the search
     * Intent.
     */
    private Context context;

    private PagerAdapter adapterPage;
    /**
     * Filled only by initData's callback and read by index in initView, so its order sets the
     * order of titles and pages.
     */
    private List<IndexNewsResponse.DataBean.CategoryBean> categoryBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        // The binding must exist before the response callback reaches initView, which uses
        // binding.tsView and binding.magicIndicator.
        initBinding(R.layout.activity_index_news);
        context = this;
        initData();
    }

    private void initData() {
        // Token and session id fall back to empty strings when nothing is stored; the last three
        // arguments are fixed literals.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().indexNews(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), "1", "", "1"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // The cast relies on this request's callback receiving an IndexNewsResponse.
                IndexNewsResponse response = (IndexNewsResponse)baseResponse;
                if(response.getStatus() == 1){
                    // Clearing first leaves only this response's categories, so a repeated
                    // response does not duplicate tabs.
                    if(categoryBeans != null)
                        categoryBeans.clear();
                    categoryBeans.addAll(response.getData().getCategory());
                    initView();
                }else{
                    showTip(response.getMsg());
                }
                // Returning null satisfies the Unit result of the Kotlin function type when called
                // from Java.
                return null;
            }
        });
    }

    private void initView() {
        final List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (categoryBeans == null) {
            return;
        }
        // The same index feeds both lists, so tab i and page i stay matched; for categories A and
        // B the titles are A and B, and the pages are built from A's id and B's id.
        for (int i = 0; i < categoryBeans.size(); i++) {
            titles.add(categoryBeans.get(i).getName());
            fragments.add(IndexNewsFragment.newInstance(categoryBeans.get(i).getId(),""));
        }
        // A limit equal to the page count keeps every category page alive, so switching tabs does
        // not rebuild fragments.
        binding.tsView.setOffscreenPageLimit(titles.size());
        adapterPage = new PagerAdapter(context, getSupportFragmentManager(), titles, fragments);
        binding.tsView.setAdapter(adapterPage);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With three or fewer titles, adjust mode makes them share the strip's width; with more
        // titles they keep their own widths and the strip scrolls.
        if (titles != null && titles.size() <= 3) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // Gets one entry per getTitleView call, so change can restyle every title that has
            // been created.
            List<ColorTransitionPagerTitleView> tempList = new ArrayList<ColorTransitionPagerTitleView>();

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // The 18 and 17 passed here match the selected and unselected text sizes set below
                // and in change.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new BoldPagerTitleView(context, 18, 17);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // Only the first title starts large and bold, because the pager opens on page 0.
                if(index == 0){
                    colorTransitionPagerTitleView.setTextSize(18);
                    colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else{
                    colorTransitionPagerTitleView.setTextSize(17);
                    colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                colorTransitionPagerTitleView.setText(titles.get(index));
                tempList.add(colorTransitionPagerTitleView);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps restyle the titles here; page swipes restyle them through the
                        // title view's selected and deselected callbacks.
                        change(index);
                        // Moving the pager afterwards triggers the page change listener, which
                        // forwards the selection to the indicator.
                        binding.tsView.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the selected title's text
                // instead of the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#FFDC3B"));
                return linePagerIndicator;
            }

            // Gives the tapped index size 18 and bold, and every other title size 17 and normal;
            // for index 2 of four titles, titles 0, 1 and 3 are set back to normal.
            private void change(int index) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (i == index) {
                        tempList.get(i).setTextSize(18);
                        tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tempList.get(i).setTextSize(17);
                        tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            }

        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwarding all three pager callbacks keeps the tab highlight and underline in step with
        // swipes; without it the strip would only change on taps.
        binding.tsView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    void initTile() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search button opens OverAllActivity without finishing this screen, so back
                // returns here.
                startActivity(new Intent(context, OverAllActivity.class));
            }
        });
    }
}
