/*
 * Renders a picture subject as a cover image. initView inflates the layout, builds one set of
 * loader options with transparent placeholder and error images, and sizes the cover ImageView.
 * bindSubject then passes the subject's URL to the shared ImageLoader. initView must run before
 * bindSubject or getView, since both read the binding and options it creates. The same options
 * object is reused across binds, and each bind overwrites its URL.
 */
package com.fz.module.customlearn.practice.subject.picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectPictureBinding;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.fz.module.customlearn.practice.subject.BaseSubjectView;

/**
 * Shows a picture subject as one cover image sized from the screen width.
 */
public class PictureSubjectView extends BaseSubjectView {
    private ModuleCustomlearnViewSubjectPictureBinding binding;
    private LoaderOptions loaderOptions;

    public PictureSubjectView(PracticeViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void bindSubject(BaseSubject subject, ModuleCustomlearnFragmentQuestionBinding parent) {
        // Throws ClassCastException if the subject is not a PictureSubject.
        bindPictureSubject((PictureSubject) subject, parent);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public void initView(Context context, ViewGroup container) {
        binding = ModuleCustomlearnViewSubjectPictureBinding.inflate(LayoutInflater.from(context),
                container, false);
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.color.transparent);
        options.setErrorResId(R.color.transparent);
        options.setScaleType(2);
        loaderOptions = options;

        ViewGroup.LayoutParams layoutParams = binding.imgCover.getLayoutParams();
        // Width scales with screen width against a 375 base; a 750 px wide screen gives 200 * 750
        // / 375 = 400 px.
        int width = 200 * FZUtils.getScreenWidth(context) / 375;
        layoutParams.width = width;
        // Height keeps a 200:148 ratio to width; a 400 px width gives 148 * 400 / 200 = 296 px,
        // and multiplying before dividing keeps the integer result exact here.
        layoutParams.height = 148 * width / 200;
        binding.imgCover.setLayoutParams(layoutParams);
    }

    public void bindPictureSubject(PictureSubject subject, ModuleCustomlearnFragmentQuestionBinding parent) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageView target = binding.imgCover;
        LoaderOptions options = loaderOptions;
        // Changes the shared options in place, so the URL from the last bind stays in them.
        options.setUrl(subject.getUrl());
        imageLoader.load(target, options);
    }
}
