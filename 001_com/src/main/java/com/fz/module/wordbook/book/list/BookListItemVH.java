/*
 * Binds one book row to its item layout and turns taps on the row into confirm dialogs that call
 * the view model passed to the constructor. initView creates the data binding, sizes the cover and
 * builds the image loader options. bindData casts each adapter item to BookListItem and hands it
 * to bindItem, which pushes the item, the options and this click listener into the binding before
 * updateActionViews decides which action views show. onClick tells the tapped view apart by
 * identity against the divider, word-count and badge views. Each confirmed choice goes to the view
 * model, which also supplies the publisher options.
 */
package com.fz.module.wordbook.book.list;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.dialog.BottomOptionDialog;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemBookListBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;

public class BookListItemVH extends BaseViewHolder implements View.OnClickListener {
    /**
     * Robust patch hook passed to each PatchProxy.proxy call; when a patch reports it handled a
     * method, that method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in initView and read by every other method, so bindItem and onClick must not
     * run before initView.
     */
    private ModuleWordbookItemBookListBinding binding;
    private final BookListItemViewModel viewModel;
    /**
     * Built once in initView and reapplied on each bindItem, so every cover this holder shows uses
     * the same placeholder and rounding.
     */
    private LoaderOptions loaderOptions;
    /**
     * Only matters for a book that is not yet added: it picks the change-book or add-book confirm
     * text and the tracking label.
     */
    private final boolean isChangeBook;

    public BookListItemVH(BookListItemViewModel viewModel, boolean isChangeBook) {
        this.viewModel = viewModel;
        this.isChangeBook = isChangeBook;
    }

    /**
     * Picks the action views from the bound item's flags. In progress mode, which the view model
     * sets for the mine category, a finished or joined book hides the button, label and badge, and
     * any other book shows the gradient button and the badge. Outside progress mode the badge is
     * hidden and the button is either the outlined added state or the gradient state.
     */
    private void updateActionViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs the item already set on the binding, which bindItem does before calling this.
        if (binding.getItem().isProgressShown()) {
            if (binding.getItem().isFinished() || binding.getItem().isJoined()) {
                binding.viewDivider.setVisibility(View.GONE);
                binding.tvName.setVisibility(View.GONE);
                binding.tvBadge.setVisibility(View.GONE);
            } else {
                binding.viewDivider.setVisibility(View.VISIBLE);
                binding.tvName.setVisibility(View.VISIBLE);
                binding.tvBadge.setVisibility(View.VISIBLE);
                // The gradient drawable is built again on every bind, with 16 dp corners converted
                // to pixels for this screen.
                binding.viewDivider.setBackground(new DrawableCreator.Builder()
                        .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                        .setGradientAngle(0)
                        .setCornersRadius(FZUtils.dpToPx(context, 16))
                        .build());
                binding.tvName.setText("背单词");
                binding.tvName.setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            // The badge opens the remove dialog, so it is shown only in progress mode.
            binding.tvBadge.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.VISIBLE);
            binding.tvName.setVisibility(View.VISIBLE);
            if (binding.getItem().isAdded()) {
                binding.viewDivider.setBackgroundResource(R.drawable.module_wordbook_shape_ccd8d8_stroke_1dp);
                // The added state clears all four compound drawables on the label.
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.tvName.setText(R.string.module_wordbook_added_word_book);
                binding.tvName.setTextColor(Color.parseColor("#666666"));
            } else {
                // Same gradient and text as the progress-mode button, so both modes share one look
                // for the active action.
                Drawable drawable = new DrawableCreator.Builder()
                        .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                        .setGradientAngle(0)
                        .setCornersRadius(FZUtils.dpToPx(context, 16))
                        .build();
                binding.viewDivider.setBackground(drawable);
                binding.tvName.setText("背单词");
                binding.tvName.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * The cast requires the adapter to pass only BookListItem objects here; anything else throws
     * ClassCastException.
     */
    @Override
    public void bindData(Object mItem, int position) {
        if (PatchProxy.proxy(new Object[]{mItem, new Integer(position)}, this, changeQuickRedirect, false, 17053, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindItem((BookListItem) mItem, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 17049, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        binding = ModuleWordbookItemBookListBinding.bind(itemView);

        // Cover width scales with the screen; height keeps a 77:100 ratio
        ViewGroup.LayoutParams layoutParams = binding.imgCover.getLayoutParams();
        // Width is 231/1125 of the screen width; on a 2250 px wide screen that is 450
        // px, and the next line makes the height 450 * 100 / 77 = 584 px with integer division
        // truncating.
        int width = FZUtils.getScreenWidth(context) * 231 / 1125;
        int height = width * 100 / 77;
        layoutParams.width = width;
        layoutParams.height = height;
        binding.imgCover.setLayoutParams(layoutParams);

        // One drawable in color c7 with 8 dp corners serves as both the loading and the error
        // image, matching the 8 dp rounding given to loaded covers.
        Drawable placeholderDrawable = new DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(context, R.color.c7))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();
        loaderOptions = new LoaderOptions();
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 8));
        loaderOptions.setPlaceholder(placeholderDrawable);
        loaderOptions.setErrorPlaceholder(placeholderDrawable);
        // Covers are center-cropped to fill the fixed-size image view and then rounded.
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_book_list;
    }

    /**
     * Branches on which view was tapped; a tap on any other view only reaches the tracking call at
     * the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17051, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still recorded when a patch handles the method, so both exit paths
            // report the tap.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (binding.viewDivider == view) {
            // In progress mode the button starts learning this book; the change-book text takes
            // the book title and confirming calls learnThisBook.
            if (binding.getItem().isProgressShown()) {
                MainDialog.Builder builder = new MainDialog.Builder(context);
                builder.setShowButtons(true);
                builder.setContentText(context.getString(R.string.module_wordbook_change_book_tip, binding.getItem().getTitle()));
                builder.setLeftButton(R.string.lib_ui_cancel, null);
                builder.setRightButton(R.string.module_wordbook_sure, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17057, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    viewModel.learnThisBook(binding.getItem());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                builder.build().show();
            } else {
                // An already added book has no action here, so its tap is only tracked.
                if (!binding.getItem().isAdded()) {
                    MainDialog.Builder builder = new MainDialog.Builder(context);
                    builder.setShowButtons(true);
                    // Both texts take the book title as their argument.
                    builder.setContentText(isChangeBook ? context.getString(R.string.module_wordbook_change_book_tip, binding.getItem().getTitle()) : context.getString(R.string.module_wordbook_add_book_tip, binding.getItem().getTitle()));
                    builder.setLeftButton(R.string.lib_ui_cancel, null);
                    builder.setRightButton(R.string.module_wordbook_sure, v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17056, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        viewModel.addBook(binding.getItem());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    builder.build().show();
                    // The page click is logged when the dialog opens, before the user confirms or
                    // cancels.
                    TrackHelper.getInstance().trackPageClick("词书选择", null, "按钮", isChangeBook ? "更换词书" : "添加词书", binding.getItem().getTitle());
                }
            }
        } else if (binding.tvWordCount == view) {
            // The publisher list is copied into a new ArrayList before it goes to the dialog;
            // choosing an option swaps the visible rows through choosePublisher without a reload.
            BottomOptionDialog dialog = new BottomOptionDialog(
                    context,
                    context.getString(R.string.module_wordbook_change_publisher),
                    new ArrayList<>(viewModel.getPublisherList()),
                    iOption -> {
                        if (PatchProxy.proxy(new Object[]{iOption}, this, changeQuickRedirect, false, 17055, new Class[]{BottomOptionDialog.IOption.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        viewModel.choosePublisher((Publisher) iOption);
                    });
            dialog.show();
        } else if (binding.tvBadge == view) {
            MainDialog.Builder builder = new MainDialog.Builder(context);
            builder.setShowButtons(true);
            builder.setContentResId(R.string.module_wordbook_remove_book_tip);
            builder.setLeftButton(R.string.lib_ui_cancel, null);
            builder.setRightButton(R.string.module_wordbook_sure, v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17054, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                viewModel.removeBook(binding.getItem());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            builder.build().show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * executePendingBindings applies the new item at once, so values the layout expressions write
     * land first and updateActionViews then changes the action views on top of them.
     */
    public void bindItem(BookListItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 17050, new Class[]{BookListItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setClickListener(this);
        binding.setOptions(loaderOptions);
        binding.setItem(item);
        binding.executePendingBindings();
        updateActionViews();
    }
}
