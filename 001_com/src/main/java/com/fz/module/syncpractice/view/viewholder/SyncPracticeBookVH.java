/*
 * Renders one textbook in a list that has two modes: a normal mode with a "learn now" label and a
 * selection mode with a check mark. Both the mode and the selected state come from the entity, so
 * changing the selection means updating the entities and binding again, not changing this holder.
 * bind sets the visibility of each optional view on every call, so recycled rows do not carry over
 * the previous book's visibility.
 */
package com.fz.module.syncpractice.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SyncPracticeBookVH<D extends TextBookEntity> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView coverView;
    private TextView titleView;

    private TextView includeSyncView;

    /**
     * Protected, unlike the other views, so subclasses can reach it.
     */
    protected TextView learnNowView;

    private ImageView checkView;



    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_text_book_list;
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15048, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverView = rootView.findViewById(R.id.img_book_cover);
        titleView = rootView.findViewById(R.id.tv_book_title);
        includeSyncView =  rootView.findViewById(R.id.include_sync);
        checkView = rootView.findViewById(R.id.img_check);
        learnNowView  = rootView.findViewById(R.id.tv_learn_right_now);
    }

    public void bind(D entity, int position) {
        if (PatchProxy.proxy(new Object[]{entity, new Integer(position)}, this, changeQuickRedirect, false, 15049, new Class[]{TextBookEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.setUrl(entity.getCover());
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        loader.load(coverView, options);
        titleView.setText(entity.getTitle());

        // INVISIBLE instead of GONE keeps the badge's space, so rows line up whether or not a book
        // includes tests.
        if (entity.isIncludeTest()){
            includeSyncView.setVisibility(View.VISIBLE);
        }else{
            includeSyncView.setVisibility(View.INVISIBLE);
        }

        // Select mode shows the check mark and removes the learn-now label completely; outside
        // select mode the reverse holds.
        if (entity.isSelectMode()){
            checkView.setVisibility(View.VISIBLE);
            learnNowView.setVisibility(View.GONE);
            // The selected state is only refreshed in select mode. Outside it, the check view
            // keeps its old selected flag but is hidden.
            checkView.setSelected(entity.isSelected());
        }else{
            checkView.setVisibility(View.GONE);
            learnNowView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15050, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // D erases to TextBookEntity, so an item of any other type throws ClassCastException at
        // this cast.
        bind((D) data, position);
    }
}
