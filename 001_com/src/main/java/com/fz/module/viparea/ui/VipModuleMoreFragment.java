/*
 * Shows a horizontally scrolling row of category tabs above a ViewPager, one page per category
 * supplied by the presenter, where each page is a VipModuleMoreItemFragment paired with its own
 * VipMouleMoreItemPresenter. onCreateView must run first to bind the four views; onViewCreated
 * then installs the pager adapter and, only when the category list is non-empty, builds
 * radio-button tabs and checks the one at the presenter's selected position. Tab checks and page
 * selections drive each other through two listeners, each guarded so that a change already in
 * effect is not applied again. With no categories the tab row is hidden and the pager holds a
 * single page built from the presenter's module id, type and nature id.
 */
package com.fz.module.viparea.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fz.lib.base.fragment.SimpleFragment;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.contract.IVipModuleMoreContract;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.presenter.VipMouleMoreItemPresenter;

import java.util.List;

public class VipModuleMoreFragment extends SimpleFragment<IVipModuleMoreContract.IPresenter> implements IVipModuleMoreContract.IView{
    public HorizontalScrollView tabScrollView;
    public RadioGroup tabGroup;
    public RecyclerView tagRecyclerView;
    public ViewPager viewPager;

    public static VipModuleMoreFragment newInstance(){
        return new VipModuleMoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View resultView = inflater.inflate(R.layout.module_viparea_fragment_vipmodule_more, container, false);
        tabScrollView = resultView.findViewById(R.id.mHorizontalScrollView);
        tabGroup = resultView.findViewById(R.id.mRadioGroup);
        tagRecyclerView = resultView.findViewById(R.id.mRecyclerViewTag);
        viewPager = resultView.findViewById(R.id.mViewPager);

        return resultView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set before any tab exists, so the pager already has its pages when the
        // initial tab check triggers setCurrentItem through the tab's listener.
        initViewPager();
        // Tabs, the offscreen limit and the initial check all follow the same emptiness check
        // that MyPagerAdapter.getCount uses, so the tab count and page count stay in step.
        if (!FZUtils.isEmpty(presenter.getCategoryList())) {
            tabScrollView.setVisibility(View.VISIBLE);
            tagRecyclerView.setVisibility(View.GONE);
            addCategoryTabs(presenter.getCategoryList());
            // Keeping as many off-screen pages as there are categories keeps every created page
            // attached while switching tabs; with 5 categories the limit is 5.
            viewPager.setOffscreenPageLimit(presenter.getCategoryList().size());
            ((RadioButton) tabGroup.getChildAt(presenter.getSelectedPosition())).setChecked(true);
        } else {
            // Hiding the row leaves only the single fallback page that getCount returns for an
            // empty list.
            tabScrollView.setVisibility(View.GONE);
        }
    }

    private void initViewPager(){
        // The adapter reads the presenter's category list on every call, so that list must be
        // ready before the pager asks for its count.
        viewPager.setAdapter(new MyPagerAdapter(getActivity().getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                    // Child index i in the radio group equals page index i, because
                    // addCategoryTabs adds one button per category in list order.
                    RadioButton b = (RadioButton) tabGroup.getChildAt(i);
                    // The isChecked guard stops a loop: checking the button fires its listener,
                    // which calls setCurrentItem only when the pager is not already on that page.
                    if(!b.isChecked()) {
                        b.setChecked(true);
                    }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void addCategoryTabs(List<VipHomeCategory> mList) {
        // Builds tabs only when the list is not empty, which matches the condition in
        // onViewCreated.
        if (FZUtils.isEmpty(mList)) return;
        tabGroup.setOrientation(LinearLayout.HORIZONTAL);
        for(int i = 0; i< mList.size(); i++){
            VipHomeCategory model = mList.get(i);
            RadioButton rb = new RadioButton(getContext());
            // The tag holds the list index, which the check listener reads back as the page to
            // show.
            rb.setTag(i);
            // The label is the category's name when non-empty, otherwise its title.
            rb.setText(TextUtils.isEmpty(model.name)?model.title:model.name);
            // Removing the radio drawable leaves each button showing only its selector background
            // and text.
            rb.setButtonDrawable(null);
            rb.setBackgroundResource(R.drawable.module_viparea_selector_category_tag_1);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            rb.setTextColor(getContext().getResources().getColor(R.color.c3));
            rb.setPadding(FZUtils.dpToPx(getContext(),15),0,FZUtils.dpToPx(getContext(),15),0);

            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Checked tabs use module_viparea_c5 text and unchecked ones c3; RadioGroup
                    // unchecks the previously checked button, so its colour returns to c3 through
                    // this same listener.
                    compoundButton.setTextColor(isChecked?getContext().getResources().getColor(R.color.module_viparea_c5):getContext().getResources().getColor(R.color.c3));
                    if(isChecked){
                        int pos = (Integer) compoundButton.getTag();
                        // Skipping setCurrentItem when the pager is already on this page keeps a
                        // page swipe from being applied twice.
                        if (viewPager.getCurrentItem() != pos) {
                            viewPager.setCurrentItem(pos);
                        }
                    }
                }
            });
            tabGroup.addView(rb);
            // The params are read after addView, because RadioGroup assigns its own LayoutParams
            // type at that point, which this cast relies on.
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) rb.getLayoutParams();
            // The first tab has no left margin and later ones 10 dp, so three tabs get 0, 10 and
            // 10 dp; every tab is 30 dp high and centred.
            params.leftMargin = FZUtils.dpToPx(getContext(),i == 0 ? 0 : 10);
            params.height = FZUtils.dpToPx(getContext(),30);
            params.gravity = Gravity.CENTER;
            rb.setLayoutParams(params);
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // An empty category list still yields one page so the pager is not blank; otherwise
            // there is one page per category.
            return !FZUtils.isEmpty(presenter.getCategoryList()) ? presenter.getCategoryList().size() : 1;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new item fragment; the presenter built below receives that fragment
            // as its first argument and is not stored by this adapter.
            VipModuleMoreItemFragment fragment = VipModuleMoreItemFragment.newInstance();
            if (!FZUtils.isEmpty(presenter.getCategoryList())) {
                // 这里需要一个新的presenter关联
                if ("pay_album".equals(presenter.getFrom())) {
                    // pay_album pages are keyed by the category's bag_id and pass no nature id.
                    new VipMouleMoreItemPresenter(fragment, presenter.getFrom(), presenter.getCategoryList().get(position).bag_id, null, presenter.getCategoryList().get(position).type, presenter.getPageTitle(),presenter.getPageSource());
                }else if ("vip_album".equals(presenter.getFrom())) {
                    VipHomeCategory data = presenter.getCategoryList().get(position);
                    // vip_album pages pass both the class_id and the nature_id of the category.
                    new VipMouleMoreItemPresenter(fragment, presenter.getFrom(), data.class_id, data.nature_id,presenter.getCategoryList().get(position).type, presenter.getPageTitle(),presenter.getPageSource());
                } else {
                    // Any other source passes the category's class_id with no nature id.
                    new VipMouleMoreItemPresenter(fragment, presenter.getFrom(), presenter.getCategoryList().get(position).class_id, null, presenter.getCategoryList().get(position).type, presenter.getPageTitle(),presenter.getPageSource());
                }
            } else {
                // Without categories the single page uses the module-level id; vip_album passes
                // the nature id and no type, the other sources pass the type and no nature id.
                if(presenter.hasModuleId()) {
                    if ("vip_album".equals(presenter.getFrom())) {
                        new VipMouleMoreItemPresenter(fragment, presenter.getFrom(), presenter.getModuleId(), presenter.getNatureId(), null, presenter.getPageTitle(),presenter.getPageSource());
                    }else if ("svip_content".equals(presenter.getFrom())) {
                        new VipMouleMoreItemPresenter(fragment, presenter.getFrom(), presenter.getModuleId(), null, presenter.getType(), presenter.getPageTitle(),presenter.getPageSource());
                    } else {
                        new VipMouleMoreItemPresenter(fragment, presenter.getFrom(), presenter.getModuleId(), null, presenter.getType(), presenter.getPageTitle(),presenter.getPageSource());
                    }
                } else {
                    // With no module id, only the source, page title and page source reach the
                    // item presenter.
                    new VipMouleMoreItemPresenter(fragment, presenter.getFrom(), null, null, null, presenter.getPageTitle(),presenter.getPageSource());
                }
            }
            return fragment;
        }
    }
}
