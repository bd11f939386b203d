/*
 * Builds one RelativeLayout that holds three inflated overlays (empty, no network and loading)
 * stacked at its center, and switches among them. showLoading, showEmpty and showNetworkError each
 * make the root visible and just one overlay visible. hideLoading hides the whole root, whatever
 * overlay is up. Callers get the root through getView or attachToContainer and adjust texts,
 * images and click listeners with the setters. setEmptyTitle, showToast and setRetryButton also
 * switch the visible overlay.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.utils.FZScreenUtils;

public class FZEmptyView implements FZIEmptyView {

    protected LayoutInflater inflater;
    protected Context context;

    protected TextView emptyText;
    protected ImageView emptyImage;
    protected View emptyView;

    protected TextView noNetworkText;
    protected ImageView noNetworkImage;
    protected View retryButton;
    protected View noNetworkView;

    /**
     * Zero for both means match parent. initViews reads these once from inside the constructor, so
     * assigning them afterwards does not change the root's size.
     */
    protected int width = 0;
    protected int height = 0;

    protected TextView loadingText;
    protected View loadingView;
    protected RelativeLayout rootLayout;
    protected TextView actionButton;
    private TextView subTipText;

    public FZEmptyView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    protected void initViews() {
        ViewGroup.LayoutParams rootParams = null;

        if (width == 0 && height == 0) {
            rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A nonzero value in either one selects fixed sizes; for example, width 0 and height
            // 300 give a root 0 pixels wide and 300 tall.
            rootParams = new ViewGroup.LayoutParams(width, height);
        }

        rootLayout = new RelativeLayout(context);
        // Having a click listener makes the root clickable, so taps on the overlay are consumed
        // instead of reaching views underneath.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootLayout.setBackgroundResource(2131100200);
        rootLayout.setLayoutParams(rootParams);

        emptyView = inflater.inflate(2131493813, rootLayout, false);
        emptyImage = (ImageView) emptyView.findViewById(R.id.img_empty);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        actionButton = (TextView) emptyView.findViewById(R.id.btn_empty);
        subTipText = (TextView) emptyView.findViewById(R.id.tv_empty_tip);

        noNetworkView = inflater.inflate(2131493816, rootLayout, false);
        noNetworkImage = (ImageView) noNetworkView.findViewById(R.id.iv_no_net_icon);
        noNetworkText = (TextView) noNetworkView.findViewById(R.id.tv_no_net);
        retryButton = noNetworkView.findViewById(R.id.btn_no_net);

        loadingView = inflater.inflate(2131493871, rootLayout, false);
        loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);
        ProgressBar pb_loading = (ProgressBar) loadingView.findViewById(R.id.pb_loading);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZScreenUtils.getScreenHeight(context));
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        rootLayout.addView(emptyView, createCenterLayoutParams());
        rootLayout.addView(noNetworkView, createCenterLayoutParams());
        rootLayout.addView(loadingView, createCenterLayoutParams());

        // All overlays start hidden while the root stays visible, so until a show call the root
        // displays only its background.
        emptyView.setVisibility(View.GONE);
        noNetworkView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return rootLayout;
    }

	@Override
	public void showToast(String msg) {
        // Switches to the no-network overlay; an empty or null message leaves its previous text in
        // place.
        showNetworkError();
        if(!TextUtils.isEmpty(msg)) {
			noNetworkText.setText(msg);
		}
	}

	@Override
	public void setEmptyTitle(String s) {
        showEmpty();
        if(!TextUtils.isEmpty(s)) {
			emptyText.setText(s);
		}
	}

    @Override
    public void setEmptyDescription(String content) {
        // Writes the same TextView as setEmptyTitle, so whichever runs last decides the text.
        emptyText.setText(content);
    }

    @Override
	public void setButtonText(String s) {
		actionButton.setText(s);
	}

    @Override
    public void setErrorText(String content) {
        subTipText.setText(content);
        // The tip stays visible once shown; nothing in this class hides it again.
        subTipText.setVisibility(View.VISIBLE);
    }

    @Override
	public void setEmptyTextRes(int res) {
        emptyText.setText(res);
	}

	@Override
	public void setCustomView(View view) {
        if(view != null) {
			// The new view is added without the centered params, so it keeps its own layout params
			// or gets the parent's defaults. emptyText, emptyImage and actionButton still point
			// into the removed layout, so their setters no longer change what showEmpty displays.
			rootLayout.removeView(emptyView);
			rootLayout.addView(view);
			emptyView = view;
            emptyView.setVisibility(View.GONE);
		}
	}

    @Override
    public void setRetryButton(View.OnClickListener listener, String text) {
        actionButton.setOnClickListener(listener);
        actionButton.setText(text);
        actionButton.setVisibility(View.VISIBLE);
        // Besides wiring the button, this switches to the empty overlay.
        showEmpty();
    }

    @Override
    public void setErrorImage(int res) {
        noNetworkImage.setImageResource(res);
    }

    @Override
	public void setEmptyImage(int res) {
        emptyImage.setImageResource(res);
	}

	@Override
	public void setOnRetryListener(View.OnClickListener listener) {
        if(listener != null) {
			retryButton.setOnClickListener(listener);
			// The root also gets the listener, which replaces its tracking listener, so a tap
			// anywhere on the overlay retries; a null listener changes nothing.
			rootLayout.setOnClickListener(listener);
		}
	}

	@Override
	public void attachToContainer(ViewGroup container) {
        if(container != null) {
			container.addView(rootLayout);
		}
	}

	@Override
	public void showLoading() {
		this.rootLayout.setVisibility(View.VISIBLE);
		this.loadingView.setVisibility(View.VISIBLE);
		this.noNetworkView.setVisibility(View.GONE);
		this.emptyView.setVisibility(View.GONE);
	}

	@Override
	public void hideLoading() {
        // Hides the root, which hides the empty and error overlays as well as loading.
        this.rootLayout.setVisibility(View.GONE);
	}

	@Override
	public void showEmpty() {
		this.rootLayout.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.VISIBLE);
		this.loadingView.setVisibility(View.GONE);
		this.noNetworkView.setVisibility(View.GONE);
	}

    @Override
    public void showNetworkError() {
        this.rootLayout.setVisibility(View.VISIBLE);
        this.noNetworkView.setVisibility(View.VISIBLE);
        this.loadingView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
    }

    private RelativeLayout.LayoutParams createCenterLayoutParams() {
		// Builds a fresh params object on each call, so each of the three children gets its own
		// instance.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		return params;
	}
}
