/*
 * Activity that fills its window from a generated view binding: onCreate inflates the binding,
 * makes its root the content view and then calls initViews.
 */
package com.fz.module.customlearn.learn;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.module.customlearn.databinding.ModuleCustomlearnActivityLearnBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnActivity extends BaseActivity {

    private ModuleCustomlearnActivityLearnBinding binding;

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If Robust's PatchProxy reports this call as supported, onCreate returns at once, so the
        // super call, the inflation and initViews are all skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3254, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding =
                ModuleCustomlearnActivityLearnBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {

    }

}
