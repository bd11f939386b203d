/*
 * Holds dubbing-screen state for its observers: a set of LiveData flags, a plain current index,
 * and one CompositeDisposable that callers fetch to register their subscriptions.
 * isAutoPlayOriginal starts as true, while the other LiveData start without a value, so getValue
 * returns null until they are set. onCleared disposes the shared container, which ends every
 * subscription added to it.
 */
package refactor.business.dub.dubbing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

public class DubbingViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect; // robust 热修复补丁入口

    /**
     * This index is not observable, so readers must poll getCurrentIndex.
     */
    private int mCurrentIndex;
    private CompositeDisposable mCompositeDisposable;

    public final MutableLiveData<Boolean> isAutoNext = new MutableLiveData<>();//自动播放下一句
    public final MutableLiveData<Boolean> isAutoPlayRecord = new MutableLiveData<>();//自动播放录音
    public final MutableLiveData<Boolean> isAutoPlayOriginal = new MutableLiveData<>(true);//自动播放原音
    public final MutableLiveData<Boolean> isStartRecord = new MutableLiveData<>();//开始录音
    public final MutableLiveData<Boolean> isPlayRecord = new MutableLiveData<>();//播放录音
    public final MutableLiveData<Boolean> isPlayOriginal = new MutableLiveData<>();//播放原音
    public final MutableLiveData<Float> waveValue = new MutableLiveData<>();//音量变化
    public final MutableLiveData<DubMode> dubMode = new MutableLiveData<>();//当前模式
    public final MutableLiveData<Boolean> isCooperateMode = new MutableLiveData<>();//是否是合作配音状态
    public final MutableLiveData<Boolean> isRoman = new MutableLiveData<>();//是否是罗马音状态
    public DubbingViewModel() {
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Returns the same container for the ViewModel's whole life. RxJava disposes anything added to
     * it after onCleared right away.
     */
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    @Override
    public void onCleared() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31097, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31097, new Class[0], Void.TYPE);
            return;
        }

        super.onCleared();
        // Disposing here ties the subscriptions to the ViewModel's lifetime rather than to a
        // single view instance.
        mCompositeDisposable.dispose();
    }

}
