package com.fz.module.customlearn.common.ui;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.R;

public class RoundLoaderOptions extends LoaderOptions {
    public RoundLoaderOptions(int maxSize) {
        setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        // The placeholder and the error image are set from a color resource ID.
        setPlaceholderResId(R.color.transparent);
        setErrorResId(R.color.transparent);
        setRoundRadius(maxSize);
    }
}
