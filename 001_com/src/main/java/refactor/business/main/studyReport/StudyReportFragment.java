/*
 * Shows a study report as two tabbed web pages, this week's report and the study file, and lets
 * the user share the current one. The presenter drives it through showLoading, showReport,
 * showError and hideLoading. showReport builds both pages, fills the pager and selects pageIndex,
 * which starts from the "index" argument and follows page changes. The share button's visibility
 * depends on the page and on whether the week report was submitted, and showShareDialog uses
 * pageIndex to pick which report to share.
 */
package refactor.business.main.studyReport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.webview.presenter.FZWebViewPresenter;
import refactor.business.webview.ui.FZWebViewFragment;
import refactor.common.TrackShareCallback;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;

public class StudyReportFragment extends FZBaseFragment<StudyReportContract.Presenter> implements StudyReportContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab titles from a string array resource, loaded in onCreateView. getPageTitle indexes it by
     * page, so it needs an entry for each page.
     */
    private String[] titles;
    /**
     * Pages for the adapter, filled by showReport: index 0 is the week report page and index 1 the
     * study file page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private FZIEmptyView emptyView;
    private Group contentGroup;
    private ImageView shareButton;

    /**
     * Current page: 0 for the week report, 1 for the study file. It is set from the arguments in
     * onCreate, updated in onPageSelected and read by showShareDialog.
     */
    private int pageIndex;
    private StudyReport.ThisWeekReport thisWeekReport;
    private StudyReport.StudyFile studyFile;
    /**
     * True when this week's report is not submitted; keeps the share button shown on page 0.
     */
    private boolean shareVisible;

    /**
     * The index travels in the arguments under "index", so it is restored with the fragment and
     * read back in onCreate.
     */
    public static StudyReportFragment newInstance(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, 38710, new Class[]{Integer.TYPE}, StudyReportFragment.class);
        if (result.isSupported) {
            return (StudyReportFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        StudyReportFragment studyReportFragment = new StudyReportFragment();
        studyReportFragment.setArguments(bundle);
        return studyReportFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38711, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, pageIndex keeps its default of 0.
        if (getArguments() != null) pageIndex = getArguments().getInt("index", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 38712, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(2131493434, container, false);
        ImageView backButton = view.findViewById(2131297550);
        ConstraintLayout root = view.findViewById(2131298647);
        shareButton = view.findViewById(2131297825);
        tabLayout = view.findViewById(2131300431);
        viewPager = view.findViewById(2131302837);
        contentGroup = view.findViewById(2131297195);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Loading and network error states are shown through this view, which is attached to the
        // root layout.
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachToContainer(root);

        titles = getResources().getStringArray(2130903075);
        return view;
    }

    @Override
    public void showReport(final StudyReport report) {
        if (PatchProxy.proxy(new Object[]{report}, this, changeQuickRedirect, false, 38715, new Class[]{StudyReport.class}, Void.TYPE).isSupported) {
            return;
        }
        emptyView.hideLoading();
        // report and both of its parts must be non-null, and this may run only after onCreateView
        // has set the views.
        thisWeekReport = report.getThisWeekReport();
        studyFile = report.getStudyFile();
        shareVisible = !thisWeekReport.getSubmitted();
        shareButton.setVisibility(shareVisible ? View.VISIBLE : View.GONE);
        // Each page is a web view fragment with its own presenter, given the report's name, the
        // same string that is later shared as the target URL.
        FZWebViewFragment weekFragment = FZWebViewFragment.newInstance();
        new FZWebViewPresenter(weekFragment, thisWeekReport.getName());
        FZWebViewFragment fileFragment = FZWebViewFragment.newInstance();
        new FZWebViewPresenter(fileFragment, studyFile.getName());

        fragments.add(weekFragment);
        fragments.add(fileFragment);
        StudyReportAdapter adapter = new StudyReportAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 38720, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                pageIndex = position;
                // Example: a submitted week report gives shareVisible false, so the button hides
                // on page 0 and shows on page 1. An unsubmitted report shows it on both pages.
                shareButton.setVisibility((position == 1 || shareVisible) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setViewPager(viewPager, titles);
        // The content group becomes visible once the pages and tabs are in place.
        contentGroup.setVisibility(View.VISIBLE);
        // With pageIndex 1 this moves to the file page, and onPageSelected shows the share button.
        // With 0, the visibility set above stays.
        viewPager.setCurrentItem(pageIndex);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38717, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            emptyView.showLoading();
        }
    }

    @Override
    public void showError() {
        emptyView.showNetworkError();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38716, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            emptyView.hideLoading();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38714, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The case values are the IDs of the share and back buttons found in onCreateView. The
        // click goes to the tracking helper on both the patched path and the normal path.
        switch (v.getId()) {
            case 2131297825:
                showShareDialog();
                break;
            case 2131297550:
                mActivity.finish();
                break;
            default:
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ShareEntity entity = new ShareEntity();
        // pageIndex picks the report: 1 for the study file, 0 for the week report. Any other value
        // leaves the entity empty.
        if (pageIndex == 1) {
            entity.title = studyFile.getDate();
            entity.summary = studyFile.getSummary();
            entity.imageUrl = studyFile.getFileUrl();
            entity.targetUrl = studyFile.getName();
        } else if (pageIndex == 0) {
            entity.title = thisWeekReport.getDate();
            entity.summary = thisWeekReport.getSummary();
            entity.imageUrl = thisWeekReport.getFileUrl();
            entity.targetUrl = thisWeekReport.getName();
        }
        // No dialog opens when the chosen report has no name, and that includes the case where
        // pageIndex matched neither page.
        if (entity.targetUrl == null) return;
        final ShareDialog dialog = new ShareDialog(mActivity, item -> {
            if (PatchProxy.proxy(new Object[]{entity, item}, this, changeQuickRedirect, false, 38719, new Class[]{ShareEntity.class, ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                return;
            }
            // Maps the chosen dialog item to the channel number that ShareProxy.share takes. Items
            // outside the five listed map to 0 and share nothing.
            int shareChannel;
            switch (item) {
                case WECHAT:
                    shareChannel = 3;
                    break;
                case FRIENDS:
                    shareChannel = 4;
                    break;
                case QQ:
                    shareChannel = 1;
                    break;
                case QZONE:
                    shareChannel = 2;
                    break;
                case WEIBO:
                    shareChannel = 5;
                    break;
                default:
                    shareChannel = 0;
                    break;
            }
            if (shareChannel > 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("sharing_channels", item.name());
                // The tracking event name is chosen from pageIndex when the item is picked, and
                // the item's name is recorded under "sharing_channels".
                ShareProxy.getInstance().share(mActivity, shareChannel, entity, new TrackShareCallback(mActivity, map, pageIndex == 0 ? "study_report_share" : "learning_files_share"));
            }

        });
        // The five items added here are the same five cases mapped in the listener above.
        dialog.addItem(ShareDialog.ShareItem.WECHAT).addItem(ShareDialog.ShareItem.FRIENDS).addItem(ShareDialog.ShareItem.QQ).addItem(ShareDialog.ShareItem.QZONE).addItem(ShareDialog.ShareItem.WEIBO);
        dialog.show();
    }

    /**
     * Serves the pages in fragments and their titles from titles, both read live from the
     * enclosing fragment.
     */
    public class StudyReportAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        StudyReportAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38721, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 38722, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // FragmentPagerAdapter asks for a page only when the fragment manager does not already
            // hold it, so this returns the stored instance rather than making a new one.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 38723, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // Throws if titles has fewer entries than there are pages.
            return titles[position];
        }
    }
}
