package refactor.business.me.myDubList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State shared by the "my dubs" screen and its pages: edit mode, and whether the draft page shows
 * the drafts on this device or those on the cloud.
 */
public class MyDubViewModel extends ViewModel {
    private final MutableLiveData<Boolean> isEditMode = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isShowLocalDraftBox = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> getIsEditMode() {
        return isEditMode;
    }

    public MutableLiveData<Boolean> getIsShowLocalDraftBox() {
        return isShowLocalDraftBox;
    }
}
