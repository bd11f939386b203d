/*
 * Shows a search screen with a text field and two swipeable result pages, one driven by a
 * group-result presenter and one by a person-result presenter. onCreate links a tab bar and the
 * ViewPager so that each follows the other: tapping a tab moves the pager, and a page change
 * selects the matching tab. A search starts from the keyboard action or the bound click handler.
 * performSearch sends the same non-empty query to both presenters, so both pages load from one
 * input. The clear button empties the field, and a text watcher shows that button only while the
 * field holds text.
 */
package refactor.business.circle.search;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.group.presenter.FZGroupResultPresenter;
import refactor.business.group.view.FZGroupResultFragment;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZPersonResultPresenter;
import refactor.business.main.view.FZPersonResultFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZTopTabBar;
import refactor.thirdParty.FZLog;

/**
 * Description 搜索
 */
public class FZCircleSearchActivity extends FZBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Robust patch hook: most methods first ask PatchProxy whether a patch replaces them, and if
     * it does they return without running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131296966)
    EditText etSearch;
    @BindView(2131300119)
    ImageButton imgClear;
    @BindView(2131302898)
    ViewPager viewPager;
    @BindView(2131300703)
    FZTopTabBar topTabBar;
    @BindView(2131300642)
    TextView tvSearchGroup;
    @BindView(2131296444)
    ImageView mBackImage;

    /**
     * Both presenters are created in onCreate, so performSearch must not run before that. Each
     * presenter is built around the fragment shown on its page.
     */
    private FZGroupResultPresenter groupPresenter;
    private FZPersonResultPresenter personPresenter;

    /**
     * Only a non-empty query is sent; for empty text neither presenter is called. The group page
     * receives the text through searchNew and the person page through search.
     */
    private void performSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            groupPresenter.searchNew(etSearch.getText().toString());
            personPresenter.search(etSearch.getText().toString());
        }
    }

    /**
     * Runs the same search as the keyboard search action.
     */
    @OnClick({2131300112})
    public void onCancelClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        performSearch();
    }

    /**
     * Setting empty text also fires the text watcher from onCreate, which then hides this button.
     */
    @OnClick({2131300119})
    public void onClearClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28348, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        etSearch.setText("");
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28345, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // ButterKnife.bind has to follow setContentView, because it looks the bound views up in
        // that layout; every view field is null until it runs.
        setContentView(2131493226);
        ButterKnife.bind(this);
        hideTitleBar();
        // Only the editable field, the tabs and the pager are shown; the label whose text is set
        // later stays hidden.
        tvSearchGroup.setVisibility(View.GONE);
        etSearch.setVisibility(View.VISIBLE);
        topTabBar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        // Tab titles are in page order, so index 0 is the group page and index 1 the person page,
        // matching the fragment list built below. Tab index and page index are passed back and
        // forth unchanged, so the two lists must stay in the same order.
        List<String> arrayList = new ArrayList<>();
        arrayList.add(getResources().getString(2131823746));
        arrayList.add(getResources().getString(2131824263));
        topTabBar.setLineWidth(FZUtils.dpToPx(this, 23));
        // Starts with tab 0 selected, which matches the pager's default first page.
        topTabBar.setTitles(arrayList, 0, 2131099735, 2131099714);
        topTabBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabChanged(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 28353, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Tab to pager, while onPageSelected handles pager to tab. Moving to a new page
                // fires onPageSelected, which calls selectTab with the same index.
                viewPager.setCurrentItem(i);
            }
        });
        viewPager.addOnPageChangeListener(this);

        // Each fragment is given both to its presenter here and to the pager adapter below.
        FZGroupResultFragment newInstance = FZGroupResultFragment.newInstance();
        groupPresenter = new FZGroupResultPresenter(newInstance, false);
        FZPersonResultFragment personFragment = new FZPersonResultFragment();
        personPresenter = new FZPersonResultPresenter(personFragment, new FZMainModel());

        etSearch.setHint(2131821305);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes the action so the editor does not also handle it, and
                // false leaves it to the default handling.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, 28354, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                FZLog.logDebug(TAG, "Build.MODEL == " + Build.MODEL);
                // on model "H9" an action id of 0 also triggers the search
                if (i != 3) {
                    if (!Build.MODEL.equals("H9") || i != 0) {
                        return false;
                    }
                }
                FZCircleSearchActivity.this.performSearch();
                return true;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 28355, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZCircleSearchActivity fZCircleSearchActivity = FZCircleSearchActivity.this;
                // Reads the field instead of the Editable argument, which holds the same text
                // here. GONE for empty text means the clear button takes no space.
                fZCircleSearchActivity.imgClear.setVisibility(TextUtils.isEmpty(fZCircleSearchActivity.etSearch.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        tvSearchGroup.setText(2131821305);
        List<Fragment> arrayList2 = new ArrayList<>();
        arrayList2.add(newInstance);
        arrayList2.add(personFragment);
        // The order of this list sets the page indexes that the tab titles above rely on.
        viewPager.setAdapter(new FZBaseFragmentAdapter(getSupportFragmentManager(), arrayList2));
        // Closes the activity. The click is reported to the analytics helper on both the patched
        // path and the normal path.
        mBackImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28356, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZCircleSearchActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * Fixed status bar color resource for this screen; this method does not go through the patch
     * proxy.
     */
    @Override
    public int getStatusBarColor() {
        return 2131100200;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Pager to tab: keeps the highlighted tab in step when the user swipes between pages.
     */
    @Override
    public void onPageSelected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 28350, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        topTabBar.selectTab(i);
    }
}
