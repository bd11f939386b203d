/*
 * Holds the three category tabs for the collection picker and tracks which one is selected. The
 * constructor fills a fixed list with the first entry selected and publishes it. setSelected flips
 * the flags on those same objects and republishes the same list, which the wrapper fragment
 * observes in order to redraw its tabs.
 */
package refactor.business.plan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import refactor.common.data.CommonGradientTextViewData;
import refactor.common.data.CommonGradientTextViewDataFactory;

public class PlanCollectListWrapperViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Type ids that the wrapper fragment compares in createFragment to choose each page's
     * fragment; they are static but not final, so changing one at run time changes which page a
     * category opens.
     */
    protected static int TYPE_DUB_LIST = 1;
    protected static int TYPE_ALBUM = 2;
    protected static int TYPE_FM = 3;
    private List<CommonGradientTextViewData> categoryListData = new ArrayList<>();
    protected MutableLiveData<List<CommonGradientTextViewData>> categoryListLiveData = new MutableLiveData<>();

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
    }

    public PlanCollectListWrapperViewModel() {
        // The order here sets the tab and page order, and the boolean marks the first tab as
        // selected at start.
        this.categoryListData.add(CommonGradientTextViewDataFactory.create("配音单", true, TYPE_DUB_LIST));
        this.categoryListData.add(CommonGradientTextViewDataFactory.create("配音专辑", false, TYPE_ALBUM));
        this.categoryListData.add(CommonGradientTextViewDataFactory.create("听力", false, TYPE_FM));
        // setValue, not postValue, makes the list readable through getValue at once, which the
        // fragment relies on as soon as the ViewModel exists.
        this.categoryListLiveData.setValue(this.categoryListData);
    }

    public void setSelected(CommonGradientTextViewData commonGradientTextViewData) {
        if (PatchProxy.proxy(new Object[]{commonGradientTextViewData}, this, changeQuickRedirect, false, 43143, new Class[]{CommonGradientTextViewData.class}, Void.TYPE).isSupported) {
            return;
        }
        Iterator<CommonGradientTextViewData> it = this.categoryListData.iterator();
        while (it.hasNext()) {
            CommonGradientTextViewData next = it.next();
            // Matching is by reference, so only the exact object from this list becomes selected;
            // any other object, or null, clears every flag.
            next.setSelected(commonGradientTextViewData == next);
        }
        // The same list instance is posted and LiveData still notifies observers; several posts
        // made before the main thread runs are merged into one delivery.
        this.categoryListLiveData.postValue(this.categoryListData);
    }
}
