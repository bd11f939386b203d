/*
 * Wraps the inflated mini video wrapper layout in a plain view holder with no data binding. bind
 * looks up each required child by ID and keeps the mobile-network group, loading bar,
 * continue-play text and video pager as final fields. inflate creates the view tree and passes it
 * to bind, and getRoot exposes the top ConstraintLayout. A missing required child stops
 * construction with a NullPointerException that names its ID.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.MiniVideoViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleMinivideoFragmentMiniVideoWrapperBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final Group groupUseMobileNetwork;
  
  public final ProgressBar pbLoading;
  
  /**
   * The view passed to bind, cast to ConstraintLayout, so the layout's top element must be one.
   */
  private final ConstraintLayout rootView;
  
  public final TextView tvContinuePlay;
  
  public final MiniVideoViewPager vpVideo;
  
  private ModuleMinivideoFragmentMiniVideoWrapperBinding(ConstraintLayout paramConstraintLayout1, Group paramGroup, ConstraintLayout paramConstraintLayout2, ProgressBar paramProgressBar, TextView paramTextView1, TextView paramTextView2, MiniVideoViewPager paramMiniVideoViewPager) {
    this.rootView = paramConstraintLayout1;
    this.groupUseMobileNetwork = paramGroup;
    this.pbLoading = paramProgressBar;
    this.tvContinuePlay = paramTextView1;
    this.vpVideo = paramMiniVideoViewPager;
  }
  
  /**
   * Returns the patched result when PatchProxy supports the call; otherwise looks up six views in
   * a fixed order and fails at the first that is absent.
   */
  public static ModuleMinivideoFragmentMiniVideoWrapperBinding bind(View paramView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramView }, null, changeQuickRedirect, true, 13046, new Class[] { View.class }, ModuleMinivideoFragmentMiniVideoWrapperBinding.class);
    if (patchProxyResult.isSupported)
      return (ModuleMinivideoFragmentMiniVideoWrapperBinding)patchProxyResult.result; 
    // Holds the ID name for the exception; it starts at the first lookup's name and is replaced at
    // each later failure point.
    String str2 = "groupUseMobileNetwork";
    Group group = paramView.findViewById(R.id.groupUseMobileNetwork);
    if (group != null) {
      ConstraintLayout constraintLayout = paramView.findViewById(R.id.layoutRoot);
      if (constraintLayout != null) {
        ProgressBar progressBar = paramView.findViewById(R.id.pbLoading);
        if (progressBar != null) {
          TextView textView1 = paramView.findViewById(R.id.tvContinuePlay);
          if (textView1 != null) {
            TextView textView2 = paramView.findViewById(R.id.tvUseMobileNetwork);
            if (textView2 != null) {
              MiniVideoViewPager miniVideoViewPager = paramView.findViewById(R.id.vpVideo);
              if (miniVideoViewPager != null)
                return new ModuleMinivideoFragmentMiniVideoWrapperBinding((ConstraintLayout)paramView, group, constraintLayout, progressBar, textView1, textView2, miniVideoViewPager); 
              str2 = "vpVideo";
            } else {
              str2 = "tvUseMobileNetwork";
            } 
          } else {
            str2 = "tvContinuePlay";
          } 
        } else {
          str2 = "pbLoading";
        } 
      } else {
        str2 = "layoutRoot";
      } 
    } 
    // Example: if the group and layoutRoot exist but pbLoading does not, the message ends in
    // pbLoading and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(str2));
  }
  
  public static ModuleMinivideoFragmentMiniVideoWrapperBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramLayoutInflater, paramViewGroup, new Byte(paramBoolean ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 13045, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ModuleMinivideoFragmentMiniVideoWrapperBinding.class);
    if (patchProxyResult.isSupported)
      return (ModuleMinivideoFragmentMiniVideoWrapperBinding)patchProxyResult.result; 
    // Inflates with attachToRoot false, so layout params come from paramViewGroup while the view
    // is added only when paramBoolean is true; paramViewGroup must then be non-null.
    View view = paramLayoutInflater.inflate(R.layout.module_minivideo_fragment_mini_video_wrapper, paramViewGroup, false);
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }
  
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
