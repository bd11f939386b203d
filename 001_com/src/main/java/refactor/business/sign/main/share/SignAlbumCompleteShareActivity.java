/*
 * Shows a completed sign-in album as a share page: the page layout is inflated, the album is
 * injected from the intent, and a second binding holding that album is added into the scroll view.
 */
package refactor.business.sign.main.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.databinding.ActivitySignAlbumCompleteShareBinding;
import com.prilavex.peiyin.databinding.ViewSignAlbumCompleteShareBinding;

import refactor.business.sign.main.dialog.SignAlbumCompleteDialog;

/**
 * Share page of a completed sign-in album; the album arrives as the "data" extra.
 */
@Route(path = "/AppRouter/signAlbumCompleteShare")
public class SignAlbumCompleteShareActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySignAlbumCompleteShareBinding binding;

    @Autowired
    SignAlbumCompleteDialog.SignAlbumCompleteData data;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivitySignAlbumCompleteShareBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Must run before the share view is bound, since data is only filled here.
        Router.getInstance().inject(this);
        // The layout routes its clicks to onClick through this binding variable.
        binding.setClickListener(this);
        ViewSignAlbumCompleteShareBinding shareBinding = ViewSignAlbumCompleteShareBinding.inflate(LayoutInflater.from(this));
        shareBinding.setCompleteData(data);
        binding.scrollView.addView(shareBinding.getRoot());
    }

    @Override
    public void onClick(View view) {
        // Only firstImage reacts, and it closes the page; other clicks do nothing.
        if (view == binding.firstImage) {
            finish();
        }
    }
}
