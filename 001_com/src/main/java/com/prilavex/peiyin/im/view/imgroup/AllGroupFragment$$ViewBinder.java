/*
 * Looks up ten views by resource id in a source and stores them in the matching fields of an
 * AllGroupFragment, then clears those fields again on unbind. The fragment can only use these
 * fields between a call to bind and the next call to unbind.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class AllGroupFragment$$ViewBinder<T extends AllGroupFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: ButterKnife's findRequiredView fails with an error naming the
     * quoted field when the id is absent from the source, so a layout lacking any of these ids
     * stops binding at that field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T fragment, Object source) {
        // castView checks the found view against the field's type and reports the same field text
        // on a mismatch.
        fragment.vContainerFather = (ViewGroup) finder.castView((View) finder.findRequiredView(
                source, R.id.container, "field 'vContainerFather'"), R.id.container, "field 'vContainerFather'");
        // Fields typed as plain View need no type check, so only a direct cast is applied.
        fragment.vContainerFindGroup = (View) finder.findRequiredView(source, R.id.container_find_group, "field 'vContainerFindGroup'");
        fragment.vContainerMyGroup = (View) finder.findRequiredView(source, R.id.container_my_group, "field 'vContainerMyGroup'");
        fragment.mPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager,
                "field 'mPager'"), R.id.viewpager, "field 'mPager'");
        fragment.imgLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_line,
                "field 'imgLine'"), R.id.img_line, "field 'imgLine'");
        fragment.tvFindGroup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_find_group,
                "field 'tvFindGroup'"), R.id.tv_find_group, "field 'tvFindGroup'");
        fragment.tvMyGroup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_group,
                "field 'tvMyGroup'"), R.id.tv_my_group, "field 'tvMyGroup'");
        fragment.tvCreateGroup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.create_group,
                "field 'tvCreateGroup'"), R.id.create_group, "field 'tvCreateGroup'");
        fragment.layoutPopRoot = (View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutPopRoot'");
        fragment.imgPoint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_point,
                "field 'imgPoint'"), R.id.img_point, "field 'imgPoint'");
    }

    /**
     * Sets all ten fields to null so the fragment keeps no references to the views; any later read
     * of these fields returns null until bind runs again.
     */
    @Override
    public void unbind(T fragment) {
        fragment.vContainerFather = null;
        fragment.vContainerFindGroup = null;
        fragment.vContainerMyGroup = null;
        fragment.mPager = null;
        fragment.imgLine = null;
        fragment.tvFindGroup = null;
        fragment.tvMyGroup = null;
        fragment.tvCreateGroup = null;
        fragment.layoutPopRoot = null;
        fragment.imgPoint = null;
    }
}
