/*
 * Hosts two child fragments, a circle tab and a class tab, in one container and switches between
 * them by hiding one and showing the other. onCreateView builds and adds both children, then one
 * second later picks the layout from the user's group-white flag. Login, logout, teenager-mode and
 * class-created events, the presenter's updateClassTab and an activity-scoped SquareViewModel all
 * later steer the choice through selectTab. currentTab records the last tab chosen and gates
 * refreshTabCircle and setTitleVisible. In teenager mode, or when the group-white flag is passed
 * in, the tab buttons are hidden and only the class tab shows.
 */
package refactor.business.circle.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZPreferenceHelper;
import refactor.business.circle.main.ui.FZTabCircleFragment;
import refactor.business.main.teenagerSetting.FZRefreshTeenagerEvent;
import refactor.business.schoolClass.event.FZEventCreateClass;
import refactor.business.schoolClass.view.fragment.FZClassFragment;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;

/**
 * 圈子 - 班级
 */
public class CircleClassFragment extends FZBaseFragment<CircleClassContract.Presenter>
        implements CircleClassContract.View, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView tabLeft;
    private TextView tabRight;
    private TextView emptyView;
    private FZTabCircleFragment tabCircleFragment;
    private FZClassFragment classFragment;
    /**
     * It starts at 0 and does not change when selectTab runs while the fragment is not added.
     */
    private int currentTab; // 0：左边的圈子 1：班级
    private TextView titleView;

    /**
     * While the fragment is not added, the whole call is ignored, currentTab included. Ids other
     * than 0 and 1 are stored in currentTab but switch nothing.
     */
    private void selectTab(int id){
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 27756, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        if (isAdded()) {
            currentTab = id;
            if(id == 0){
                tabLeft.setSelected(true);
                tabRight.setSelected(false);
                // Both children stay attached to the same container, and hide and show only toggle
                // their visibility, so each child keeps its state across switches.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.hide(classFragment);
                transaction.show(tabCircleFragment);
                transaction.commit();
            } else if(id == 1){
                tabLeft.setSelected(false);
                tabRight.setSelected(true);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.hide(tabCircleFragment);
                transaction.show(classFragment);
                transaction.commit();
            }
        }
    }

    /**
     * Teenager mode from preferences, or isUpdateClass being true, forces the class tab, reloads
     * it, shows the empty view and hides both tab buttons. INVISIBLE keeps the buttons' space in
     * the layout.
     */
    private void updateTabVisibility(final boolean isUpdateClass) {
        if (PatchProxy.proxy(new Object[]{new Byte(isUpdateClass ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27755, new Class[]{boolean.class}, Void.TYPE).isSupported){
            return;
        }
        if(FZPreferenceHelper.getInstance().isTeenagerMode() || isUpdateClass) {
            selectTab(1);
            classFragment.refresh();
            emptyView.setVisibility(View.VISIBLE);
            tabRight.setVisibility(View.INVISIBLE);
            tabLeft.setVisibility(View.INVISIBLE);
        } else {
            // Re-applies currentTab. After the forced branch has set it to 1, a user leaving
            // teenager mode stays on the class tab; on a fresh start it is 0, the circle tab.
            selectTab(currentTab);
            emptyView.setVisibility(View.GONE);
            tabRight.setVisibility(View.VISIBLE);
            tabLeft.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateClassTab(boolean isClass){
        if (PatchProxy.proxy(new Object[]{new Byte(isClass ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27762, new Class[]{boolean.class}, Void.TYPE).isSupported){
            return;
        }
        if(mPresenter.isGroupWhite() || isClass){
            selectTab(1);
        } else {
            selectTab(0);
        }
    }

    /**
     * Forwards the refresh only while the circle tab is current, so a hidden circle tab is not
     * reloaded.
     */
    public void refreshTabCircle(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27757, new Class[0], Void.TYPE).isSupported){
            return;
        }
        if(0==currentTab){
            tabCircleFragment.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassCreateSuccess(FZEventCreateClass classCreated){
        if (PatchProxy.proxy(new Object[]{classCreated}, this, changeQuickRedirect, false, 27764, new Class[]{FZEventCreateClass.class}, Void.TYPE).isSupported){
            return;
        }
        selectTab(1);
        classFragment.refresh();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27758, new Class[]{View.class}, Void.TYPE).isSupported){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each tap on the class tab reloads it. A tap on the circle tab hides the title, which
        // setTitleVisible can show again only while tab 1 is current.
        if(tabRight == v){
            selectTab(1);
            classFragment.refresh();
        } else if(tabLeft == v){
            selectTab(0);
            titleView.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27751, new Class[]{Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        // Event subscriptions start here and end in onDestroyView. Both @Subscribe methods depend
        // on this registration.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 27752, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported){
            return (View) result.result;
        }
        View view = inflater.inflate(2131493155, container, false);
        tabLeft = view.findViewById(2131302246);
        tabRight = view.findViewById(2131302244);
        emptyView = view.findViewById(2131301239);
        titleView = view.findViewById(2131301242);
        tabLeft.setOnClickListener(this);
        tabRight.setOnClickListener(this);
        // New child instances are created on every onCreateView and both go into the same
        // container. The class child gets a reference to this fragment.
        tabCircleFragment = new FZTabCircleFragment();
        classFragment = new FZClassFragment();
        classFragment.setCircleClassView(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(2131298415, tabCircleFragment);
        transaction.add(2131298415, classFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, though
        // such a transaction may not survive a state restore.
        transaction.commitAllowingStateLoss();

        // One second after creation, this reads the current user's group-white flag. True gives
        // the class-only layout, and false gives the two-tab layout unless teenager mode is on.
        view.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27768, new Class[0], Void.TYPE).isSupported){
                return;
            }
            if(FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
                updateTabVisibility(true);
            } else {
                updateTabVisibility(false);
            }
        }, 1000);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27754, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27766, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onLogOutSuccess();
        updateTabVisibility(false);
    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27765, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onLoginSuccess();
        // A newly logged-in group-white user gets the class-only layout. On logout the two tabs
        // return unless teenager mode is on.
        updateTabVisibility(FZLoginManager.getInstance().getUser().isOpenGroupWhite());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeenagerChangeEvent(FZRefreshTeenagerEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 27763, new Class[]{FZRefreshTeenagerEvent.class}, Void.TYPE).isSupported){
            return;
        }
        // The event's teenager flag is passed as isUpdateClass, and updateTabVisibility also reads
        // the stored preference, so either one being true hides the tabs.
        updateTabVisibility(event.isTeenagerMode());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 27753, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the host activity, so every fragment of that activity shares
        // isClassTab with this one.
        final SquareViewModel squareViewModel = new ViewModelProvider((ViewModelStoreOwner) mActivity).get(SquareViewModel.class);
        squareViewModel.isClassTab.observe(getViewLifecycleOwner(), isClass -> {
            if (PatchProxy.proxy(new Object[]{isClass}, this, changeQuickRedirect, false, 27767, new Class[]{Boolean.class}, Void.TYPE).isSupported){
                return;
            }
            // Only true switches to the class tab; false leaves the current tab as it is.
            if (isClass){
                selectTab(1);
            }
        });
    }

    @Override
    public void setTitleText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27761, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        titleView.setText(text);
    }

    @Override
    public void setTitleVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27759, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // Ignored on the circle tab, so the title can appear only while the class tab is current.
        if (currentTab == 1){
            titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTitleClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 27760, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported){
            return;
        }
        titleView.setOnClickListener(listener);
    }
}
