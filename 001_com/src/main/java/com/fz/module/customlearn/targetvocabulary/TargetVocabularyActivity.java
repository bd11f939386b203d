/*
 * Hosts a TargetVocabularyFragment under the route /customLearn/targetVocabulary. On creation it
 * gives the screen a white status bar with dark icons. It then hands the injected routeId to the
 * TargetVocabularyViewModel held in this activity's ViewModelStore. The fragment fetches that same
 * view model instance, so the route id it loads with comes from here.
 */
package com.fz.module.customlearn.targetvocabulary;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.service.router.Router;

@Route(path = "/customLearn/targetVocabulary")
public class TargetVocabularyActivity extends SingleFragmentActivity {
    @Autowired
    String routeId;

    @Override
    public BaseFragment createFragment() {
        return createTargetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setRouteId below, because routeId stays unset until the injector
        // fills it.
        Router.getInstance().inject(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        SystemBarHelper.setStatusBarDarkMode(this);

        // The view model is scoped to the activity's store, not the fragment's, so the fragment
        // gets the same instance and sees the routeId set here.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance());
        TargetVocabularyViewModel viewModel = provider.get(TargetVocabularyViewModel.class);
        viewModel.setRouteId(routeId);
    }

    public TargetVocabularyFragment createTargetFragment() {
        return new TargetVocabularyFragment();
    }
}
