/*
 * Entry screen that shows a loading fragment, reads the caller's UserData from the intent extras,
 * starts statistics and runs the start-up chain: config and books first, then the user login.
 * onSuccess and onError route the presenter's results by request code, either moving to the next
 * request or opening a retry dialog that repeats the failed step. After the user is saved, the
 * loading fragment is replaced by the fragment from LibraryEntranceSimpleFragment.initDialog.
 * Finishing clears the stored user, signs out of statistics and calls AppManager.finishAll.
 */
package com.sylanix.library.mvp.libraryentrance.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.sylanix.api.UserData;
import com.sylanix.businesslib.base.MvpActivity;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.businesslib.dialog.DoubleButtonDialog;
import com.sylanix.businesslib.statistics.StatisticsDispatcher;
import com.sylanix.businesslib.statistics.StatisticsInitializer;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.base.Presenter;
import com.sylanix.lib_common.utils.AppManager;
import com.sylanix.library.R;
import com.sylanix.library.mvp.libraryentrance.contract.LibraryMainContract;
import com.sylanix.library.mvp.libraryentrance.presenter.LibraryEntrancePresenter;

public class LibraryEntranceActivity extends MvpActivity implements LibraryMainContract.Presenter {

    /**
     * Set from the intent extras in initData; null when no bundle or no userData extra arrived,
     * which requestUserInfo checks.
     */
    private UserData userData;
    /**
     * Set true when the loading fragment is added; initDialog clears it.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.abc_reading_activity_library_entrance;
    }

    private void initStatistics() {
        StatisticsInitializer.initStatistics(this.getApplication());
    }

    private void trackOpenLibrary() {
        // Falls back to an empty id when no user data was passed.
        StatisticsDispatcher.onEvent("open_library_sdk",
                userData != null ? userData.uid : "");
    }

    private void requestUserInfo() {
        // Without user data there is nothing to log in with, so only a toast is shown and the
        // chain stops here.
        if (userData != null) {
            ((LibraryEntrancePresenter) presenter).loadUserInfo(
                    userData.age, userData.grade, userData.client,
                    userData.province, userData.city, userData.area, userData.sex);
        } else {
            showToast(1);
        }
    }

    /**
     * Starts at the config check; books are downloaded only when the config reports new data.
     */
    private void requestAllBooks() {
        ((LibraryEntrancePresenter) presenter).loadConfig();
    }

    protected LibraryEntrancePresenter newPresenter() {
        return new LibraryEntrancePresenter();
    }

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void dispatchFinish() {
        super.dispatchFinish();
        AppPrefs.clearUser();
        StatisticsDispatcher.onSignOut(this);
        AppManager.finishAll();
    }

    public void initDialog() {
        loading = false;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, LibraryEntranceSimpleFragment.initDialog());
        // Allows state loss because this swap follows a network callback that can arrive after the
        // activity state is saved.
        transaction.commitAllowingStateLoss();
    }

    private void showToast(int state) {
        // States 1 and 2 show the same toast; any other value shows nothing.
        switch (state) {
            case 1:
                Toast.makeText(activity, "请传入用户数据", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity, "请传入用户数据", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void showRetryDialog(final int retryType) {
        // Not cancelable, so the user must pick either retry or exit.
        new DoubleButtonDialog().setCancelable(false)
                .attach(activity, "啊哦～加载失败，再试一次吧～", "继续重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1: retry the user request, 2: retry the config request
                        if (retryType == 1) {
                            requestUserInfo();
                        } else if (retryType == 2) {
                            requestAllBooks();
                        }
                    }
                }, "残忍退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        loading = true;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, LibraryLoadingFragment.newInstance(bundle));
        transaction.commit();

        if (bundle != null) {
            // The "userData" extra must hold a Parcelable UserData; its uid is saved to AppPrefs
            // as soon as it is read.
            userData = bundle.getParcelable("userData");
            if (userData != null) {
                AppPrefs.saveUid(userData.uid);
            }
        } else {
            showToast(-2);
        }

        initStatistics();
        trackOpenLibrary();

        // The config request goes out even when no user data arrived; missing data stops the chain
        // only at requestUserInfo.
        requestAllBooks();

        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 1001: user request, 1002: config and book data request
    @Override
    public void onSuccess(int requestFlag, Object data) {
        switch (requestFlag) {
            case 1001:
                AppPrefs.saveUser((UserEntity) data);
                // userData is non-null here because this activity starts loadUserInfo only from
                // requestUserInfo, after its null check.
                StatisticsDispatcher.onSignIn(userData.uid, "");
                initDialog();
                break;
            case 1002:
                // Config and books are done, so the chain moves on to the user login.
                requestUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestFlag, ApiException error) {
        switch (requestFlag) {
            case 1001:
                showRetryDialog(1);
                break;
            case 1002:
                showRetryDialog(2);
                break;
            default:
                break;
        }
    }
}
