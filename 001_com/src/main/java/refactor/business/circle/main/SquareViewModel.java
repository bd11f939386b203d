/*
 * Holds the square screen's shared state as LiveData: the current tab, a follow show id and a
 * class-tab flag. SquareFragment obtains it through the activity, so the values outlive a fragment
 * view.
 */
package refactor.business.circle.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.circle.main.bean.SquareTab;

public class SquareViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts empty; SquareFragment sets SHOW when it finds null.
     */
    private final MutableLiveData<SquareTab> mCurrentTab = new MutableLiveData<>();
    private final MutableLiveData<String> mFollowShowId = new MutableLiveData<>();

    public MutableLiveData<SquareTab> getCurrentTab() {
        return this.mCurrentTab;
    }

    public MutableLiveData<String> getFollowShowId() {
        return this.mFollowShowId;
    }
    public final MutableLiveData<Boolean> isClassTab = new MutableLiveData<>(false);
}
