/*
 * Holds home-screen state that other parts share as LiveData fields, plus three plain fields read
 * and written through getters and setters. isHomeVisible is the only method with logic, combining
 * the two visibility flags.
 */
package refactor.business.main.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

public class HomeViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isHideGoDubLayout = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isScrollToTop = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isShowFloatDub = new MutableLiveData<>();
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MutableLiveData<Boolean> isShowFloatAd = new MutableLiveData<>();
    public final MutableLiveData<Integer> categoryIndex = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isHomeTabScrollIdle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isShowHomeGuide = new MutableLiveData<>();
    private String tabName;
    private boolean isHomeVisible;
    private boolean isHomeTab;

    public String getTabName() {
        return this.tabName;
    }

    public boolean isHomeVisible() {
        // True only after both setHomeVisible(true) and setHomeTab(true); both flags start false,
        // so it returns false until each setter has been called with true.
        return isHomeVisible && isHomeTab;
    }

    public void setHomeTab(boolean isHomeTab) {
        this.isHomeTab = isHomeTab;
    }

    public void setHomeVisible(boolean isHomeVisible) {
        this.isHomeVisible = isHomeVisible;
    }

    public void setTabName(String str) {
        this.tabName = str;
    }
}
