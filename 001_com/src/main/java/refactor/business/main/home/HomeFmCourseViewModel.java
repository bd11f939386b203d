/*
 * Loads the listening page's categories and publishes them through two LiveData fields,
 * loadingState and homeCategoryList. fetchCategory sets LOADING and subscribes to getCategoryList
 * with mType. When the response has data it builds a list that starts with a selected recommended
 * entry followed by one item per server category. A response without data gives EMPTY, and the
 * showToast override gives ERROR. setType has to be called before fetchCategory, and every
 * subscription goes into one CompositeSubscription that onCleared unsubscribes.
 */
package refactor.business.main.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.lib.ui.refreshview.LoadingState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.model.bean.FZCategory;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class HomeFmCourseViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<HomeCategoryVH.HomeCategory>> homeCategoryList = new MutableLiveData<>();
    private String mType;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void fetchCategory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36599, new Class[0], Void.TYPE).isSupported)
            return;
        // LiveData.setValue throws off the main thread, so fetchCategory must be called from the
        // main thread.
        this.loadingState.setValue(LoadingState.LOADING);
        this.mCompositeSubscription.add(
                FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getCategoryList(this.mType), new FZNetBaseSubscriber<FZResponse<List<FZCategory>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZCategory>> fZResponse) {
                        if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 36600, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(fZResponse);
                        List<HomeCategoryVH.HomeCategory> arrayList = new ArrayList<>();
                        // When isNotEmpty rejects the data, only EMPTY is set and homeCategoryList
                        // keeps its earlier value.
                        if (FZUtils.isNotEmpty(fZResponse.data)) {
                            // A selected "recommended" entry always comes first
                            HomeCategoryVH.HomeCategory homeCategory = new HomeCategoryVH.HomeCategory("推荐", "0");
                            homeCategory.setSelected(true);
                            arrayList.add(homeCategory);
                            // Server categories A with id 5 and B with id 9 give the list
                            // recommended with id 0 and selected, then A, then B; the fragment
                            // shows the audio child for position 0.
                            for (FZCategory fZCategory : fZResponse.data) {
                                arrayList.add(new HomeCategoryVH.HomeCategory(fZCategory.name, fZCategory.id));
                            }
                            // SHOW_CONTENT is set before the list, so the fragment reveals its row
                            // and content before its list observer adds the child fragments.
                            HomeFmCourseViewModel.this.loadingState.setValue(LoadingState.SHOW_CONTENT);
                            HomeFmCourseViewModel.this.homeCategoryList.setValue(arrayList);
                            return;
                        }
                        HomeFmCourseViewModel.this.loadingState.setValue(LoadingState.EMPTY);
                    }

                    @Override
                    public void showToast(final String str) {
                        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 36601, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The message text is not used; only the ERROR state reaches observers.
                        HomeFmCourseViewModel.this.loadingState.setValue(LoadingState.ERROR);
                    }
                })
        );
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Unsubscribing stops pending requests from calling back into LiveData after the view
        // model is cleared.
        this.mCompositeSubscription.unsubscribe();
    }

    public void setType(String str) {
        this.mType = str;
    }
}
