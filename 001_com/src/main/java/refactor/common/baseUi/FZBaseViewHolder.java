/*
 * ViewHolder base that binds ButterKnife fields in initView and adds helpers for building item
 * views. The layout from getLayoutId can be inflated from the stored context or a newly given one,
 * or inflated into a parent. The holder also adds its item view to a parent, and sets text or
 * loads images into child views by id.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 使用ButterKnife绑定视图的ViewHolder基类
 */
public abstract class FZBaseViewHolder<T> extends BaseViewHolder<T> {

    @Override
    public void initView(View view) {
        // 集成butterknife
        ButterKnife.bind(this, view);
    }

    /**
     * Worked out per instance from the runtime class, so it holds the subclass's simple name.
     */
    protected String className = getClass().getSimpleName();

    // 使用已有的context加载布局
    public void inflateItemView() {
        // Skipped when there is no context or the layout id is 0. Inflating with a null root means
        // the layout's root LayoutParams are not applied.
        if (context != null && getLayoutId() != 0) {
            attach(LayoutInflater.from(context).inflate(getLayoutId(), null, false));
        }
    }

    /**
     * Inflates getLayoutId() for parent, binds it and adds it to parent.
     */
    public void inflateInto(ViewGroup parent) {
        // Inflating against parent keeps the root LayoutParams, while attachToRoot false leaves
        // adding the view to the explicit addView after attach.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        attach(view);
        parent.addView(view);
    }

    public void attachItemView(View parentView) {
        // Does nothing if no item view exists yet; parentView must be a ViewGroup or the cast
        // throws.
        if (itemView != null) {
            ((ViewGroup) parentView).addView(itemView);
        }
    }

    // 设置文本值
    public void setTextById(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
    }

    // 加载图片
    public void loadImageWithPlaceholder(int viewId, String url, int placeHolder) {
        // itemView must be set and the id must point to an ImageView, otherwise the cast or the
        // lookup fails.
        FZImageLoadHelper.create().loadImage(context, (ImageView) itemView.findViewById(viewId), url, placeHolder, placeHolder);
    }

    // 不带占位加载图片
    public void loadImage(int viewId, String url) {
        // Like the placeholder version and setTextById, this needs itemView set and the id to
        // point to a view of the cast type.
        FZImageLoadHelper.create().load(context, (ImageView) itemView.findViewById(viewId), url);
    }

    /**
     * Stores the context before inflating, so later helpers that use context also work.
     */
    public void attachContext(Context context) {
        // 保存context并加载布局
        this.context = context;
        // A layout id of 0 stores the context without inflating anything.
        if (getLayoutId() != 0) {
            attach(LayoutInflater.from(context).inflate(getLayoutId(), null, false));
        }
    }
}
