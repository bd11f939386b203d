// Stand-in for CBViewHolderCreator of ConvenientBanner (com.bigkoo:convenientbanner 2.0.x): makes a Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
