/*
 * Lays out article cards in a RecyclerView. Each card shows a title, counts, a like icon and a
 * top-rounded image that spans half the screen width, with its height scaled from the article's
 * own image size. The card height is the scaled image height plus a fixed share of screen height.
 * Tapping the like count passes the article id and like state to the setOnClick callback, which
 * may be null. Tapping elsewhere on the card opens StrategyDetailsActivity for that article.
 */
package com.cn.elvanor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.elvanor.R;
import com.cn.elvanor.activity.StrategyDetailsActivity;
import com.cn.elvanor.api.bean.response.IndexDataResponse;
import com.cn.elvanor.databinding.StrategyIndexLayoutBinding;
import com.cn.elvanor.tools.OnMultiClickListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import java.math.BigDecimal;
import java.util.List;

public class StaAdapter extends RecyclerView.Adapter<DataBindViewHolder> {
    private Context context;
    private Activity activity;
    private List<IndexDataResponse.DataBean.ArticleListBean> articleListBeans;
    private setOnClick setOnClick;

    public StaAdapter(Context context, Activity activity, List<IndexDataResponse.DataBean.ArticleListBean> articleListBeans, setOnClick setOnClick) {
        this.context = context;
        this.activity = activity;
        this.articleListBeans = articleListBeans;
        this.setOnClick = setOnClick;
    }

    @Override
    public DataBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StrategyIndexLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.strategy_index_layout, parent, false);
        return new DataBindViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(DataBindViewHolder holder, final int position) {
        StrategyIndexLayoutBinding binding = (StrategyIndexLayoutBinding) holder.binding;
        binding.homeItemName.setText(articleListBeans.get(position).getTitle());
        binding.homeItemColl.setText(articleListBeans.get(position).getLikes());
        binding.homeItemTitle.setText(articleListBeans.get(position).getClick());
        // Any failure in the sizing steps is caught, and the rest of the bind still runs. For
        // example, an article width of 0 makes the BigDecimal division throw, which leaves the
        // previous layout params in place.
        try {
            RoundingParams params = new RoundingParams();
            // Radius 15 on the two top corners and 0 on the two bottom ones, so only the top of
            // the image is rounded.
            params.setCornersRadii(15, 15, 0, 0);
            // A fresh hierarchy is built on every bind and set on the image view, which may be a
            // reused one.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
            GenericDraweeHierarchy hierarchy = builder.build();
            hierarchy.setRoundingParams(params);
            binding.homeItemImage.setImageURI(articleListBeans.get(position).getSmall_img());
            binding.homeItemImage.setHierarchy(hierarchy);
            // The card image always takes half the display width, e.g. 540 on a 1080-pixel-wide
            // screen.
            int widthPixels = activity.getWindowManager().getDefaultDisplay().getWidth() / 2;
            ViewGroup.LayoutParams layoutParams = binding.homeItemImage.getLayoutParams();
            //原始像素size
            int height = articleListBeans.get(position).getHeight();
            //原始像素size
            int width = articleListBeans.get(position).getWidth();

            // Both pixel values go through decimal strings, so the division works on exact
            // decimals rather than binary doubles.
            BigDecimal b = new BigDecimal(Double.toString(widthPixels));
            BigDecimal e = new BigDecimal(Double.toString(width));
            // The quotient is rounded half up to ten decimals, so 540 / 720 gives 0.75.
            double scale = b.divide(e, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal b1 = new BigDecimal(Double.valueOf(scale).doubleValue());
            BigDecimal e1 = new BigDecimal(Double.valueOf(height).doubleValue());
            layoutParams.width = widthPixels;
            // Scaled height, truncated: 0.75 × 960 gives 720.
            layoutParams.height = b1.multiply(e1).intValue();
            binding.homeItemImage.setLayoutParams(layoutParams);
            // This is the same product as the image height, reused below for the card height.
            int w = b1.multiply(e1).intValue();
            // The card height adds an eighth of the screen height and 20 pixels to the image
            // height. On a 1920-pixel-high screen with a 720 image, that is 240 + 720 + 20 = 980.
            int screenHeight = (activity.getWindowManager().getDefaultDisplay().getHeight() / 8);
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight + w + 20));
        } catch (Exception es) {
            es.printStackTrace();
        }
        // An is_likes of 0 gets the unpressed icon and any other value gets the pressed one, with
        // 5 pixels of padding either way.
        if (articleListBeans.get(position).getIs_likes() == 0) {
            binding.homeItemColl.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.dianzan_normal), null, null, null);
            binding.homeItemColl.setCompoundDrawablePadding(5);
        } else {
            binding.homeItemColl.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.dianzan_pressed), null, null, null);
            binding.homeItemColl.setCompoundDrawablePadding(5);
        }
        // The id goes to onZan as a string, followed by the raw is_likes value. Nothing happens
        // when no callback was given.
        binding.homeItemColl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (setOnClick != null)
                    setOnClick.onZan(articleListBeans.get(position).getId() + "", articleListBeans.get(position).getIs_likes());
            }
        });
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The detail screen receives the article id as a string and the type public. It is
                // started from context, not activity.
                Intent intent = new Intent(activity, StrategyDetailsActivity.class);
                intent.putExtra("id", articleListBeans.get(position).getId() + "");
                intent.putExtra("type", "public");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return articleListBeans.size();
    }

    public interface setOnClick {
        void onZan(String position, int likeNum);
    }
}
