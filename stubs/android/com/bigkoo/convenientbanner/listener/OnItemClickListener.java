package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner 2.x's OnItemClickListener: told the position of a tapped page.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
