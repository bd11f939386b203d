/*
 * Renders one BookListItem row and turns taps on it into confirmed view-model actions. initView
 * binds the layout, sizes the cover from the screen width and builds the image loader options;
 * bindItem then sets the item, this listener and those options on the binding and recomputes the
 * action button, so initView must run before any bind. onClick routes by which view was tapped:
 * the main button confirms learning, adding or changing a book, the learning text opens a
 * publisher chooser, and the add text confirms removal. The view model and changingBook flag come
 * from the adapter and stay fixed for the holder's life.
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
import com.fz.module.wordbook.databinding.ModuleWordbookItemBookListMyBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;

public class BookListItemMyVH extends BaseViewHolder implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleWordbookItemBookListMyBinding binding;

    private final BookListItemViewModel viewModel;
    /**
     * When true, the add confirmation uses the change-book wording and tracking label instead of
     * the add wording.
     */
    private final boolean changingBook;

    /**
     * Built once in initView and reused for every item this holder binds.
     */
    private LoaderOptions loaderOptions;

    public BookListItemMyVH(BookListItemViewModel viewModel, boolean changingBook) {
        this.viewModel = viewModel;
        this.changingBook = changingBook;
    }

    /**
     * Chooses among four button states from the bound item. With progress shown and the book
     * neither finished nor joined, the divider, label and textAdd all show, using the first
     * gradient and the learn icon. With progress shown and the book finished or joined, divider
     * and label become INVISIBLE, keeping their space, while textAdd is GONE. Without progress
     * shown, textAdd is always GONE and the button shows either the added style or the first
     * gradient with the add icon.
     */
    private void updateBookButton() {
        // PatchProxy start
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17043, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // PatchProxy end
        if(binding.getItem().isProgressShown()) {
            if(!binding.getItem().isFinished() && !binding.getItem().isJoined()){
                binding.divider.setVisibility(View.VISIBLE);
                binding.textName.setVisibility(View.VISIBLE);
                binding.textAdd.setVisibility(View.VISIBLE);

                Drawable divideDrawable = new DrawableCreator.Builder().setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                        .setGradientAngle(0)
                        .setCornersRadius(FZUtils.dpToPx(context, 16))
                        .build();
                binding.divider.setBackground(divideDrawable);
                binding.textName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.module_wordbook_ic_learn_this_book, 0, 0, 0);
                binding.textName.setText("背单词");
            }else{
                binding.divider.setVisibility(View.INVISIBLE);
                binding.textName.setVisibility(View.INVISIBLE);
                binding.textAdd.setVisibility(View.GONE);
            }
        }else {
            binding.textAdd.setVisibility(View.GONE);

            binding.divider.setVisibility(View.VISIBLE);
            binding.textName.setVisibility(View.VISIBLE);
            if(binding.getItem().isAdded()) {
                // Only the already-added case uses this second gradient, and it clears the label's
                // start icon that the other states set, since a recycled holder may still carry
                // one from an earlier item.
                Drawable addedDrawable = new DrawableCreator.Builder().setGradientColor(Color.parseColor("#C4D3D3"), Color.parseColor("#ACC2C2"))
                        .setGradientAngle(0)
                        .setCornersRadius(FZUtils.dpToPx(context, 16))
                        .build();
                binding.divider.setBackground(addedDrawable);
                binding.textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.textName.setText(R.string.module_wordbook_added_word_book);
            }else {
                Drawable addDrawable = new DrawableCreator.Builder().setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                        .setGradientAngle(0)
                        .setCornersRadius(FZUtils.dpToPx(context, 16))
                        .build();
                binding.divider.setBackground(addDrawable);
                binding.textName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.module_wordbook_ic_add, 0, 0, 0);
                binding.textName.setText("背单词");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_book_list_my;
    }

    @Override
    public void initView(View view) {
        // PatchProxy start
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17040, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // PatchProxy end
        binding = ModuleWordbookItemBookListMyBinding.bind(view);

        ViewGroup.LayoutParams params = binding.image.getLayoutParams();
        // The cover width scales with screen width on a 375 base with a 77:100 aspect; for a 750
        // px screen width, width = 77*750/375 = 154 and height = 100*154/77 = 200.
        params.width = 77 * FZUtils.getScreenWidth(context) / 375;
        params.height = 100 * params.width / 77;
        binding.image.setLayoutParams(params);

        // The same rounded solid drawable serves as both the loading and the error placeholder,
        // with an 8dp radius matching the loaded image's rounding.
        Drawable placeholderDrawable = new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(context, R.color.c7))
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .build();
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 8));
        loaderOptions.setPlaceholder(placeholderDrawable);
        loaderOptions.setErrorPlaceholder(placeholderDrawable);
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        this.loaderOptions = loaderOptions;
    }

    /**
     * Casts the adapter's untyped item to BookListItem; any other type throws ClassCastException.
     */
    @Override
    public void bindData(Object obj, int position) {
        // PatchProxy start
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 17044, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // PatchProxy end
        bindItem((BookListItem) obj, position);
    }

    public void bindItem(BookListItem item, int i) {
        // PatchProxy start
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, new Integer(i)}, this, changeQuickRedirect, false, 17041, new Class[]{BookListItem.class, Integer.TYPE}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // PatchProxy end
        binding.setClickListener(this);
        binding.setOptions(this.loaderOptions);
        binding.setItem(item);

        // Applies the new item's bindings immediately, so they take effect before the manual view
        // changes in updateBookButton rather than after them.
        binding.executePendingBindings();
        updateBookButton();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // PatchProxy start
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17042, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // PatchProxy end
        if (binding.divider == v) {
            if(binding.getItem().isProgressShown()){
                MainDialog.Builder builder = new MainDialog.Builder(context);
                builder.setShowButtons(true);
                builder.setContentText(context.getString(R.string.module_wordbook_change_book_tip, binding.getItem().getTitle()));
                builder.setLeftButton(R.string.lib_ui_cancel, null);
                builder.setRightButton(R.string.module_wordbook_sure, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17048, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The item is read from the binding when the confirm button is pressed, not
                    // when the dialog opened, so it is whatever the holder is bound to at that
                    // moment.
                    viewModel.learnThisBook(binding.getItem());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                builder.build().show();
            } else if(!binding.getItem().isAdded()) {
                MainDialog.Builder builder = new MainDialog.Builder(context);
                builder.setShowButtons(true);
                builder.setContentText(changingBook ? context.getString(R.string.module_wordbook_change_book_tip, binding.getItem().getTitle()) : context.getString(R.string.module_wordbook_add_book_tip, binding.getItem().getTitle()));
                builder.setLeftButton(R.string.lib_ui_cancel, null);
                builder.setRightButton(R.string.module_wordbook_sure, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17047, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    viewModel.addBook(binding.getItem());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                builder.build().show();
                // The page-click event is recorded when the dialog opens, whether or not the user
                // then confirms.
                TrackHelper.getInstance().trackPageClick("词书选择", null, "按钮", changingBook ? "更换词书" : "添加词书", binding.getItem().getTitle());
            }
        } else if (binding.textLearning == v) {
            // The publisher list is copied into a new ArrayList for the dialog; the chosen option
            // is cast back to Publisher, so every option in that list must be a Publisher.
            BottomOptionDialog dialog = new BottomOptionDialog(context, context.getString(R.string.module_wordbook_change_publisher), new ArrayList<>(viewModel.getPublisherList()), iOption -> {
                if (PatchProxy.proxy(new Object[]{iOption}, this, changeQuickRedirect, false, 17046, new Class[]{BottomOptionDialog.IOption.class}, Void.TYPE).isSupported) {
                    return;
                }
                viewModel.choosePublisher((Publisher) iOption);
            });
            dialog.show();
        } else if(binding.textAdd == v) {
            MainDialog.Builder builder = new MainDialog.Builder(context);
            builder.setShowButtons(true);
            builder.setContentResId(R.string.module_wordbook_remove_book_tip);
            builder.setLeftButton(R.string.lib_ui_cancel, null);
            builder.setRightButton(R.string.module_wordbook_sure, view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17045, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                viewModel.removeBook(binding.getItem());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            builder.build().show();
        }
        // Recorded for every tap, including taps that open no dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
