/*
 * A ViewModel holding state for one show screen, so it outlives configuration changes: plain
 * fields for origin and video position, and observable LiveData for orientation and several flags.
 */
package refactor.business.dub.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShowDubViewModel extends ViewModel {
    public String from;
    public long videoPosition;
    public MutableLiveData<Integer> orientation = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPraised = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFollowed = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEnglishTalkDay = new MutableLiveData<>();
    public MutableLiveData<Boolean> isForbiddenComment = new MutableLiveData<>();
}
