/*
 * Header row of the completion list, bound to a LearnCompleteData. bindData stores the data in the
 * row's binding and writes three values (getNumLearningDay, getMinUseTime, getDays), with the last
 * 1 or 3 characters of each muted by setHighlightText. Each of the five share icons calls share
 * with a platform code. share builds a ShareEntity from the data held in the binding, turns code
 * 100 into a mini-program share sent as code 3, and passes it to the ShareProxy singleton with a
 * toast callback.
 */
package com.fz.module.customlearn.learncomplete;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearnCompleteTopBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnCompleteTopVH<Data extends LearnCompleteData> extends BaseViewHolder<Data> implements
        View.OnClickListener {

    private ModuleCustomlearnItemLearnCompleteTopBinding binding;

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 3276, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The binding is created once per holder and reused by every later bindData call.
        binding =
                ModuleCustomlearnItemLearnCompleteTopBinding.bind(itemView);
    }

    @Override
    public void bindData(Data data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 3277, new Class[]{LearnCompleteData.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // share reads its data back from this binding, so sharing always uses the item last bound
        // to this holder.
        binding.setData(data);
        binding.setClickListener(this);

        // The suffix lengths 1, 3 and 1 set how many trailing characters of each formatted string
        // get the muted style. They must match the endings of the three string resources.
        setHighlightText(1, context.getString(R.string.module_customlearn_d_ge, data.getNumLearningDay()), binding.vocabularyCountValueText);
        // getMinUseTime rather than getUseTime keeps the shown value at 1 or more.
        setHighlightText(3, context.getString(R.string.module_customlearn_d_min, data.getMinUseTime()), binding.learnTimeValueText);
        setHighlightText(1, context.getString(R.string.module_customlearn_d_day, data.getDays()), binding.learnDayValueText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_learn_complete_top;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3278, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The icon names do not follow the codes: five sends 3, one sends 4, two sends 100, three
        // sends 1 and four sends 2. A click on any other view shares nothing.
        if (binding.shareIconFive == v) {
            share(3);
        } else if (binding.shareIconOne == v) {
            share(4);
        } else if (binding.shareIconTwo == v) {
            share(100);
        } else if (binding.shareIconThree == v) {
            share(1);
        } else if (binding.shareIconFour == v) {
            share(2);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void share(int platform) {
        if (PatchProxy.proxy(new Object[]{new Integer(platform)}, this, changeQuickRedirect, false, 3279, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LearnCompleteData data = binding.getData();
        // The four share fields are copied as stored, with no null or empty checks.
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.imageUrl = data.getSharePic();
        shareEntity.summary = data.getShareDescription();
        shareEntity.title = data.getShareTitle();
        shareEntity.targetUrl = data.getShareUrl();
        // Code 100 never reaches ShareProxy. It becomes a share of type 3 carrying a
        // WXMiniProgramObject built from the mini-program id and path, and the call below then
        // uses platform 3, the same code as shareIconFive.
        if (platform == 100) {
            // 微信小程序分享
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            miniProgramObject.webpageUrl = data.getShareUrl();
            miniProgramObject.userName = data.getMiniId();     // 小程序原始 ID
            miniProgramObject.path = data.getMiniPath();       // 小程序页面路径
            // In the WeChat SDK, 0 selects the release mini-program type.
            miniProgramObject.miniprogramType = 0;
            shareEntity.miniProgramObject = miniProgramObject;
            shareEntity.type = 3;
            platform = 3;
        }
        ShareProxy.getInstance().share(context, platform, shareEntity, new ToastShareCallback(context));
    }

    /**
     * Styles the last suffixLength characters of src grey, 14 dp and normal weight; the rest keeps
     * the TextView's own style. For "12 min" with suffixLength 3, end = 6 and start = 3, so "min"
     * is styled. suffixLength must not exceed src's length, or start goes negative and setSpan
     * throws.
     */
    private void setHighlightText(int suffixLength, String src, TextView textView) {
        if (PatchProxy.proxy(new Object[]{new Integer(suffixLength), src, textView}, this, changeQuickRedirect, false, 3280, new Class[]{Integer.TYPE, String.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        SpannableString spannableString = new SpannableString(src);
        int end = spannableString.length();
        int start = end - suffixLength;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
