/*
 * Fills one route row. Data binding supplies the texts and a banner loaded center-cropped with 8
 * dp rounded corners. bind then recolors parts of two count texts, hides the divider on the first
 * row and shows up to two grade labels decoded from the school-age codes. initView must run before
 * bind, since it creates the binding and the loader options that bind uses.
 */
package com.fz.module.customlearn.learnroute;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemLearnRouteBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnRouteItemVH extends BaseViewHolder
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleCustomlearnItemLearnRouteBinding binding;
    private LoaderOptions options;

    @Override
    public void initView(View convertView)
    {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 3437, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleCustomlearnItemLearnRouteBinding.bind(convertView);

        LoaderOptions options = new LoaderOptions();
        options.placeholder(R.color.transparent);
        options.error(R.color.transparent);
        options.radius(FZUtils.dpToPx(context, 8));
        options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        this.options = options;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.module_customlearn_item_learn_route;
    }

    @Override
    public void bindData(Object o, int position)
    {
        if (PatchProxy.proxy(new Object[]{o, position}, this, changeQuickRedirect, false, 3440, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((LearnRouteItem) o, position);
    }

    public void bind(LearnRouteItem item, int position)
    {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 3438, new Class[]{LearnRouteItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // executePendingBindings applies the item now, so the count texts read below already hold
        // this item's values rather than a recycled row's.
        binding.setLearnRouteItem(item);
        binding.setLoaderOptions(options);
        binding.executePendingBindings();

        SpannableString learnNumText = new SpannableString(binding.tvLearnNum.getText());
        // Colors from index 6 to the end with the fixed color: for a 10-character text, characters
        // 6 to 9 are colored. The text must have at least 6 characters or setSpan throws.
        learnNumText.setSpan(new ForegroundColorSpan(Color.parseColor("#2ACF6F")), 6, learnNumText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvLearnNum.setText(learnNumText);

        SpannableString knowledgeNumText = new SpannableString(binding.tvKnowledgeNum.getText());
        // Colors all but the last 5 characters: for a 12-character text, characters 0 to 6 are
        // colored. The text needs at least 5 characters.
        knowledgeNumText.setSpan(new ForegroundColorSpan(Color.parseColor("#2ACF6F")), 0, knowledgeNumText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvKnowledgeNum.setText(knowledgeNumText);

        // No divider above the first row.
        binding.viewDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        if (FZUtils.isNullOrEmpty(item.getSchoolAge())) {
            binding.tvSchoolAgeFirst.setVisibility(View.GONE);
            binding.tvSchoolAgeSecond.setVisibility(View.GONE);
        } else {
            // Both labels are hidden again before filling, so a recycled row never keeps grades
            // from an earlier item.
            binding.tvSchoolAgeFirst.setVisibility(View.GONE);
            binding.tvSchoolAgeSecond.setVisibility(View.GONE);

            String[] strings = item.getSchoolAge().split(",");

            // Caps the output at two labels: "1,3,4" yields 小学 and 高中, and the third code is
            // dropped.
            int size = strings.length < 2 ? strings.length : 2;

            for (int i = 0; i < size; i++) {
                String gradeName = toGradeName(strings[i]);
                // An unknown code leaves its slot hidden, so a failing code at index 0 can leave
                // only the second label visible.
                if (!FZUtils.isNullOrEmpty(gradeName)) {
                    if (i == 0) {
                        binding.tvSchoolAgeFirst.setVisibility(View.VISIBLE);
                        binding.tvSchoolAgeFirst.setText(gradeName);
                    } else {
                        binding.tvSchoolAgeSecond.setVisibility(View.VISIBLE);
                        binding.tvSchoolAgeSecond.setText(gradeName);
                    }
                }
            }
        }
    }

    private String toGradeName(String grade)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{grade}, this, changeQuickRedirect, false, 3439, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Codes must match exactly; " 2" with a space after a comma returns null.
        switch (grade) {
            case "1":
                return "小学";
            case "2":
                return "中学";
            case "3":
                return "高中";
            case "4":
                return "成人";
        }
        return null;
    }
}
