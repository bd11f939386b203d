/*
 * Connects the course detail fragment's layout to its fields and click handling. bind looks up
 * each view by ID in the source through the Finder, stores it into the matching field of the
 * target, and gives the five clickable views a debouncing listener that forwards every click to
 * the target's single onClick. textComment and imgBack only get listeners, so they have no field.
 * unbind nulls the eight fields so the fragment stops holding its views.
 */
package refactor.business.recordCourse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZRecordCourseDetailFragment$$ViewBinder<T extends refactor.business.recordCourse.view.FZRecordCourseDetailFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.layoutVideo, "field 'layoutVideo'");
    target.layoutVideo = finder.castView(view, R.id.layoutVideo, "field 'layoutVideo'");
    view = (View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = (View) finder.findRequiredView(source, R.id.layoutBuy, "field 'layoutBuy'");
    target.layoutBuy = finder.castView(view, R.id.layoutBuy, "field 'layoutBuy'");
    view = (View) finder.findRequiredView(source, R.id.textBuy, "field 'textBuy' and method 'onClick'");
    target.textBuy = finder.castView(view, R.id.textBuy, "field 'textBuy'");
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, which
    // keeps a double tap from, say, opening the pay screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sRecycler, "field 'sRecycler'");
    target.sRecycler = finder.castView(view, R.id.sRecycler, "field 'sRecycler'");
    view = (View) finder.findRequiredView(source, R.id.textCollect, "field 'textCollect' and method 'onClick'");
    target.textCollect = finder.castView(view, R.id.textCollect, "field 'textCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textShare, "field 'textShare' and method 'onClick'");
    target.textShare = finder.castView(view, R.id.textShare, "field 'textShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layoutBottom, "field 'layoutBottom'");
    // textComment is found only to attach the click listener; the fragment never reads it, so no
    // field is assigned and unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.textComment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutVideo = null;
    target.videoView = null;
    target.layoutBuy = null;
    target.textBuy = null;
    target.sRecycler = null;
    target.textCollect = null;
    target.textShare = null;
    target.layoutBottom = null;
  }
}
