/*
 * Shows a two-column staggered grid of article cards in one of three modes, taken from the first
 * argument: home, search or my. Each mode pages through its own static list. pullData fills that
 * list from a remote call, and the card adapter built in setVLayout for that mode draws it.
 * onCreate reads the mode, and setVLayout, init, pullData and onDestroy all branch on it. RxBus
 * events trigger refreshes, and successful search and my loads post result counts back on the same
 * bus. Liking a card goes through initColl, which on success updates the same article in every
 * static list and in the home screen's list.
 */
package com.cn.elvanor.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.cn.elvanor.R;
import com.cn.elvanor.RXbus.EventType;
import com.cn.elvanor.RXbus.RxBus;
import com.cn.elvanor.activity.LoginActivity;
import com.cn.elvanor.activity.ReleaseStrategyActivity;
import com.cn.elvanor.adapter.VLayoutAdapter;
import com.cn.elvanor.api.ApiUtill;
import com.cn.elvanor.api.AppRequest;
import com.cn.elvanor.api.HeaderUtil;
import com.cn.elvanor.api.bean.BaseResponse;
import com.cn.elvanor.api.bean.response.StrategyDetailDZ;
import com.cn.elvanor.api.bean.response.StrategyResponse;
import com.cn.elvanor.config.AppContext;
import com.cn.elvanor.databinding.DataNullBinding;
import com.cn.elvanor.databinding.StrategyItemLayoutBinding;
import com.cn.elvanor.tools.Constants;
import com.cn.elvanor.tools.DailyTools;
import com.cn.elvanor.tools.SharedPreferenceUtil;
import com.cn.elvanor.weight.VLayoutHelper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * 攻略列表
 * mParam1 取 home、search 或 my
 */
public class StrategyFragment extends BaseVlayoutFragment {
    /**
     * Cards for the home mode. The list is static, so every home-mode instance and initColl in any
     * mode read and change the same list, and it outlives the fragment. A refresh clears it before
     * refilling.
     */
    public static List<StrategyResponse.DataBean.ListBean> moreList = new ArrayList<>();
    /**
     * Cards for the search mode, shared across instances in the same way; only search-mode
     * callbacks fill it.
     */
    public static List<StrategyResponse.DataBean.ListBean> sMoreList = new ArrayList<>();
    /**
     * Cards for the my mode, filled by the guArtList call. An empty first page swaps in the
     * placeholder adapter instead of the cards.
     */
    public static List<StrategyResponse.DataBean.ListBean> myList = new ArrayList<>();
    /**
     * Sub-adapter for the cards of the current mode, created in setVLayout. It is given an item
     * count as a plain int rather than the list itself, so every change to the list must be
     * followed by setMCount and notifyDataSetChanged.
     */
    private VLayoutAdapter adapterItem;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Mode string from the first argument; every lifecycle method here branches on it. mParam2 is
     * used only as the last articleList argument in home mode.
     */
    private String mParam1;
    private String mParam2;
    public static final String FLAG = "兼职攻略";
    /**
     * search and sort start as an empty keyword and sort 0, and only a type 3 bus event in search
     * mode replaces them.
     */
    private String search = "";//关键字搜索
    private String sort = "0";//排序
    /**
     * One-item placeholder that only my mode shows, when its first page comes back empty.
     */
    private VLayoutAdapter adapterNull;


    /**
     * Any message, whatever its what or payload, triggers a page-one refresh. The handler is bound
     * to the looper of the thread that creates the fragment, so the refresh runs there even when
     * sendMessage is called from another thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            pullData(1);
        }
    };

    /**
     * Lets other code request a refresh. The call only queues an empty message, so pullData runs
     * later on the handler's thread and not inside the caller.
     */
    public void sendMessage(){
        handler.obtainMessage().sendToTarget();
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StrategyFragment.
     */
    public static StrategyFragment newInstance(String param1, String param2) {
        // Both values go into the arguments bundle so they are restored when the system recreates
        // the fragment; onCreate reads them back into mParam1 and mParam2.
        StrategyFragment fragment = new StrategyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the mode and subscribes to the bus. Search mode stores its subscription only in rx,
     * and every other mode stores it only in rxs. onDestroy picks the one to unsubscribe with the
     * same test.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        if (mParam1.equals("search")) {
            // onCompleted and onError do nothing, and only type 3 is handled; other event types
            // pass through with no effect.
            rx = RxBus.getDefault().toObservable(EventType.class)
                    .subscribe(new Observer<EventType>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(EventType eventType) {
                            if (null != eventType) {
                                switch (eventType.getType()) {
                                    // Type 3 carries the new keyword and sort order in its extras.
                                    // Both replace the current ones before page one is fetched
                                    // again, so later pages of the same search reuse them.
                                    case 3:
                                        Bundle b = eventType.getExtras();
                                        search = b.getString("search");
                                        sort = b.getString("sort");
                                        pullData(1);
                                        break;
                                }
                            }
                        }
                    });
        }else {
            // Home and my fragments both subscribe here and react only to type 5.
            rxs = RxBus.getDefault().toObservable(EventType.class)
                    .subscribe(new Observer<EventType>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(EventType eventType) {
                            if (null != eventType) {
                                switch (eventType.getType()) {
                                    case 5:
                                        // Type 5 makes my mode reload from page one. Home only
                                        // redraws, which picks up changes already made to the
                                        // static lists.
                                        if (mParam1.equals("my"))
                                            pullData(1);
                                        else
                                            adapterItem.notifyDataSetChanged();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Home mode skips the first load here; search and my fetch page one.
     */
    @Override
    public void init() {
        super.init();
        if (!mParam1.equals("home")){
            pullData(1);
        }
    }

    /**
     * Fetches one page for the current mode. Mode 1 resets page to 1 and replaces the list; mode 0
     * appends the next page and clears the loading flag. Each callback increments page after a
     * successful response, so a refresh leaves page at 2, and the next append asks for page 2,
     * then 3. The call queues the request and returns before any response arrives.
     */
    @Override
    public boolean pullData(final int mode) {
        if (mode == 1)
            page = 1;

        // An empty mode falls back to home, and the field keeps that value for later calls.
        if (TextUtils.isEmpty(mParam1))
            mParam1 = "home";

        if (mParam1.equals("home")) {
            // Home requests send sort 0, no keyword and mParam2 as the last argument, with session
            // id before token.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().articleList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), "0", "", page + "", mParam2), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    StrategyResponse responseModel = (StrategyResponse) baseResponse;
                    // Only status 1 counts as success. Any other status shows a tip and leaves the
                    // list and page unchanged.
                    if (responseModel.getStatus() == 1) {
                        switch (mode) {
                            case 1:
                                // A refresh clears the list before adding, so page one replaces
                                // the old cards instead of being added after them.
                                if (moreList.size() > 0) {
                                    moreList.clear();
                                }
                                moreList.addAll(responseModel.getData().getList());
                                adapterItem.setMCount(moreList.size());
                                adapterItem.notifyDataSetChanged();
                                break;
                            // Mode 0 is the load-more path.
                            case 0:
                                // An empty page calls loadOver. The empty list is still added, so
                                // the count stays the same and the redraw changes nothing.
                                if (responseModel.getData().getList().isEmpty()) {
                                    loadOver();
                                }
                                moreList.addAll(responseModel.getData().getList());
                                adapterItem.setMCount(moreList.size());
                                adapterItem.notifyDataSetChanged();
                                loading = false;
                                break;
                            default:
                                break;
                        }
                        // Incremented for both modes, so page always names the next page to fetch.
                        page++;
                    } else {
                        // A failed append clears loading just as a successful one does; a failed
                        // refresh leaves it as it was.
                        if (mode == 0) {
                            loading = false;
                        }
                        showTips("没数据");
                    }
                    return null;
                }
            });

        } else if (mParam1.equals("search")) {//搜索
            // Search requests send the current sort and keyword, with the last argument fixed at
            // 0.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().articleList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), sort, search, page + "", "0"), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    StrategyResponse responseModel = (StrategyResponse) baseResponse;
                    if (responseModel.getStatus() == 1) {
                        // Posts the total result count as a type 8 event on every successful
                        // search page, appends included.
                        RxBus.getDefault().post(new EventType().setType(8).setExtra(responseModel.getData().getCount()));//搜索条数

                        switch (mode) {
                            case 1:
                                if (sMoreList.size() > 0) {
                                    sMoreList.clear();
                                }
                                sMoreList.addAll(responseModel.getData().getList());
                                adapterItem.setMCount(sMoreList.size());
                                adapterItem.notifyDataSetChanged();
                                break;
                            case 0:
                                if (responseModel.getData().getList().isEmpty()) {
                                    loadOver();
                                }
                                sMoreList.addAll(responseModel.getData().getList());
                                adapterItem.setMCount(sMoreList.size());
                                adapterItem.notifyDataSetChanged();
                                loading = false;
                                break;
                        }
                        page++;
                    } else {
                        if (mode == 0) {
                            loading = false;
                        }
                        showTips("没数据");
                    }
                    return null;
                }
            });

        } else if (mParam1.equals("my")) {//我的攻略
            // The my list uses a different call. It puts token before session id and adds the app
            // version code.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().guArtList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), page + "",Constants.getVersionCode(AppContext.getInstance().mContext)+""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    StrategyResponse responseModel = (StrategyResponse) baseResponse;
                    if (responseModel.getStatus() == 1) {
                        // Posts the total count as a STRATEGYCOUNT event before the list is
                        // touched.
                        String tabCou = responseModel.getData().getCount();
                        RxBus.getDefault().post(new EventType().setType(EventType.STRATEGYCOUNT).setExtra(tabCou));
                        switch (mode) {
                            case 1:
                                if (myList.size() > 0) {
                                    myList.clear();
                                }

                                // An empty first page shows the placeholder and detaches the card
                                // adapter; a non-empty one does the reverse. Each sub-adapter is
                                // removed before it is added, so repeated refreshes do not add it
                                // a second time.
                                if (responseModel.getData().getList().size() <= 0) {
                                    adapter.removeAdapter(adapterNull);
                                    adapter.addAdapter(adapterNull);
                                    adapter.removeAdapter(adapterItem);
                                    loading = true;
                                } else {
                                    adapter.removeAdapter(adapterItem);
                                    adapter.addAdapter(adapterItem);
                                    adapter.removeAdapter(adapterNull);
                                    loading = false;
                                }

                                myList.addAll(responseModel.getData().getList());
                                adapterItem.setMCount(myList.size());
                                adapterItem.notifyDataSetChanged();
                                break;
                            case 0:
                                if (responseModel.getData().getList().isEmpty()) {
                                    loadOver();
                                }
                                myList.addAll(responseModel.getData().getList());
                                adapterItem.setMCount(myList.size());
                                adapterItem.notifyDataSetChanged();
                                loading = false;
                                break;
                        }
                        page++;
                    } else {
                        if (mode == 0) {
                            loading = false;
                        }
                        showTips("没数据");
                    }
                    return null;
                }
            });
        }
        // The result does not say whether the request succeeds; it is always true.
        return true;
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // Placeholder height is 90% of the screen height, cast to int: a 1920-pixel screen gives
        // 1728. Its button opens the publish screen with type 1 and finishes the host activity.
        adapterNull = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(7)
                .setRes(R.layout.data_null)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (windowManager.getDefaultDisplay().getHeight() * 0.9)))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        DataNullBinding dataNullBinding = (DataNullBinding) holder.getDataBinding();

                        dataNullBinding.dataNullDes.setText("你还没有发布的攻略哦，快去发布吧！");
                        dataNullBinding.fbBtn.setVisibility(View.VISIBLE);
                        dataNullBinding.fbBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//发布攻略
                                startActivity(new Intent(getActivity(), ReleaseStrategyActivity.class).putExtra("type", "1"));
                                getActivity().finish();
                            }
                        });
                    }
                })
                .creatAdapter();
        // Each mode builds its own card adapter over a different static list. The three binders
        // differ in the list they read, the default item height, the tag passed to
        // DailyTools.start, and whether binding is wrapped in try/catch.
        if (mParam1.equals("home")) {
            // Two lanes with a gap of 10 pixels between them.
            StaggeredGridLayoutHelper mStaggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2, 10);
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(mStaggeredGridLayoutHelper)
                    .setViewType(8)
                    .setRes(R.layout.strategy_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight()))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                            final StrategyItemLayoutBinding bindingItem = (StrategyItemLayoutBinding) holder.getDataBinding();
                            // Any exception while binding is printed, and the rest of the binding
                            // for that card is skipped.
                            try {
                                bindingItem.homeItemName.setText(moreList.get(position).getTitle());
                                bindingItem.homeItemColl.setText(moreList.get(position).getLikes());

                                // Each card is half the screen width, to fit the two lanes. The
                                // image height is scaled by the same factor as its width.
                                int width = windowManager.getDefaultDisplay().getWidth() / 2;
                                ViewGroup.LayoutParams layoutParams = bindingItem.homeItemImage.getLayoutParams();
                                int imgHeight = moreList.get(position).getHeight();//图片高度
                                int imgWidth = moreList.get(position).getWidth();//图片宽度
                                BigDecimal winBig = new BigDecimal(Double.toString(width));//手机屏幕的宽，占两个
                                BigDecimal imgBig = new BigDecimal(Double.toString(imgWidth));//图片真实宽度
                                // The ratio keeps sixteen significant digits. For example, with
                                // width 540 and image width 720, 540.0/720.0 = 0.75, so an image
                                // 960 high gets 720 px. An image width of 0 gives a ratio of 0.
                                BigDecimal bigDecimal = scaleRatio(winBig, imgBig);//手机宽度/真实宽
                                double imgSize = bigDecimal.doubleValue();
                                // The ratio passes through a double, and intValue below truncates
                                // toward zero. For example, 540/1620 rounds to sixteen digits just
                                // under one third, so an image 900 high gets 299 pixels, not 300.
                                BigDecimal bigDecimal1 = new BigDecimal(Double.valueOf(imgSize));
                                BigDecimal bigDecimal2 = new BigDecimal(Double.valueOf(imgHeight));
                                layoutParams.width = width;
                                layoutParams.height = bigDecimal1.multiply(bigDecimal2).intValue();
                                bindingItem.homeItemImage.setLayoutParams(layoutParams);
                                int height = bigDecimal1.multiply(bigDecimal2).intValue();

                                // Ads show their content URL as the image and hide the like count,
                                // look icon and view count. Both branches set all three
                                // visibilities because a recycled view may come from a card of the
                                // other kind.
                                if (TextUtils.equals("1", moreList.get(position).getIs_adv())) {
                                    bindingItem.homeItemImage.setImageURI(moreList.get(position).getContent());
                                    bindingItem.homeItemColl.setVisibility(View.GONE);
                                    bindingItem.lookIv.setVisibility(View.GONE);
                                    bindingItem.homeLookNum.setVisibility(View.GONE);
                                } else {
                                    bindingItem.homeItemImage.setImageURI(moreList.get(position).getSmall_img());
                                    bindingItem.homeItemColl.setVisibility(View.VISIBLE);
                                    bindingItem.lookIv.setVisibility(View.VISIBLE);
                                    bindingItem.homeLookNum.setVisibility(View.VISIBLE);
                                }

                                bindingItem.homeLookNum.setText(moreList.get(position).getClick());
                                // The card is the scaled image height plus one eighth of the
                                // screen height plus 20. A 720-pixel image on a 1920-pixel screen
                                // makes a 980-pixel card.
                                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + (windowManager.getDefaultDisplay().getHeight() / 8) + 20));

                                // An is_likes of 0 shows the normal icon, and any other value
                                // shows the pressed one. Both branches set the icon and padding
                                // again because views are recycled.
                                if (moreList.get(position).getIs_likes() == 0) {
                                    Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_normal);
                                    bindingItem.homeItemColl.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    bindingItem.homeItemColl.setCompoundDrawablePadding(5);
                                } else {
                                    Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_pressed);
                                    bindingItem.homeItemColl.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    bindingItem.homeItemColl.setCompoundDrawablePadding(5);
                                }

                                bindingItem.homeItemColl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A logged-in tap disables the like view until initColl
                                        // re-enables it, so a second tap cannot send a second
                                        // toggle. The current is_likes is passed so initColl knows
                                        // which way to change the count. A logged-out tap opens
                                        // login and changes nothing.
                                        if (isLogin()) {
                                            bindingItem.homeItemColl.setClickable(false);
                                            initColl(moreList.get(position).getId(), moreList.get(position).getIs_likes(), bindingItem.homeItemColl);
                                        } else {
                                            startActivity(new Intent(getActivity(), LoginActivity.class));
                                        }
                                    }
                                });

                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clears the shared AppContext map before opening
                                        // anything. Ads go through Constants.initType with their
                                        // explain type, URL and aid; other cards open the detail
                                        // view by id with the tag public, passing the image view.
                                        AppContext.map.clear();
                                        if (TextUtils.equals("1", moreList.get(position).getIs_adv())) {
                                            Constants.initType(isLogin(), getContext(), getActivity(), moreList.get(position).getExplain_type(), moreList.get(position).getUrl(), moreList.get(position).getAid() + "");
                                        } else {
                                            DailyTools.start(getActivity(), bindingItem.homeItemImage, moreList.get(position).getId() + "", "public");
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .creatAdapter();
            // Adds the card adapter at once; home and search never add the placeholder.
            adapter.addAdapter(adapterItem);
        } else if (mParam1.equals("search")) {//搜索
            StaggeredGridLayoutHelper mStaggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2, 10);
            // Search cards default to one sixth of the screen height, but binding sets each card's
            // real height.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(sMoreList.size())
                    .setLayoutHelper(mStaggeredGridLayoutHelper)
                    .setViewType(8)
                    .setRes(R.layout.strategy_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 6))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                            final StrategyItemLayoutBinding bindingItem = (StrategyItemLayoutBinding) holder.getDataBinding();
                            bindingItem.homeItemName.setText(sMoreList.get(position).getTitle());
                            bindingItem.homeItemColl.setText(sMoreList.get(position).getLikes());

                            // Width, image height and card height come out exactly as in the home
                            // grid.
                            int width = windowManager.getDefaultDisplay().getWidth() / 2;
                            ViewGroup.LayoutParams layoutParams = bindingItem.homeItemImage.getLayoutParams();
                            int imgHeight = sMoreList.get(position).getHeight();//图片高度
                            int imgWidth = sMoreList.get(position).getWidth();//图片宽度
                            BigDecimal winBig = new BigDecimal(Double.toString(width));//手机屏幕的宽，占两个
                            BigDecimal imgBig = new BigDecimal(Double.toString(imgWidth));//图片真实宽度
                            // Same ratio as the home grid, so 540.0/720.0 gives 0.75. An image
                            // width of 0 gives a ratio of 0.
                            BigDecimal bigDecimal = scaleRatio(winBig, imgBig);//手机宽度/真实宽
                            double imgSize = bigDecimal.doubleValue();
                            BigDecimal bigDecimal1 = new BigDecimal(Double.valueOf(imgSize));
                            BigDecimal bigDecimal2 = new BigDecimal(Double.valueOf(imgHeight));
                            layoutParams.width = width;
                            layoutParams.height = bigDecimal1.multiply(bigDecimal2).intValue();
                            bindingItem.homeItemImage.setLayoutParams(layoutParams);
                            int height = bigDecimal1.multiply(bigDecimal2).intValue();
                            if (TextUtils.equals("1", sMoreList.get(position).getIs_adv())) {
                                bindingItem.homeItemImage.setImageURI(sMoreList.get(position).getContent());
                                bindingItem.homeItemColl.setVisibility(View.GONE);
                                bindingItem.lookIv.setVisibility(View.GONE);
                                bindingItem.homeLookNum.setVisibility(View.GONE);
                            } else {
                                bindingItem.homeItemImage.setImageURI(sMoreList.get(position).getSmall_img());
                                bindingItem.homeItemColl.setVisibility(View.VISIBLE);
                                bindingItem.lookIv.setVisibility(View.VISIBLE);
                                bindingItem.homeLookNum.setVisibility(View.VISIBLE);
                            }

                            bindingItem.homeLookNum.setText(sMoreList.get(position).getClick());
                            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + (windowManager.getDefaultDisplay().getHeight() / 8) + 20));
                            Log.e("hg.......", "" + windowManager.getDefaultDisplay().getHeight() / 8 + height);

                            if (sMoreList.get(position).getIs_likes() == 0) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_normal);
                                bindingItem.homeItemColl.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                bindingItem.homeItemColl.setCompoundDrawablePadding(5);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_pressed);
                                bindingItem.homeItemColl.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                bindingItem.homeItemColl.setCompoundDrawablePadding(5);
                            }

                            // Same like toggle as the home grid, reading from sMoreList.
                            bindingItem.homeItemColl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isLogin()) {
                                        bindingItem.homeItemColl.setClickable(false);
                                        initColl(sMoreList.get(position).getId(), sMoreList.get(position).getIs_likes(), bindingItem.homeItemColl);
                                    } else {
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    }
                                }
                            });

                            // Same routing as the home grid, using the same public tag.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//进行详情
                                    AppContext.map.clear();
                                    if (TextUtils.equals("1", sMoreList.get(position).getIs_adv())) {
                                        Constants.initType(isLogin(), getContext(), getActivity(), sMoreList.get(position).getExplain_type(), sMoreList.get(position).getUrl(), sMoreList.get(position).getAid() + "");
                                    } else {
                                        DailyTools.start(getActivity(), bindingItem.homeItemImage, sMoreList.get(position).getId() + "", "public");
                                    }
                                }
                            });
                        }
                    })
                    .creatAdapter();
            adapter.addAdapter(adapterItem);
        } else if (mParam1.equals("my")) {
            StaggeredGridLayoutHelper mStaggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2, 10);
            // My-mode cards are added here even while myList is empty. The first my-mode refresh
            // then decides between these cards and the placeholder.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(myList.size())
                    .setLayoutHelper(mStaggeredGridLayoutHelper)
                    .setViewType(8)
                    .setRes(R.layout.strategy_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 6))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                            final StrategyItemLayoutBinding bindingItem = (StrategyItemLayoutBinding) holder.getDataBinding();
                            bindingItem.homeItemName.setText(myList.get(position).getTitle());
                            bindingItem.homeItemColl.setText(myList.get(position).getLikes());

                            int width = windowManager.getDefaultDisplay().getWidth() / 2;
                            ViewGroup.LayoutParams layoutParams = bindingItem.homeItemImage.getLayoutParams();
                            int imgHeight = myList.get(position).getHeight();//图片高度
                            int imgWidth = myList.get(position).getWidth();//图片宽度
                            BigDecimal winBig = new BigDecimal(Double.toString(width));//手机屏幕的宽，占两个
                            BigDecimal imgBig = new BigDecimal(Double.toString(imgWidth));//图片真实宽度
                            // Same ratio as the home grid. An image width of 0 gives a ratio
                            // of 0.
                            BigDecimal bigDecimal = scaleRatio(winBig, imgBig);//手机宽度/真实宽
                            double imgSize = bigDecimal.doubleValue();
                            BigDecimal bigDecimal1 = new BigDecimal(Double.valueOf(imgSize));
                            BigDecimal bigDecimal2 = new BigDecimal(Double.valueOf(imgHeight));
                            layoutParams.width = width;
                            layoutParams.height = bigDecimal1.multiply(bigDecimal2).intValue();
                            bindingItem.homeItemImage.setLayoutParams(layoutParams);
                            int height = bigDecimal1.multiply(bigDecimal2).intValue();
                            if (TextUtils.equals("1", myList.get(position).getIs_adv())) {
                                bindingItem.homeItemImage.setImageURI(myList.get(position).getContent());
                                bindingItem.homeItemColl.setVisibility(View.GONE);
                                bindingItem.lookIv.setVisibility(View.GONE);
                                bindingItem.homeLookNum.setVisibility(View.GONE);
                            } else {
                                bindingItem.homeItemImage.setImageURI(myList.get(position).getSmall_img());
                                bindingItem.homeItemColl.setVisibility(View.VISIBLE);
                                bindingItem.lookIv.setVisibility(View.VISIBLE);
                                bindingItem.homeLookNum.setVisibility(View.VISIBLE);
                            }

                            bindingItem.homeLookNum.setText(myList.get(position).getClick());
                            // Card height is the image height plus one eighth of the screen height
                            // plus 20, as in the other grids.
                            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + (windowManager.getDefaultDisplay().getHeight() / 8) + 20));
                            Log.e("hg.......", "" + windowManager.getDefaultDisplay().getHeight() / 8 + height);

                            if (myList.get(position).getIs_likes() == 0) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_normal);
                                bindingItem.homeItemColl.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                bindingItem.homeItemColl.setCompoundDrawablePadding(5);
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_pressed);
                                bindingItem.homeItemColl.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                bindingItem.homeItemColl.setCompoundDrawablePadding(5);
                            }

                            bindingItem.homeItemColl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isLogin()) {
                                        bindingItem.homeItemColl.setClickable(false);
                                        initColl(myList.get(position).getId(), myList.get(position).getIs_likes(), bindingItem.homeItemColl);
                                    } else {
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    }
                                }
                            });

                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//进行详情
                                    AppContext.map.clear();
                                    if (TextUtils.equals("1", myList.get(position).getIs_adv())) {
                                        Constants.initType(isLogin(), getContext(), getActivity(), myList.get(position).getExplain_type(), myList.get(position).getUrl(), myList.get(position).getAid() + "");
                                    } else {
                                        // My cards open the detail view with the tag my instead of
                                        // public.
                                        DailyTools.start(getActivity(), bindingItem.homeItemImage, myList.get(position).getId() + "", "my");
                                    }
                                }
                            });
                        }
                    })
                    .creatAdapter();
            adapter.addAdapter(adapterItem);
        }
    }

    /**
     * onCreate sets only one of these, chosen by mode; the other stays null.
     */
    private Subscription rx;
    private Subscription rxs;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same mode test as onCreate, so it unsubscribes the subscription that was
        // created and skips one that is already unsubscribed.
        if (mParam1.equals("search")) {
            if (!rx.isUnsubscribed()) {
                rx.unsubscribe();
            }
        }else {
            if (!rxs.isUnsubscribed()) {
                rxs.unsubscribe();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on return because the static lists can change while this fragment is paused, for
        // example when another instance toggles a like through initColl.
        adapterItem.notifyDataSetChanged();
    }

    /**
     * Divides the half-screen width by the image width to get the scale factor for the image
     * height.
     */
    private BigDecimal scaleRatio(BigDecimal winBig, BigDecimal imgBig) {
        // BigDecimal.divide throws ArithmeticException on a zero divisor. A zero width therefore
        // returns zero, and the image gets zero height.
        if (imgBig.signum() == 0) {
            return BigDecimal.ZERO;
        }
        // The MathContext also keeps a quotient with no exact decimal form, such as 540/1620, from
        // throwing, by rounding it half-even.
        return winBig.divide(imgBig, MathContext.DECIMAL64);
    }


    /**
     * Toggles a like for the article id. isFl is the current state: 1 means liked, so success
     * lowers the count and clears the flag; any other value raises it and sets the flag. For
     * example, likes 12 with isFl 1 becomes 11 and is_likes 0. Counts must be decimal integer
     * strings, because Integer.valueOf parses them.
     */
    private void initColl(final String id, final int isFl, final TextView textView) {
        // Sends session id, token, article id and the current like state. A tip shows the response
        // message whether the status is 1 or not.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().articleLikes(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("session_id", ""), SharedPreferenceUtil.INSTANCE.read("token", ""), id, isFl + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                StrategyDetailDZ responseModel = (StrategyDetailDZ) baseResponse;
                if (responseModel.getStatus() == 1) {
                    showTips(responseModel.getMsg());
                    // Every entry with a matching id is updated, in all three lists, whichever
                    // mode sent the tap. This keeps the same article consistent across home,
                    // search and my.
                    for (int i = 0; i < moreList.size(); i++) {
                        if (TextUtils.equals(id, moreList.get(i).getId())) {
                            if (isFl == 1) {
                                moreList.get(i).setLikes(Integer.valueOf(moreList.get(i).getLikes()) - 1 + "");
                                moreList.get(i).setIs_likes(0);
                            } else {
                                moreList.get(i).setLikes(Integer.valueOf(moreList.get(i).getLikes()) + 1 + "");
                                moreList.get(i).setIs_likes(1);
                            }
                            // The redraw runs on this instance's card adapter, which shows only
                            // its own mode's list; other instances pick up the change in onResume
                            // or on their next bind.
                            adapterItem.notifyDataSetChanged();
                        }
                    }

                    // Search list, updated the same way.
                    for (int i = 0; i < sMoreList.size(); i++) {
                        if (TextUtils.equals(id, sMoreList.get(i).getId())) {
                            if (isFl == 1) {
                                sMoreList.get(i).setLikes(Integer.valueOf(sMoreList.get(i).getLikes()) - 1 + "");
                                sMoreList.get(i).setIs_likes(0);
                            } else {
                                sMoreList.get(i).setLikes(Integer.valueOf(sMoreList.get(i).getLikes()) + 1 + "");
                                sMoreList.get(i).setIs_likes(1);
                            }
                            adapterItem.notifyDataSetChanged();
                        }
                    }

                    // My list, updated the same way.
                    for (int i = 0; i < myList.size(); i++) {
                        if (TextUtils.equals(id, myList.get(i).getId())) {
                            if (isFl == 1) {
                                myList.get(i).setLikes(Integer.valueOf(myList.get(i).getLikes()) - 1 + "");
                                myList.get(i).setIs_likes(0);
                            } else {
                                myList.get(i).setLikes(Integer.valueOf(myList.get(i).getLikes()) + 1 + "");
                                myList.get(i).setIs_likes(1);
                            }
                            adapterItem.notifyDataSetChanged();
                        }
                    }

                    //兼职攻略
                    for (int i = 0; i < HomeFragment.articleListBeans.size(); i++) {
                        // The home screen's list gets the same change, but nothing here redraws
                        // it.
                        if (TextUtils.equals(id, HomeFragment.articleListBeans.get(i).getId())) {
                            if (isFl == 1) {
                                HomeFragment.articleListBeans.get(i).setLikes(Integer.valueOf(HomeFragment.articleListBeans.get(i).getLikes()) - 1 + "");
                                HomeFragment.articleListBeans.get(i).setIs_likes(0);
                            } else {
                                HomeFragment.articleListBeans.get(i).setLikes(Integer.valueOf(HomeFragment.articleListBeans.get(i).getLikes()) + 1 + "");
                                HomeFragment.articleListBeans.get(i).setIs_likes(1);
                            }
                        }
                    }
                    // Re-enables the like view that the click handler disabled.
                    textView.setClickable(true);
                } else {
                    showTips(responseModel.getMsg());
                }
                return null;
            }
        });
    }
}
