/*
 * Builds the group-messages screen: a status-bar spacer, a TabLayout over a two-page ViewPager
 * holding a message-center page and a find-group page, and a create-group button. The child
 * fragments and their presenters are built once and kept in the fragments list across view
 * recreations, while the adapter, pager listener and tab setup are redone in each onCreateView. A
 * page listener shows the create-group button only on page 1 and tells the find-group page whether
 * it is visible. Tapping the button opens group creation for non-guest users.
 */
package refactor.business.group.view;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.group.activity.FZCreateGroupActivity;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.presenter.FZFindGroupPresenter;
import refactor.business.message.model.FZMessageModel;
import refactor.business.message.msg_center.FZMsgCenterFragment;
import refactor.business.message.msg_center.FZMsgCenterPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZSystemBarHelper;

/**
 * 群消息的中心
 */

public class FZTabMessageFragment extends FZBaseFragment {
    /**
     * Robust patch redirect shared by this class's methods: when a patch result is supported, it
     * is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_create_group)
    TextView mTvCreateGroup;
    /**
     * This list lives on the fragment rather than the view, so it survives onDestroyView. Index 0
     * must be the message center and index 1 the FZFindGroupFragment that the page listener casts.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page titles read by FragmentAdapter.getPageTitle. The array's length must match
     * fragments.size(), or getPageTitle indexes past the end.
     */
    private String[] titles = new String[2];

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32764, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(2131493439, container, false);
        unbinder = ButterKnife.bind(this, view);

        // On API 19 and later the spacer is shown at the status bar's height, so a 24dp bar gives
        // a 24dp-tall spacer. The cast assumes the spacer's parent is a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBar = view.findViewById(R.id.status_bar_view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            params.height = FZSystemBarHelper.getStatusBarHeight((Context) mActivity);
            statusBar.setLayoutParams(params);
            statusBar.setVisibility(View.VISIBLE);
        }
        titles[0] = getString(2131823555);
        titles[1] = getString(2131823554);

        // Only the first onCreateView builds the pages and presenters. Later view recreations
        // reuse the same instances.
        if (fragments.isEmpty()) {
            FZMsgCenterFragment msgCenterFragment = new FZMsgCenterFragment();
            new FZMsgCenterPresenter(msgCenterFragment, new FZGroupModel(), new FZMessageModel());
            fragments.add(msgCenterFragment);

            FZFindGroupFragment findGroupFragment = new FZFindGroupFragment();
            new FZFindGroupPresenter(findGroupFragment);
            fragments.add(findGroupFragment);
        }


        // A new adapter is made for each view, but it reads the shared fragments list, so the page
        // count stays at 2.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // The first time this user id is seen, the pager opens on the find-group page;
        // otherwise it stays on the message center.
        if (FZLoginManager.getInstance().checkFirstLoad(true, FZLoginManager.getInstance().getUser().getStringUid())) {
            mViewPager.setCurrentItem(1);
        }
        // This is called after the adapter is set, so the tabs take their labels from
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps both pages alive while swiping.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 32767, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The create-group button appears only on the find-group page. Index 1 is fixed by
                // the order in which fragments were added.
                mTvCreateGroup.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                ((FZFindGroupFragment) fragments.get(1)).setVisible(position == 1);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound views and the create-group listener. The fragments list and its pages
        // stay in place.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_create_group)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A guest's tap does nothing: no screen opens and no message is shown.
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        startActivity(FZCreateGroupActivity.createIntent(mActivity));
    }

    /**
     * An inner, non-static adapter, so it can read the enclosing fragment's fragments and titles.
     * getItem hands back the stored instances rather than creating new ones.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32769, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 32768, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 32770, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // The pager supplies position 0 or 1, which matches the two filled title slots.
            return titles[position];
        }
    }
}
