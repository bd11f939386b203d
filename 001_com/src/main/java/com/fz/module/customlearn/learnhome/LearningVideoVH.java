/*
 * View holder for one LearningVideo row. initView binds the inflated layout, builds the image
 * options once and sizes the cover from the screen width. bindData then hands each item and those
 * options to data binding. initView must run before bindData, because the binding and
 * loaderOptions it creates are used by every later bind.
 */
package com.fz.module.customlearn.learnhome;

import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ui.RoundLoaderOptions;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearningVideoBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearningVideoVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleCustomlearnItemLearningVideoBinding binding;
    private LoaderOptions loaderOptions;

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 3351, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        binding = ModuleCustomlearnItemLearningVideoBinding.bind(convertView);
        // Built once per holder from 4dp converted to pixels and reused for every item this holder
        // shows.
        loaderOptions = new RoundLoaderOptions(FZUtils.dpToPx(context, 4));

        ViewGroup.LayoutParams params = binding.ivCover.getLayoutParams();
        // The cover is a third of the screen wide at a 125:60 ratio; for 1080px, width =
        // 1080*125/375 = 360 and height = 360*60/125 = 172 after integer division.
        params.width = (FZUtils.getScreenWidth(context) * 125 / 375);
        params.height = params.width * 60 / 125;
        binding.ivCover.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_learning_video;
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 3353, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The adapter must supply LearningVideo items here; any other type fails this cast.
        LearningVideo video = (LearningVideo) o;
        bindVideo(video, position);
    }

    public void bindVideo(LearningVideo video, int position) {
        if (PatchProxy.proxy(new Object[]{video, new Integer(position)}, this, changeQuickRedirect, false, 3352, new Class[]{LearningVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        binding.setLearningVideo(video);
        binding.setLoaderOptions(loaderOptions);
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's title or image.
        binding.executePendingBindings();
    }
}
