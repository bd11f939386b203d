/*
 * Popup listing up to three video definitions (standard, high, super), each with its size. Tapping
 * a row passes that definition and its URL to the listener and closes the popup. The SUPER row is
 * gated by a DefinitionPermission, which by default comes from the FZMediaSDK singleton; when
 * access is refused, that object is asked to request it instead. The owner resizes the window with
 * updateSize when orientation changes and marks the current choice with updateTextColor.
 */
package com.fz.lib.media.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.R;
import com.fz.lib.media.utils.FZMediaUtils;

import java.util.Map;

/**
 * 视频清晰度切换
 */
public class DefinitionSelectPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private FZVideoView videoView;

    private ViewGroup standardLayout;
    private ViewGroup heightLayout;
    private ViewGroup superLayout;
    private TextView standardText;
    private TextView standardSizeText;
    private TextView heightText;
    private TextView heightSizeText;
    private TextView superText;
    private TextView superSizeText;

    private Map<FZVideoDefinition, FZVideoData> definitions;
    private DefinitionChangedListener listener;
    private DefinitionPermission permission;

    /**
     * Read only by updateSize in portrait and never assigned in this class, so callers set it
     * before that call.
     */
    public int height; // 此处用于默认高度，方便设置固定高度

    public DefinitionSelectPopupWindow(Context context, FZVideoView videoView, Map<FZVideoDefinition, FZVideoData> definitions, DefinitionChangedListener listener) {
        this(context, videoView, definitions, FZMediaSDK.getInstance().getDefinitionPermission(), listener);
    }

    public DefinitionSelectPopupWindow(Context context, FZVideoView videoView, Map<FZVideoDefinition, FZVideoData> definitions, DefinitionPermission permission, DefinitionChangedListener listener) {
        // Starts wrap-content wide and full height; updateSize later replaces both.
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.context = context;
        this.videoView = videoView;
        this.definitions = definitions;
        this.permission = permission;
        this.listener = listener;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fz_lib_media_popup_definition,null);
        setContentView(view);

        standardLayout = view.findViewById(R.id.mLayoutStandard);
        heightLayout = view.findViewById(R.id.mLayoutHeight);
        superLayout = view.findViewById(R.id.mLayoutSuper);
        standardLayout.setOnClickListener(this);
        heightLayout.setOnClickListener(this);
        superLayout.setOnClickListener(this);
        standardText = view.findViewById(R.id.mTvStandard);
        standardSizeText = view.findViewById(R.id.mTvStandardSize);
        // The map must hold a non-null STANDARD entry, because its size is read here
        // unconditionally; the other two rows are optional.
        standardSizeText.setText("("+definitions.get(FZVideoDefinition.STANDARD).size+")");

        heightText = view.findViewById(R.id.mTvHeight);
        heightSizeText = view.findViewById(R.id.mTvHeightSize);
        superText = view.findViewById(R.id.mTvSuper);
        superSizeText = view.findViewById(R.id.mTvSuperSize);


        // High and super rows are only ever switched to VISIBLE here, when their entry is
        // non-null. Otherwise they keep whatever visibility the inflated layout gives them.
        for (Map.Entry<FZVideoDefinition, FZVideoData> entry : definitions.entrySet()){
            if (entry.getKey() == FZVideoDefinition.HEIGHT && entry.getValue() != null){
                heightLayout.setVisibility(View.VISIBLE);
                heightSizeText.setText("("+entry.getValue().size+")");
            }else if (entry.getKey() == FZVideoDefinition.SUPER && entry.getValue() != null){
                superLayout.setVisibility(View.VISIBLE);
                superSizeText.setText("("+entry.getValue().size+")");
            }
        }

        // Focusable plus outside-touchable lets a touch outside the popup dismiss it. The fully
        // transparent background set below is also needed for that dismissal on older Android
        // releases.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0));
    }
    /**
     * Any orientation value other than ORIENTATION_PORTRAIT, including undefined, takes the 200dp,
     * full-height branch.
     */
    public void updateSize(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setWidth(FZMediaUtils.dp2px(context, 160));
            setHeight(height);
        } else {
            setWidth(FZMediaUtils.dp2px(context, 200));
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    @Override
    public void onClick(View v) {
        // Each branch looks up the chosen definition's URL in the map, and the listener runs
        // before dismiss().
        if (v == standardLayout){
            listener.onDefinitionChanged(FZVideoDefinition.STANDARD,definitions.get(FZVideoDefinition.STANDARD).url);
            dismiss();
        }else if (v == heightLayout){
            listener.onDefinitionChanged(FZVideoDefinition.HEIGHT,definitions.get(FZVideoDefinition.HEIGHT).url);
            dismiss();
        }else if (v == superLayout){
            // Without SUPER permission the listener is not called; the permission object is asked
            // to request access for videoView, and the popup closes either way.
            if (permission.hasPermission(FZVideoDefinition.SUPER)){
                listener.onDefinitionChanged(FZVideoDefinition.SUPER,definitions.get(FZVideoDefinition.SUPER).url);
            }else {
                permission.requestPermission(videoView,FZVideoDefinition.SUPER);
            }
            dismiss();
        }
    }

    /**
     * Resets all six labels to white, then paints the chosen row's pair with lib_media_c1. A null
     * or unmatched definition leaves every row white.
     */
    public void updateTextColor(FZVideoDefinition definition) {
        standardText.setTextColor(Color.WHITE);
        standardSizeText.setTextColor(Color.WHITE);

        heightText.setTextColor(Color.WHITE);
        heightSizeText.setTextColor(Color.WHITE);

        superText.setTextColor(Color.WHITE);
        superSizeText.setTextColor(Color.WHITE);

        if (definition == FZVideoDefinition.STANDARD){
            standardText.setTextColor(context.getResources().getColor(R.color.lib_media_c1));
            standardSizeText.setTextColor(context.getResources().getColor(R.color.lib_media_c1));
        }else if (definition == FZVideoDefinition.HEIGHT){
            heightText.setTextColor(context.getResources().getColor(R.color.lib_media_c1));
            heightSizeText.setTextColor(context.getResources().getColor(R.color.lib_media_c1));
        }else if (definition == FZVideoDefinition.SUPER){
            superText.setTextColor(context.getResources().getColor(R.color.lib_media_c1));
            superSizeText.setTextColor(context.getResources().getColor(R.color.lib_media_c1));
        }
    }
    /*
     * 高清/超清权限检测和请求
     * */
    public interface DefinitionPermission {
        /**
         * requestPermission is called only after hasPermission returns false on a SUPER tap, and
         * it receives the video view this popup was built with.
         */
        void requestPermission(FZVideoView videoView,FZVideoDefinition definition);
        boolean hasPermission(FZVideoDefinition definition);
    }

    public interface DefinitionChangedListener {
        /**
         * Receives the selected definition and the URL stored for it in the map.
         */
        void onDefinitionChanged(FZVideoDefinition definition, String url);
    }
}
