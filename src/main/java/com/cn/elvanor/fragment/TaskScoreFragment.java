/*
 * Builds a tabbed screen: a ViewPager of one or two child fragments with a MagicIndicator title
 * strip above it. initView fills a title list and a fragment list side by side, so each title
 * shares its index with its page. A title click and a swipe both move the pager, and the pager's
 * listener passes scroll events on to the indicator. The starting tab comes from a static flag on
 * MainActivity. Later tab changes arrive through an RxBus subscription kept in rxs until
 * onDestroy.
 */
package com.cn.elvanor.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.MainActivity;
import com.cn.elvanor.adapter.PagerAdapter;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.FragmentTaskScoreBinding;
import com.cn.elvanor.weight.BoldPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import rx.Observer;
import rx.Subscription;

public class TaskScoreFragment extends BaseFragment<FragmentTaskScoreBinding> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private Context context;
    private PagerAdapter adapterPage;
    /**
     * Holds the bus subscription so it can be replaced if initView runs again and released in
     * onDestroy.
     */
    private  Subscription rxs;
    public TaskScoreFragment() {
    }

    /**
     * Both strings go into the argument bundle so they survive fragment re-creation; onCreate
     * reads them back under the same keys.
     */
    public static TaskScoreFragment newInstance(String param1, String param2) {
        TaskScoreFragment fragment = new TaskScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        initBinding(R.layout.fragment_task_score,container);
        // The root view and context are captured before initView, which passes context to the
        // pager adapter.
        mView=binding.getRoot();
        context=getContext();

        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    private void initView() {
        final List<String> list = new ArrayList<>();
        List<Fragment> checkFragments = new ArrayList<>();
        // Titles and fragments are added in the same order, and both lists go to the pager
        // adapter, so their lengths and order must stay matched. Hide type "1" gives one tab; any
        // other value gives two.
        if (AppContext.getInstance().getHideType().equals("1")){
            list.add("任务");
            checkFragments.add(TaskIndexFragment.newInstance("",""));
        }else {
            list.add("任务");
            list.add("职豆");
            checkFragments.add(TaskIndexFragment.newInstance("",""));
            checkFragments.add(ScoreFragment.newInstance("",""));
        }

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // Every title view is added here as getTitleView creates it. change treats a view's
            // position in this list as its tab index.
            List<ColorTransitionPagerTitleView> tempList=new ArrayList<>();
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTitle = new BoldPagerTitleView(context, 18, 17);

                colorTitle.setNormalColor(Color.parseColor("#666666"));
                colorTitle.setSelectedColor(Color.parseColor("#333333"));

               // Index 0 starts at 18 and bold and the others at 17 and normal, the same sizes
               // that change applies.
               if (index==0){
                   colorTitle.setTextSize(18);
                   colorTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
               }else {
                   colorTitle.setTextSize(17);
                   colorTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
               }


                colorTitle.setText(list.get(index));

                tempList.add(colorTitle);
                colorTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click restyles the titles first, then moves the pager, whose page
                        // listener updates the indicator.
                        change(index);
                        binding.tsView.setCurrentItem(index);
                    }
                });

                return colorTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#FFDC3B"));
                return indicator;
            }
            // Restyles every collected title. For example, position 1 of two tabs leaves index 0
            // at 17 and normal and sets index 1 to 18 and bold.
            private void change(int position) {
                for (int i = 0; i < tempList.size(); i++) {
                    if (i == position) {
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

        // The indicator has no link to the pager of its own, so each pager event is forwarded.
        // This way the line follows swipes and calls to setCurrentItem.
        binding.tsView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                binding.magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                binding.magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                binding.magicIndicator.onPageScrollStateChanged(i);
            }
        });

        // The limit equals the tab count, one or two, so each created page stays alive while the
        // others are shown.
        binding.tsView.setOffscreenPageLimit(list.size());

        adapterPage = new PagerAdapter(context,getChildFragmentManager(), list,checkFragments);
        binding.tsView.setAdapter(adapterPage);

        // The static flag is read once and reset to false in both branches. A later rebuild
        // therefore opens on the first tab unless something sets the flag again.
        if (MainActivity.isSelectScore){
            binding.tsView.setCurrentItem(1);
            MainActivity.isSelectScore=false;
        }else {
            binding.tsView.setCurrentItem(0);
            MainActivity.isSelectScore=false;
        }

        // Ends any earlier subscription before subscribing again, so a repeated initView does not
        // leave two observers switching tabs.
        if (rxs != null && !rxs.isUnsubscribed()) {
            rxs.unsubscribe();
        }
        // Listens for EventType objects on the shared bus. Completion and errors are ignored, and
        // null events are skipped.
        rxs =RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventType event) {
                        if (event == null) {
                            return;
                        }
                      // For TASKORSCORE, hide type "1" always selects the first tab. Otherwise an
                      // extra of "1" selects item 1, the second tab, and any other extra selects
                      // item 0.
                      if (event.getType()==EventType.TASKORSCORE){
                          if (AppContext.getInstance().getHideType().equals("1")){

                              binding.tsView.setCurrentItem(0);
                              
                          }else {
                              if (event.getExtra().equals("1")){

                                  binding.tsView.setCurrentItem(1);

                              }else {

                                  binding.tsView.setCurrentItem(0);
                              }
                          }
                      }else if (event.getType()==EventType.TASK_ZHIDOU) {

                          // TASK_ZHIDOU acts only when exactly two tabs exist. With a single-tab
                          // list it returns without moving the pager.
                          if (list == null || list.size() != 2) {
                              return;
                          }

                          binding.tsView.setCurrentItem(1);

                      }
                    }
                });

    }


    @Override
    protected void initBindingVar() {

    }
    /**
     * Ends the bus subscription so its observer, which refers to binding, stops receiving events
     * once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消订阅，防止内存泄漏
        if (!rxs.isUnsubscribed()) {
            rxs.unsubscribe();
        }
    }


}
