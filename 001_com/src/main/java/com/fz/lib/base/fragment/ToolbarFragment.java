/*
 * Builds each page as a shared toolbar layout with the subclass's own layout inflated into it, and
 * caches the toolbar's views for subclasses. onCreateView fixes the order: it inflates the toolbar
 * shell and looks up its views. It then makes the left icon finish the activity, inflates the
 * layout from getLayoutId into the shell, and only then calls initView. That way subclasses can
 * find both their own views and the toolbar's.
 */
package com.fz.lib.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.base.R;

public abstract class ToolbarFragment extends BaseFragment {

    protected View rootView;

    protected ImageView leftIconView;

    protected ImageView rightIconView;

    protected View toolbar;

    protected TextView titleView;

    protected TextView rightTitleView;

    /**
     * attachToRoot is true, so the content becomes a child of the toolbar layout's root, which
     * must be a ViewGroup.
     */
    public void inflateLayout(LayoutInflater inflater, ViewGroup rootView, int layoutId) {
        inflater.inflate(layoutId, rootView, true);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Called first in initView by pages whose layout brings its own back button and title: the
     * base toolbar is hidden.
     */
    public void initBaseView() {
        hideToolbar();
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false here because the fragment returns the view and the framework adds
        // it to the container.
        View view = inflater.inflate(R.layout.base_fragment_has_toolbar, container, false);
        rootView = view;
        toolbar = view.findViewById(R.id.toolbar);

        titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView leftTextView = (TextView) view.findViewById(R.id.tv_title_left);
        rightTitleView = (TextView) view.findViewById(R.id.tv_title_right);
        leftIconView = (ImageView) view.findViewById(R.id.img_title_left);
        rightIconView = (ImageView) view.findViewById(R.id.img_title_right);

        leftIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        int layoutId = getLayoutId();
        inflateLayout(inflater, (ViewGroup) view, layoutId);
        initView();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
