/*
 * Connects FZCommentItemVH's fields and handlers to its inflated row layout. bind looks up each
 * required view by id, casts it to the field's type and assigns it. It also attaches click and
 * long-click listeners that forward to the holder's onClick and onLongClick. unbind sets each of
 * the nine view fields back to null.
 */
package refactor.common.baseUi.comment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZCommentItemVH$$ViewBinder<T extends FZCommentItemVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so every view
        // listed here must exist in the row layout.
        view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.textName, "field 'textName'"), R.id.textName, "field 'textName'");
        target.textTime = finder.castView((View) finder.findRequiredView(source, R.id.textTime, "field 'textTime'"), R.id.textTime, "field 'textTime'");
        view = (View) finder.findRequiredView(source, R.id.textSuports, "field 'textSuports' and method 'onClick'");
        target.textSuports = finder.castView(view, R.id.textSuports, "field 'textSuports'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // textComment gets both listeners. The long-click one is not debounced and returns the
        // holder's result, which decides whether the press is consumed.
        view = (View) finder.findRequiredView(source, R.id.textComment, "field 'textComment', method 'onClick', and method 'onLongClick'");
        target.textComment = finder.castView(view, R.id.textComment, "field 'textComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        target.img_vip = finder.castView((View) finder.findRequiredView(source,
                R.id.img_vip, "field 'img_vip'"), R.id.img_vip, "field 'img_vip'");
        target.imgDaV = finder.castView((View) finder.findRequiredView(source, R.id.imgDaV, "field 'imgDaV'"), R.id.imgDaV, "field 'imgDaV'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // lineView is kept as a plain View, so no cast is needed.
        target.lineView = (View) finder.findRequiredView(source, R.id.lineView, "field 'lineView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the row's views from the holder after unbinding.
        target.imgAvatar = null;
        target.textName = null;
        target.textTime = null;
        target.textSuports = null;
        target.textComment = null;
        target.img_vip = null;
        target.imgDaV = null;
        target.recyclerView = null;
        target.lineView = null;
    }
}
