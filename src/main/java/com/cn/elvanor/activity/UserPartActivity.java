/*
 * Builds a tabbed list screen whose title, tab labels and page fragments come from one of five
 * fixed sets, chosen by the intent's "type" extra. The same titles list feeds both a PagerAdapter
 * on the brView pager and a CommonNavigator in the magicIndicator tab strip, so tab i always shows
 * page i. Tapping a tab restyles the tabs and moves the pager. Pager scroll and selection
 * callbacks are forwarded to the indicator so its underline follows swipes, and each selection
 * also posts a PAGEDATA event on the RxBus.
 */
package com.cn.elvanor.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.adapter.PagerAdapter;
import com.cn.elvanor.databinding.ActivityUserPartBinding;
import com.cn.elvanor.fragment.InvitationFragment;
import com.cn.elvanor.fragment.MPartItemFragment;
import com.cn.elvanor.fragment.UserPartItemFragment;
import com.cn.elvanor.fragment.UserTLItemFragment;
import com.cn.elvanor.weight.BoldPagerTitleView;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@EnableDragToClose
public class UserPartActivity extends BaseActivity<ActivityUserPartBinding> {
    /**
     * Set to the activity itself in onCreate before initView runs, and passed to the PagerAdapter
     * there.
     */
    private Context context;

    private PagerAdapter adapterPage;

    @Override
    void initTile() {
        // The title bar's back arrow only finishes the activity, because this screen has no page
        // history of its own to step back through.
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
        // Registers the activity with the Snake drag-to-close library, which is what makes the
        // @EnableDragToClose annotation on the class take effect.
        Snake.host(this);
        // initView reads fields of binding, so the layout must be bound before it is called.
        initBinding(R.layout.activity_user_part);

        context = this;
        initView();
    }

    private void initView() {
        // Declared final because the anonymous navigator adapter below captures it and reads it
        // again whenever a tab view is built.
        final List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // The intent must carry a "type" extra, since equals is called on it directly. A value
        // matching none of the branches leaves both lists empty, which gives a pager with no pages
        // and a tab strip with no tabs.
        if (getIntent().getStringExtra("type").equals("part")) {
            binding.titleBar.title.setText("线下兼职");
            titles.add("全部");
            titles.add("已报名");
            titles.add("已录用");
            titles.add("待结算");
            titles.add("已完成");
            // The first argument runs "1" to "5" in tab order, so it equals the position + 1 that
            // onPageSelected posts for the same page (page 0 gets "1").
            fragments.add(UserPartItemFragment.newInstance("1", ""));
            fragments.add(UserPartItemFragment.newInstance("2", ""));
            fragments.add(UserPartItemFragment.newInstance("3", ""));
            fragments.add(UserPartItemFragment.newInstance("4", ""));
            fragments.add(UserPartItemFragment.newInstance("5", ""));
        } else if (getIntent().getStringExtra("type").equals("coll")) {
            binding.titleBar.title.setText("我的收藏");
            titles.add("新媒体");
            titles.add("线下兼职");
            titles.add("任务");

            // All three fragments get "coll" as their second argument. Their first arguments ("4",
            // "1", "2") do not follow the tab index.
            fragments.add(MPartItemFragment.newInstance("4", "coll"));
            fragments.add(MPartItemFragment.newInstance("1", "coll"));
            fragments.add(MPartItemFragment.newInstance("2", "coll"));
        } else if (getIntent().getStringExtra("type").equals("online")) {
            binding.titleBar.title.setText("新媒体兼职");
            titles.add("全部");
            titles.add("待录取");
            titles.add("待确认");
            titles.add("已完成");
            // The "online" and "task" sets share the same labels and the first arguments "0" to
            // "3". They differ only in the second argument, "1" here and "2" below.
            fragments.add(UserTLItemFragment.newInstance("0", "1"));
            fragments.add(UserTLItemFragment.newInstance("1", "1"));
            fragments.add(UserTLItemFragment.newInstance("2", "1"));
            fragments.add(UserTLItemFragment.newInstance("3", "1"));
        } else if (getIntent().getStringExtra("type").equals("task")) {
            binding.titleBar.title.setText("任务");
            titles.add("全部");
            titles.add("待录取");
            titles.add("待确认");
            titles.add("已完成");
            fragments.add(UserTLItemFragment.newInstance("0", "2"));
            fragments.add(UserTLItemFragment.newInstance("1", "2"));
            fragments.add(UserTLItemFragment.newInstance("2", "2"));
            fragments.add(UserTLItemFragment.newInstance("3", "2"));
        } else if (getIntent().getStringExtra("type").equals("Invitation")) {
            binding.titleBar.title.setText("兼职邀请");
            titles.add("新媒体");
            titles.add("线下兼职");
            titles.add("任务");
            // Each invitation page receives its tab index as a string together with a category
            // word.
            fragments.add(InvitationFragment.newInstance("0", "online"));
            fragments.add(InvitationFragment.newInstance("1", "jobs"));
            fragments.add(InvitationFragment.newInstance("2", "tasks"));
        }

        // Sets the offscreen limit to the page count, so every created page is retained. For
        // example, with five tabs no fragment is destroyed while the user swipes between them.
        binding.brView.setOffscreenPageLimit(titles.size());
        adapterPage = new PagerAdapter(context, getSupportFragmentManager(), titles, fragments);
        binding.brView.setAdapter(adapterPage);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // Collects every title view as the navigator creates it, so change() can restyle all
            // of them. The list index matches the tab index only because the views are requested
            // in position order.
            List<ColorTransitionPagerTitleView> tempList = new ArrayList<>();

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Only tab 0 starts bold at size 15, and the rest use normal size 14, because the
                // pager opens on its first page.
                ColorTransitionPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context, 15, 14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                if (i == 0) {
                    simplePagerTitleView.setTextSize(15);
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    simplePagerTitleView.setTextSize(14);
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                simplePagerTitleView.setText(titles.get(i));
                tempList.add(simplePagerTitleView);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restyles the tabs first and then moves the pager to the tapped page.
                        change(i);
                        binding.brView.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline only as wide as the selected title's text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#FFDC3B"));
                return linePagerIndicator;
            }

            // Bolds only the entry at position and resets the others. For example, with position 2
            // of five tabs, entry 2 becomes bold 15 and entries 0, 1, 3 and 4 become normal 14.
            private void change(int position) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (i == position) {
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

        // The navigator is not bound to the pager anywhere else, so this listener is the only way
        // swipes reach the indicator. Without it, the underline would stay put when the user
        // swipes between pages.
        binding.brView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.onPageSelected(position);
                // The extra is the 1-based page number as a string. For example, selecting the
                // third tab (position 2) posts "3".
                RxBus.getDefault().post(new EventType().setType(EventType.PAGEDATA).setExtra((position + 1) + ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
