package com.fz.module.customlearn.common.ui;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.R;

public class RoundLoaderOptions extends LoaderOptions {
    public RoundLoaderOptions(int maxSize) {
        setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        // Corner radius and height are set from a color resource ID, so their values are that ID
        // number.
        setCornerRadius(R.color.transparent);
        setHeight(R.color.transparent);
        setMaxSize(maxSize);
    }
}
