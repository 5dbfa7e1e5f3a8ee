/*
 * Builds a tabbed browser of strategy categories. On creation it requests the category list, and
 * only a response with status 1 builds the tabs: a leading catch-all tab with id "0", then one tab
 * per category. Each title is paired with a StrategyFragment and bound to a ViewPager and
 * TabLayout. Until that response arrives, list, fragmentlist and adapterPage stay null. Showing a
 * page calls sendMessage on its fragment, and the selected tab label is drawn larger and bold. The
 * title bar's publish button opens a popup menu for logged-in users and the login screen
 * otherwise.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.elvanor.R;
import com.cn.elvanor.adapter.PagerAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.StrategyClassification;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.ActivityStrategyTypeBinding;
import com.cn.elvanor.fragment.StrategyFragment;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.weight.PopupMenu;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class StrategyTypeActivity extends BaseActivity<ActivityStrategyTypeBinding>{

    private Context context;
    private PopupMenu mPopupMenu;
    /**
     * Set to the number of tabs, counting the catch-all tab, once the categories have loaded; it
     * stays 0 before that or if the request does not return status 1.
     */
    public int totalTabNum = 0;
    private List<String> list;
    public int openTabNum = 0;
    private List<Fragment> fragmentlist;
    private PagerAdapter adapterPage;
    /**
     * Filled by appending the response data, so category i here backs tab i + 1, because tab 0 is
     * the catch-all.
     */
    private List<StrategyClassification.DataBean> moreList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the Snake library attach the drag-to-close handling that the class annotation
        // enables.
        Snake.host(this);
        // Must run before any use of binding, including the search click listener below.
        initBinding(R.layout.activity_strategy_type);
        context = this;
        initData();

        binding.partSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchStrategyActivity.class));
            }
        });
    }

    private void initData() {
        // Sends the common headers plus the app version code as a string; the callback receives
        // the parsed response and casts it to StrategyClassification.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().strategyClassification(HeaderUtil.getHeaders(),
                Constants.getVersionCode(AppContext.getInstance().mContext) + ""),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        StrategyClassification myBaseResponse = (StrategyClassification) baseResponse;
                        // Any other status leaves the pager without an adapter and no tabs are
                        // shown.
                        if (myBaseResponse.getStatus() == 1) {
                            moreList.addAll(myBaseResponse.getData());
                            list = new ArrayList<>();
                            fragmentlist = new ArrayList<>();
                            // list and fragmentlist are kept parallel so title i matches fragment
                            // i. For example, categories with cids 5 and 9 give the titles
                            // [catch-all, first, second], the fragment ids "0", "5", "9" and
                            // totalTabNum 3.
                            list.add("全部");
                            fragmentlist.add(StrategyFragment.newInstance("home", "0"));
                            for (int i = 0; i < moreList.size(); i++) {
                                list.add(moreList.get(i).getCname());
                                fragmentlist.add(StrategyFragment.newInstance("home", moreList.get(i).getCid() + ""));
                            }
                            totalTabNum = list.size();
                            initView();
                        }
                        return null;
                    }
                });
    }
    private void initView() {
        // An offscreen limit equal to the tab count keeps every created fragment alive instead of
        // letting the pager destroy distant pages.
        binding.strategyView.setOffscreenPageLimit(list.size());
        binding.strategyView.setCurrentItem(0);
        adapterPage = new PagerAdapter(context, getSupportFragmentManager(), list, fragmentlist);
        binding.strategyTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.strategyTab.setupWithViewPager(binding.strategyView);
        binding.strategyView.setAdapter(adapterPage);
        binding.strategyTab.setupWithViewPager(binding.strategyView);
        // The page-change listener is added only after page 0 is already showing, so page 0 gets
        // its sendMessage call here by hand.
        final StrategyFragment baseFragment = (StrategyFragment) adapterPage.getItem(0);
        baseFragment.sendMessage();

        binding.strategyView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The position from the pager indexes the same order as fragmentlist, so the
                // fragment matches the tab just shown.
                StrategyFragment baseFragment2 = (StrategyFragment) adapterPage.getItem(i);
                baseFragment2.sendMessage();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Reaches into the TabLayout's own view tree: child 0 is the tab strip, each of its
        // children is one tab view, and that view's child 1 is taken as the label. The first tab
        // is styled here because it was already selected before the tab listener is attached.
        LinearLayout layout = (LinearLayout) binding.strategyTab.getChildAt(0);
        LinearLayout llTab = (LinearLayout) layout.getChildAt(0);
        TextView textView = (TextView) llTab.getChildAt(1);
        textView.setTextSize(18);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.strategyTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout layout = (LinearLayout) binding.strategyTab.getChildAt(0);
                LinearLayout llTab = (LinearLayout) layout.getChildAt(tab.getPosition());
                View view = llTab.getChildAt(1);
                TextView textView = (TextView) view;
                // Selected labels use size 18 and bold, and unselected ones go back to 16 and
                // normal, so the two callbacks must stay in step.
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout layout = (LinearLayout) binding.strategyTab.getChildAt(0);
                LinearLayout llTab = (LinearLayout) layout.getChildAt(tab.getPosition());
                View view = llTab.getChildAt(1);
                TextView textView = (TextView) view;
                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    void initTile() {
        binding.titleBar.title.setText("兼职攻略");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.menuDate2.setVisibility(View.VISIBLE);
        binding.titleBar.menuDate2.setImageResource(R.mipmap.fabu);
        binding.titleBar.menuDate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View menu) {
                if (isLogin()) {
                    // PopDialog builds a new PopupMenu on each click, so mPopupMenu is non-null
                    // before isShowing is checked.
                    PopDialog();
                    if (mPopupMenu.isShowing()) {
                        mPopupMenu.dismiss();
                    } else {
                        // Offsets the popup horizontally by the button's own width, with no
                        // vertical offset.
                        mPopupMenu.show(menu, (int) (menu.getWidth() - 0), 0);
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }
    /**
     * 初始化发布菜单
     */
    private void PopDialog() {
        View parent = getLayoutInflater().inflate(
                R.layout.popupwindow_dialog, null);
        // Measuring with UNSPECIFIED gives the inflated menu its natural size before PopupMenu
        // takes it.
        parent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupMenu = new PopupMenu(this, (ViewGroup) parent);
        mPopupMenu.setMenuItemBackgroundColor(0xffb1df83);
        mPopupMenu.setMenuItemHoverBackgroundColor(0x22000000);
        mPopupMenu.setOnMenuItemSelectedListener(new PopupMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(View v) {
                // Each known item dismisses the menu before opening its screen: the first opens
                // the release screen with type "1" and the second opens the user's own strategies.
                // Any other id does nothing.
                switch (v.getId()) {
                    case R.id.linearlayout1:
                        if (mPopupMenu.isShowing()) {
                            mPopupMenu.dismiss();
                        }
                        startActivity(new Intent(context, ReleaseStrategyActivity.class).putExtra("type", "1"));
                        break;
                    case R.id.linearlayout2:
                        if (mPopupMenu.isShowing()) {
                            mPopupMenu.dismiss();
                        }
                        startActivity(new Intent(context, MyStrategyActivity.class));
                        break;
                }
            }
        });
    }
}
