/*
 * Renders one course-information row in a list: title, content text with clickable editor credits,
 * a difficulty or grade marker, label chips, an optional ad banner and play counts, and forwards
 * taps to a CourseInfoListener. The adapter calls initView once to bind the layout and size the
 * banner, then bindData, which hands the item to bind. bind stores the item that onClick later
 * reads, so clicks act on the last bound item. The injected DubDependence chooses between grade
 * and difficulty display, decides whether counts show for locked items, and opens the upload page.
 * Methods such as bind and onClick first ask PatchProxy whether a redirect handles the call and,
 * if so, return without running their body.
 */
package com.fz.module.dub.originalVideo.vh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.view.custom.CustomDifficultyFeedbackPopWindow;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.DubServiceImpl;
import com.fz.module.dub.R;
import com.fz.module.dub.common.bean.AdBean;
import com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBinding;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

public class CourseInfoVH<D extends CourseInfoVH.CourseInfo> extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initView and dereferenced by every other view method, so initView has to run before
     * bindData or any click.
     */
    private ModuleDubItemOriginalVideoCourseInfoBinding binding;
    private final CourseInfoListener listener;
    /**
     * The item from the latest bind; onClick reads its ad.
     */
    private D courseInfo;
    /**
     * Collapse state of tvContent, toggled by taps on layoutExpand; it lives on the holder, not on
     * the item.
     */
    private boolean expanded;
    /**
     * The most recently shown popup; its selection callback dismisses it through this field.
     */
    private CustomDifficultyFeedbackPopWindow feedbackPopWindow;
    /**
     * Read without a null check in bind and in the upload span's click, so it must be injected
     * before the first bind.
     */
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;

    /**
     * Injection runs in the constructor, so mDubDependence is in place before the adapter can call
     * bind.
     */
    public CourseInfoVH(CourseInfoListener listener) {
        this.listener = listener;
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_course_info;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5477, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        binding = ModuleDubItemOriginalVideoCourseInfoBinding.bind(view);
        binding.setClickListener(this);
        // 广告图按 355:50 的比例显示
        ViewGroup.LayoutParams layoutParams = binding.imgAd.getLayoutParams();
        // Width minus 16dp, scaled by 50/355, multiplying before dividing to keep integer
        // precision: a 1080px screen at density 3 gives (1080 - 48) * 50 / 355 = 145px.
        layoutParams.height = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 16)) * 50 / 355;
        binding.imgAd.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 5480, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        } else {
            // The untyped bean is cast to the item type; anything that isn't a CourseInfo fails
            // here with a ClassCastException.
            bind((D) bean, position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when the redirect handles the click it is still reported to
        // SensorsDataAutoTrackHelper, so both paths track each click once.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5479, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tapped view is matched by identity against the bound views; a view matching none of
        // them is only tracked.
        if (binding.layoutExpand == v) {
            if (expanded) {
                expanded = false;
                binding.imgArrow.setRotation(0f);
                // Collapsed shows one line; expanded uses 100 lines as its cap, and the arrow
                // turns 180 degrees to point the other way.
                binding.tvContent.setMaxLines(1);
            } else {
                expanded = true;
                binding.imgArrow.setRotation(180f);
                binding.tvContent.setMaxLines(100);
            }
        } else if (binding.layoutAd == v) {
            // Passes the ad of the item from the last bind.
            listener.onAdClick(this.courseInfo.getAd());
        } else if (binding.difficultyView == v
                || binding.layoutGrade == v) {
            // A new popup is built on each tap and stored in the field, so the callback's dismiss
            // closes the one just shown.
            feedbackPopWindow = new CustomDifficultyFeedbackPopWindow(context, item -> {
                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5481, new Class[]{CustomDifficultyFeedbackPopWindow.Item.class}, void.class).isSupported) {
                    return;
                }
                // The chosen item's title is sent as the feedback text, then a success toast
                // appears.
                listener.onFeedback(item.title);
                ToastUtils.show(R.string.module_dub_feedback_success);
                feedbackPopWindow.dismiss();
            });
            // Drops below the tapped view with a 4dp gap.
            feedbackPopWindow.showAsDropDown(v, 0, FZUtils.dpToPx(context, 4));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bind(D courseInfo, int position) {
        if (PatchProxy.proxy(new Object[]{courseInfo, new Integer(position)}, this, changeQuickRedirect, false, 5478, new Class[]{CourseInfo.class, int.class}, void.class).isSupported) {
            return;
        }
        // Kept so later clicks act on this item.
        this.courseInfo = courseInfo;
        binding.tvTitle.setText(courseInfo.getTitle());
        binding.highlightIcon.setVisibility(courseInfo.isHighlighted() ? View.VISIBLE : View.GONE);
        binding.highlightTag.setVisibility(courseInfo.isHighlighted() ? View.VISIBLE : View.GONE);
        // setText replaces the previous item's text, so the appends below start from this item's
        // content; the LinkMovementMethod is what lets the ClickableSpans receive taps.
        binding.tvContent.setText(courseInfo.getContent());
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        if (!FZUtils.isEmpty(courseInfo.getEditors())) {
            // Each editor adds a line "role : name". For example, content "C" with one editor of
            // role "上传" and name "N" becomes "C\n上传 : N我也要上传", with "N" and the trailing link both
            // tappable.
            for (Editor editor : courseInfo.getEditors()) {
                binding.tvContent.append("\n" + editor.role + " : ");
                // A null or empty name still leaves the "role : " line, just without a clickable
                // name.
                if (!FZUtils.isNullOrEmpty(editor.name)) {
                    SpannableString editorName = new SpannableString(editor.name);
                    editorName.setSpan(new EditorClickableSpan(editor), 0, editor.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvContent.append(editorName);
                }
                // Only an exact match of the role gets the extra upload link after the name.
                if ("上传".equals(editor.role)) {
                    SpannableString uploaderSpan = new SpannableString("我也要上传");
                    // Two spans cover the same range: UploaderSpan draws the text with an arrow,
                    // and the anonymous ClickableSpan below handles the tap.
                    uploaderSpan.setSpan(new UploaderSpan(context), 0, uploaderSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    uploaderSpan.setSpan(new ClickableSpan() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View widget) {
                            if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 5484, new Class[]{View.class}, void.class).isSupported) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                return;
                            }
                            // Opens the upload page through the injected dependency.
                            mDubDependence.openUploadPage(context);
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    }, 0, uploaderSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvContent.append(uploaderSpan);
                }
            }
        }
        // The note goes last, on its own line after all editor lines.
        if (!FZUtils.isNullOrEmpty(courseInfo.getNote())) {
            binding.tvContent.append("\n" + courseInfo.getNote());
        }
        // While playing, the difficulty view is INVISIBLE so it keeps its space, and the grade
        // shows instead; getGradeName returns "" for an unknown code, which hides the grade.
        if (mDubDependence.isPlaying()) {
            binding.difficultyView.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(courseInfo.getGradeName())) {
                binding.layoutGrade.setVisibility(View.VISIBLE);
                binding.tvGrade.setText(courseInfo.getGradeName());
            } else {
                binding.layoutGrade.setVisibility(View.GONE);
            }
        } else {
            // 难度小于0 隐藏难度标识
            if (courseInfo.getDifficulty() < 0f) {
                binding.layoutGrade.setVisibility(View.GONE);
                binding.difficultyView.setVisibility(View.GONE);
            } else {
                binding.layoutGrade.setVisibility(View.GONE);
                binding.difficultyView.setVisibility(View.VISIBLE);
                // The float is truncated to an int level: 2.9 becomes 2 and 0.5 becomes 0.
                binding.difficultyView.setLevel((int) courseInfo.getDifficulty());
            }
        }
        if (!FZUtils.isEmpty(courseInfo.getLabels())) {
            // The holder is reused across items, so old chips are removed before new ones are
            // added; without this, chips from earlier items would pile up.
            binding.layoutLabels.removeAllViews();
            binding.layoutLabels.setVisibility(View.VISIBLE);
            for (Label label : courseInfo.getLabels()) {
                // Each label becomes a green 11sp chip with 8dp horizontal and 4dp vertical
                // padding.
                TextView textView = new TextView(context);
                textView.setTextColor(Color.parseColor("#2ACF6F"));
                textView.setTextSize(11);
                textView.setBackgroundResource(R.drawable.module_dub_bg_course_info_label);
                int dp4 = FZUtils.dpToPx(context, 4);
                int dp8 = FZUtils.dpToPx(context, 8);
                textView.setPadding(dp8, dp4, dp8, dp4);
                textView.setText(label.getText());
                // The lambda captures this loop's label, so each chip reports its own label.
                textView.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{label, v}, this, changeQuickRedirect, false, 5482, new Class[]{Label.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    listener.onLabelClick(label);
                });
                binding.layoutLabels.addView(textView);
            }
        } else {
            binding.layoutLabels.removeAllViews();
            // The container is hidden here and set back to VISIBLE in the other branch.
            binding.layoutLabels.setVisibility(View.GONE);
        }
        AdBean ad = courseInfo.getAd();
        if (ad != null) {
            binding.layoutAd.setVisibility(View.VISIBLE);
            // The ad container gets its click listener only when the item has an ad.
            binding.layoutAd.setOnClickListener(this);
            binding.imgAd.setVisibility(View.VISIBLE);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            // The default banner drawable id is both the error image and the placeholder.
            options.setErrorResId(R.drawable.img_ad_banner_default);
            options.setPlaceholderResId(R.drawable.img_ad_banner_default);
            // The banner loads from the ad's image URL into imgAd, whose height was fixed in
            // initView.
            options.setUrl(ad.getImageUrl());
            loader.load(binding.imgAd, options);
        } else {
            binding.layoutAd.setVisibility(View.GONE);
        }
        // The counts are only refreshed when the shared static pageIndex is 1. On other pages
        // these views are hidden.
        if (DubServiceImpl.pageIndex == 1) {
            // Count and level are both formatted with FZUtils.formatCount.
            binding.tvCount.setText(FZUtils.formatCount(courseInfo.getCount()));
            binding.tvLevel.setText(FZUtils.formatCount(courseInfo.getLevel()));
            // A locked item hides both numbers while dubbing is not enabled, using INVISIBLE so
            // the layout keeps their space.
            if (courseInfo.isLocked() && !mDubDependence.isDubEnabled()) {
                binding.tvCount.setVisibility(View.INVISIBLE);
                binding.tvLevel.setVisibility(View.INVISIBLE);
            } else {
                binding.tvCount.setVisibility(View.VISIBLE);
                binding.tvLevel.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvCount.setVisibility(View.INVISIBLE);
            binding.tvLevel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Row data: every field is final except the ad, which is attached afterwards with setAd; bind
     * reads it through the getters.
     */
    public static class CourseInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String title;
        private final String content;
        private final String note;
        private final float difficulty;
        private final int count;
        private final boolean highlighted;
        private final List<Label> labels;
        private final List<Editor> editors;
        private final String gradeCode;
        private final int level;
        private final boolean locked;
        private final String extraInfo;
        private CourseInfoAd ad;

        /**
         * The note is the third constructor argument even though it is assigned after the lists.
         */
        public CourseInfo(String title, String content, String note, float difficulty, int count, boolean highlighted, List<Label> labels, List<Editor> editors, String gradeCode, int level, boolean locked, String extraInfo) {
            this.title = title;
            this.content = content;
            this.difficulty = difficulty;
            this.count = count;
            this.highlighted = highlighted;
            this.labels = labels;
            this.editors = editors;
            this.note = note;
            this.gradeCode = gradeCode;
            this.level = level;
            this.locked = locked;
            this.extraInfo = extraInfo;
        }

        public String getNote() {
            return note;
        }

        public CourseInfoAd getAd() {
            return ad;
        }

        public void setAd(CourseInfoAd ad) {
            this.ad = ad;
        }

        public String getContent() {
            return content;
        }

        public float getDifficulty() {
            return difficulty;
        }

        public int getLevel() {
            return level;
        }

        public List<Editor> getEditors() {
            return editors;
        }

        /**
         * 年级代码转为年级名称
         */
        public String getGradeName() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5485, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Codes "0" to "16" map to stages from preschool through the fourth university year;
            // any other code falls through to "", which bind treats as no grade and hides
            // layoutGrade.
            switch (gradeCode) {
                case "0":
                    return "学龄前";
                case "1":
                    return "一年级";
                case "2":
                    return "二年级";
                case "3":
                    return "三年级";
                case "4":
                    return "四年级";
                case "5":
                    return "五年级";
                case "6":
                    return "六年级";
                case "7":
                    return "初一";
                case "8":
                    return "初二";
                case "9":
                    return "初三";
                case "10":
                    return "高一";
                case "11":
                    return "高二";
                case "12":
                    return "高三";
                case "13":
                    return "大一";
                case "14":
                    return "大二";
                case "15":
                    return "大三";
                case "16":
                    return "大四";
            }
            return "";
        }

        public List<Label> getLabels() {
            return labels;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public int getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public boolean isLocked() {
            return locked;
        }
    }

    /**
     * Draws the upload link at a fixed spot near the right edge, followed by an arrow bitmap
     * decoded once per span.
     */
    public static class UploaderSpan extends ReplacementSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;
        private final Bitmap arrowBitmap;

        public UploaderSpan(Context context) {
            this.context = context;
            arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.module_dub_ic_arrow_right);
        }

        /**
         * Set by getSize and read by draw to right-align the text against the arrow.
         */
        private int width;

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 5488, new Class[]{Paint.class, CharSequence.class, int.class, int.class, Paint.FontMetricsInt.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Reports the plain text width and leaves fm untouched, so the line height comes from
            // the paint.
            width = (int) paint.measureText(text, start, end);
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 5489, new Class[]{Canvas.class, CharSequence.class, int.class, int.class, float.class, int.class, int.class, int.class, Paint.class}, void.class).isSupported) {
                return;
            }
            // The text is placed to end where the arrow starts, 60dp before the screen-width
            // value. The span's own x is ignored.
            canvas.drawText(text, start, end, FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 60) - width, y, paint);
            // The arrow starts 60dp before the screen width and is centred in the line height less
            // 5dp: top 0, bottom 60, 5dp = 15px and a 30px bitmap give a top of (60 - 15 - 30) / 2
            // = 7.5.
            canvas.drawBitmap(arrowBitmap, FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 60), top + (bottom - FZUtils.dpToPx(context, 5) - top - arrowBitmap.getHeight()) / 2f, paint);
        }
    }

    /**
     * Forwards to AdBean with pic in the second slot, title third, type fourth, url fifth and info
     * seventh; the rest are fixed empty strings and false.
     */
    public static class CourseInfoAd extends AdBean {
        public CourseInfoAd(String id, String title, String pic, String url, String type, String info) {
            super(id, pic, title, type, url, "", info, "", "", false);
        }
    }

    /**
     * 编辑信息
     */
    public static class Editor {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * bind reads role and name directly, which the nesting allows: role is shown and compared
         * with the upload role, name becomes the clickable text, and url goes to the listener.
         */
        private final String role;
        private final String name;
        private final String url;

        public Editor(String role, String name, String url) {
            this.role = role;
            this.name = name;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Marks an editor whose tap is routed to onAlbumEditorClick instead of onEditorClick.
     */
    public static class AlbumEditor extends Editor {
        public AlbumEditor(String role, String name, String url) {
            super(role, name, url);
        }
    }

    /**
     * Chip data: the text is shown on the chip, and the value is kept for whoever receives the
     * label in onLabelClick.
     */
    public static class Label {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String text;
        private final String value;

        public Label(String text, String value, int color) {
            this.text = text;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * An inner class, so a tap can reach the holder's listener.
     */
    public class EditorClickableSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Editor editor;

        EditorClickableSpan(Editor editor) {
            this.editor = editor;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 5486, new Class[]{View.class}, void.class).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }
            String url = editor.getUrl();
            // The editor's runtime type picks the callback; both receive the same URL.
            if (editor instanceof AlbumEditor) {
                listener.onAlbumEditorClick(url);
            } else {
                listener.onEditorClick(url);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5487, new Class[]{TextPaint.class}, void.class).isSupported) {
                return;
            }
            // The super call sets the default link style first, then the colour is replaced with
            // green and the underline is removed.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#2ACF6F"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Implemented by the row's host; each callback matches one tap handled above.
     */
    public interface CourseInfoListener {
        void onFeedback(String content);

        void onAdClick(CourseInfoAd ad);

        void onEditorClick(String url);

        void onAlbumEditorClick(String url);

        void onLabelClick(Label label);
    }
}
