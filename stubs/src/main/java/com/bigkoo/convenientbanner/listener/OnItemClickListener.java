// Stand-in for OnItemClickListener of ConvenientBanner (com.bigkoo:convenientbanner 2.0.x): a tap on a banner page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
