package com.cn.elvanor.weight;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title that turns bold at selectedSize when its page is selected, by a tap or a swipe, and
 * back to normal at normalSize when the page is left.
 */
public class BoldPagerTitleView extends ColorTransitionPagerTitleView {
    private final float selectedSize;
    private final float normalSize;

    public BoldPagerTitleView(Context context, float selectedSize, float normalSize) {
        super(context);
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(selectedSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(normalSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
