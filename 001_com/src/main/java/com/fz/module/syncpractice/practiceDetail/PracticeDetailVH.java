/*
 * Binds the header row at the top of the book detail list, loading the cover image from the
 * Detail's picture URL and showing the book title and its unit title.
 */
package com.fz.module.syncpractice.practiceDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.syncpractice.Injection;
import com.fz.module.syncpractice.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PracticeDetailVH<D extends PracticeDetailVH.Detail> extends BaseViewHolder<D> {

    private ImageView coverView;
    private TextView titleView;
    private TextView progressView;

    @Override
    public void initView(View view) {
        coverView = view.findViewById(R.id.img_cover);
        titleView = view.findViewById(R.id.tv_title);
        progressView = view.findViewById(R.id.tv_now_progress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_book_detail;
    }

    @Override
    public void bindData(D data, int position) {
        ImageLoader loader = ImageLoader.getInstance();
        // Fresh loader options are obtained on every bind and given this item's URL before the
        // load, so the cover for one row is not reused for another.
        LoaderOptions options = Injection.provideLoaderOptions();
        options.setUrl(data.getPic());
        loader.load(coverView, options);
        titleView.setText(data.getTitle());
        progressView.setText(data.getUnitTitle());
    }

    /**
     * Header data the presenter builds from the book detail response; its getters are
     * package-private, for the view holder in this package.
     */
    public static class Detail {
        private String title;
        private String pic;
        private String unitTitle;

        public Detail(String title, String pic, String unitTitle) {
            this.title = title;
            this.pic = pic;
            this.unitTitle = unitTitle;
        }

        String getPic() {
            return pic;
        }

        String getUnitTitle() {
            return unitTitle;
        }

        String getTitle() {
            return title;
        }
    }

}
