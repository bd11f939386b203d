/*
 * Binds the three step cards of a book page and fans data out to them through
 * java.util.Observable. bindView looks up each card's views, wraps them in a SectionObserver
 * numbered 1 to 3, and hides the root. updateData marks the observable changed, notifies every
 * observer with the BookActiveData, and then shows the root. Clicks on the three icons map to
 * positions 1, 2 and 3 for the ItemClickListener. After clearObservers, bindView must run again
 * before updates reach the cards.
 */
package com.sylanix.library.mvp.bookactive.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylanix.library.R;
import com.sylanix.library.mvp.bookactive.data.BookActiveData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Observable;

public class BookActiveView extends Observable implements View.OnClickListener {

    /**
     * Public because SectionObserver reads it to find views outside its own card.
     */
    public View rootView;
    private ItemClickListener listener;

    /**
     * Each call adds three new observer instances, so a second call without clearObservers makes
     * every update run twice per section. A null v adds none.
     */
    public void bindView(View v) {
        rootView = v;
        if (null != rootView) {

            View view = rootView.findViewById(R.id.layout_preview);
            ImageView image = rootView.findViewById(R.id.iv_preview);
            ImageView imShadow = rootView.findViewById(R.id.iv_preview_shadow);
            LinearLayout stars = rootView.findViewById(R.id.layout_star_group1);
            addObserver(new SectionObserver(1, view, image, imShadow, stars));

            view = rootView.findViewById(R.id.layout_read);
            image = rootView.findViewById(R.id.iv_book_read);
            imShadow = rootView.findViewById(R.id.iv_book_shadow);
            stars = rootView.findViewById(R.id.layout_star_group2);
            addObserver(new SectionObserver(2, view, image, imShadow, stars));

            view = rootView.findViewById(R.id.layout_quiz);
            image = rootView.findViewById(R.id.iv_quiz);
            imShadow = rootView.findViewById(R.id.iv_quiz_shadow);
            stars = rootView.findViewById(R.id.layout_star_group3);
            addObserver(new SectionObserver(3, view, image, imShadow, stars));

            rootView.findViewById(R.id.iv_preview).setOnClickListener(this);
            rootView.findViewById(R.id.iv_book_read).setOnClickListener(this);
            rootView.findViewById(R.id.iv_quiz).setOnClickListener(this);
            // The root stays hidden until the first updateData, so cards are never shown empty.
            hideView();
        }
    }

    public void clearObservers() {
        deleteObservers();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Positions match the section numbers given to the observers in bindView.
        int id = v.getId();
        if (id == R.id.iv_preview) {
            if (null != listener)
                listener.onItemClick(1);
        } else if (id == R.id.iv_book_read) {
            if (null != listener)
                listener.onItemClick(2);
        } else if (id == R.id.iv_quiz) {
            if (null != listener)
                listener.onItemClick(3);
        }
        // Every click is reported to the tracking helper, whether or not an id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void updateData(BookActiveData data) {
        // Without setChanged, notifyObservers returns without calling any observer.
        setChanged();
        // Observers run synchronously on this thread, so every card is updated before the root
        // becomes visible.
        notifyObservers(data);
        showView();
    }

    public void hideView() {
        if (null != rootView)
            this.rootView.setVisibility(View.INVISIBLE);
    }


    private void showView() {
        if (null != rootView)
            this.rootView.setVisibility(View.VISIBLE);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
