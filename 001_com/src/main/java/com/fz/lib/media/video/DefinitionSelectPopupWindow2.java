/*
 * Generic form of the definition popup, with the same layout, rows and sizing. Its permission
 * check receives an arbitrary target of type T instead of a video view, and the default permission
 * comes from getDefinitionPermission2 on the SDK singleton. Row taps report through
 * DefinitionSelectPopupWindow's listener type and then close the popup. Unlike the non-generic
 * popup, a null permission leaves the SUPER row unrestricted.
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
public class DefinitionSelectPopupWindow2<T> extends PopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * Passed back unchanged to the permission object when SUPER access has to be requested; this
     * class does nothing else with it.
     */
    private T target;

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
    private DefinitionSelectPopupWindow.DefinitionChangedListener listener;
    private DefinitionPermission<T> permission;

    /**
     * Used only by updateSize for the portrait height. Nothing here assigns it, so set it before
     * that call.
     */
    public int height; // 此处用于默认高度，方便设置固定高度

    public DefinitionSelectPopupWindow2(Context context, T target, Map<FZVideoDefinition, FZVideoData> definitions, DefinitionSelectPopupWindow.DefinitionChangedListener listener) {
        this(context, target, definitions, FZMediaSDK.getInstance().getDefinitionPermission2(), listener);
    }

    public DefinitionSelectPopupWindow2(Context context, T target, Map<FZVideoDefinition, FZVideoData> definitions, DefinitionPermission<T> permission, DefinitionSelectPopupWindow.DefinitionChangedListener listener) {
        // Begins wrap-content wide and full height until updateSize sets orientation-specific
        // values.
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.context = context;
        this.target = target;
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
        // A non-null STANDARD entry is required, since its size is read with no check; high and
        // super may be missing.
        standardSizeText.setText("("+definitions.get(FZVideoDefinition.STANDARD).size+")");

        heightText = view.findViewById(R.id.mTvHeight);
        heightSizeText = view.findViewById(R.id.mTvHeightSize);
        superText = view.findViewById(R.id.mTvSuper);
        superSizeText = view.findViewById(R.id.mTvSuperSize);


        // Rows are only made visible here, for a non-null HEIGHT or SUPER entry. A missing entry
        // leaves that row as the layout declares it.
        for (Map.Entry<FZVideoDefinition, FZVideoData> entry : definitions.entrySet()){
            if (entry.getKey() == FZVideoDefinition.HEIGHT && entry.getValue() != null){
                heightLayout.setVisibility(View.VISIBLE);
                heightSizeText.setText("("+entry.getValue().size+")");
            }else if (entry.getKey() == FZVideoDefinition.SUPER && entry.getValue() != null){
                superLayout.setVisibility(View.VISIBLE);
                superSizeText.setText("("+entry.getValue().size+")");
            }
        }

        // Focus and outside touch let a tap outside close the popup. The transparent ColorDrawable
        // background below is what makes that work on older Android releases.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0));
    }
    /**
     * Portrait uses 160dp and the caller's height. Every other orientation value gets 200dp and
     * full parent height.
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
        if (v == standardLayout){
            listener.onDefinitionChanged(FZVideoDefinition.STANDARD,definitions.get(FZVideoDefinition.STANDARD).url);
            dismiss();
        }else if (v == heightLayout){
            listener.onDefinitionChanged(FZVideoDefinition.HEIGHT,definitions.get(FZVideoDefinition.HEIGHT).url);
            dismiss();
        }else if (v == superLayout){
            // A null permission means no gating, so SUPER goes straight to the listener. Otherwise
            // a refusal calls requestPermission with target and skips the listener. Every path
            // ends in dismiss().
            if (permission != null){
                if (permission.hasPermission(FZVideoDefinition.SUPER)){
                    listener.onDefinitionChanged(FZVideoDefinition.SUPER,definitions.get(FZVideoDefinition.SUPER).url);
                }else {
                    permission.requestPermission(target,FZVideoDefinition.SUPER);
                }
            }else {
                listener.onDefinitionChanged(FZVideoDefinition.SUPER,definitions.get(FZVideoDefinition.SUPER).url);
            }
            dismiss();
        }
    }

    /**
     * Every label is first set to white, then only the matching pair gets lib_media_c1. A null or
     * other value leaves all white.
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
    public interface DefinitionPermission<T> {
        /**
         * The target typed by T lets the implementer act on whatever object owns this popup.
         */
        void requestPermission(T target, FZVideoDefinition definition);
        boolean hasPermission(FZVideoDefinition definition);
    }
}
