/*
 * Hosts the word test: WordTestActivity creates one WordTestFragment, injects bookId and bookName
 * from its route, and in onCreate builds an ExoPlayer and a SoundHelper that it hands, with the
 * book fields, to an activity-scoped WordTestViewModel. The question fragments fetch that same
 * view model from the activity's store, so this activity owns the shared audio objects and
 * releases them in onDestroy. Back presses are routed to the fragment rather than the default
 * behaviour.
 */
package com.fz.module.wordbook.test;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.utils.SoundHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Reachable through the router at "/wordbook/wordTest"; callers pass bookId and bookName as string
 * extras.
 */
@Route(path = "/wordbook/wordTest")
public class WordTestActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by injection; null when the launching Intent carries no such extra.
     */
    @Autowired
    String bookId;
    @Autowired
    String bookName;

    private SimpleExoPlayer player;
    private SoundHelper soundHelper;

    @Override
    public BaseFragment createFragment() {
        // A Robust patch can supply the fragment instead of the default.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18031, new Class[0], BaseFragment.class);
        if (proxy.isSupported) {
            return (BaseFragment) proxy.result;
        }
        return createWordTestFragment();
    }

    @Override
    public void initViews() {
        // Skipped entirely when a Robust patch handles it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Injection runs after the base view setup; onCreate copies bookId and bookName into the
        // view model only after super.onCreate returns, so they hold whatever injection has set by
        // then.
        Router.getInstance().inject(this);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is never called, so leaving the screen is up to WordTestFragment;
        // with no fragment the press is ignored.
        BaseFragment baseFragment = this.fragment;
        if (baseFragment != null) {
            ((WordTestFragment) baseFragment).onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18026, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        SystemBarHelper.setStatusBarColor(this, -1, 0.0f);
        SystemBarHelper.setLightStatusBar(this);
        // Player and sound helper live as long as the activity and are shared through the view
        // model rather than created per question.
        this.player = new SimpleExoPlayer.Builder(this).build();
        this.soundHelper = new SoundHelper(this);
        // Same factory and store the question fragments use, so they receive this configured
        // instance.
        WordTestViewModel wordTestViewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(WordTestViewModel.class);
        wordTestViewModel.setSoundHelper(this.soundHelper);
        wordTestViewModel.setAudioPlayer(this.player);
        wordTestViewModel.setBookId(this.bookId);
        wordTestViewModel.setBookName(this.bookName);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Frees the player and stops sounds created in onCreate once the activity is destroyed.
        this.player.release();
        this.soundHelper.stop();
    }

    public WordTestFragment createWordTestFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18029, new Class[0], WordTestFragment.class);
        if (proxy.isSupported) {
            return (WordTestFragment) proxy.result;
        }
        // Returns a new fragment on every call; it takes its data from the shared view model, not
        // from arguments.
        return new WordTestFragment();
    }
}
