/*
 * Binds one user sentence into a list item and makes it a selection toggle. initView creates the
 * binding and listens only on audioBackground. bindData stores the UserSentence and avatar
 * options. Each click tells the HostListener about the change first and then flips the sentence's
 * selected flag. Through BR.playing, that flag refreshes the item's own bindings.
 */
package com.fz.module.lightlesson.exercise.makeSentence;

import android.view.View;

import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemMakeSentenceUserBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 描述：自定义造句
 */
public class UserSentenceVH<D extends MakeSentenceExercise.UserSentence> extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleLightlessonItemMakeSentenceUserBinding binding;
    private HostListener listener;

    UserSentenceVH(HostListener listener) {
        this.listener = listener;
    }


    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 9290, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        binding = ModuleLightlessonItemMakeSentenceUserBinding.bind(itemView);
        // Clicks on any other view in the item are not handled.
        binding.audioBackground.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_make_sentence_user;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9292, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == binding.audioBackground) {
            // Trace: a click on an unselected item calls onSentenceSelected(sentence), then
            // setSelected(true), and a second click calls onSentenceDeselected(), then
            // setSelected(false). During the callback, isSelected still returns the old value.
            // Other items are not cleared here.
            if (binding.getSentence().isSelected()) {
                listener.onSentenceDeselected();
                binding.getSentence().setSelected(false);
            } else {
                listener.onSentenceSelected(binding.getSentence());
                binding.getSentence().setSelected(true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 9293, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // An item that is not a UserSentence fails with ClassCastException at this call.
        bindData((D) o, position);
    }

    public void bindData(D userSentence, int position) {
        if (PatchProxy.proxy(new Object[]{userSentence, new Integer(position)}, this, changeQuickRedirect, false, 9291, new Class[]{MakeSentenceExercise.UserSentence.class, int.class}, void.class).isSupported) {
            return;
        }
        // Later clicks act on this sentence until the holder is bound again.
        binding.setSentence(userSentence);
        binding.setOptions(Injection.createCircleAvatarOptions());
    }
}
