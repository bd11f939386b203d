/*
 * Holds the person home screen's shared state: the profile data and mini video count as observable
 * LiveData, and a plain uid that is not observed and is read through getUid.
 */
package refactor.business.me;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.me.model.bean.FZPersonSpace;

public class PersonHomeViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MutableLiveData<Integer> miniVideoCount = new MutableLiveData<>();
    private String mUid;
    public final MutableLiveData<FZPersonSpace> personSpace = new MutableLiveData<>();

    public String getUid() {
        return this.mUid;
    }

    public void setUid(String str) {
        this.mUid = str;
    }
}
