package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner 2.x's CBViewHolderCreator: makes a new Holder for each page.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
