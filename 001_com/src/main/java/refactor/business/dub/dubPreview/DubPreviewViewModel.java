package refactor.business.dub.dubPreview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the preview screen that outlives its fragment: whether the user left to share the
 * published dub, so that coming back goes on to the complete page.
 */
public class DubPreviewViewModel extends ViewModel {
    public final MutableLiveData<Boolean> mShareLiveData = new MutableLiveData<>();
}
