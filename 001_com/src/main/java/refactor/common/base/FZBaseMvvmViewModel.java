/*
 * Base ViewModel holding a LiveData for loading state and a composite of Rx subscriptions. The
 * composite is cleared when the ViewModel is cleared, so requests that subclasses add stop along
 * with their owner. TAG becomes the concrete subclass's simple name.
 */
package refactor.common.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import refactor.common.LoadingState;
import refactor.common.login.FZLoginManager;

import rx.subscriptions.CompositeSubscription;

public class FZBaseMvvmViewModel extends ViewModel {

    protected String TAG = "FZBaseMvvmViewModel";

    public MutableLiveData<LoadingState> loadingStateLiveData = new MutableLiveData<>();

    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    public FZBaseMvvmViewModel() {
        TAG = this.getClass().getSimpleName();
    }

    public int getUid() {
        // getUser() must return a user object here, or reading uid fails.
        return FZLoginManager.getInstance().getUser().uid;
    }

    @Override
    protected void onCleared() {
        mSubscriptions.clear();
        super.onCleared();
    }

}
