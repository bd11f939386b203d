/*
 * Declares the view fields and the two variables, a LearnCompleteViewModel and a click listener,
 * for the learn-complete layout; setting them is left to a subclass. The constructor receives
 * every view located in the layout but keeps only the ones that have fields. inflate first asks
 * PatchProxy and, if the call isn't handled there, inflates
 * module_wordbook_fragment_learn_complete with the default binding component through
 * ViewDataBinding.inflateInternal.
 */
package com.fz.module.wordbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.complete.learn.LearnCompleteViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentLearnCompleteBinding extends ViewDataBinding {
  /**
   * Static redirect passed to PatchProxy by the first inflate overload.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final ImageView imageFirst;
  
  public final ImageView imageSecond;
  
  public final ImageView imageThird;
  
  public final ConstraintLayout layoutFirst;
  
  public final ConstraintLayout layoutSecond;
  
  public final ProgressBar progressBar;
  
  public final RecyclerView recyclerView;
  
  public final Space space;
  
  public final TextView textFirst;
  
  public final GradientTextView gradientTextView;
  
  public final TextView textSecond;
  
  public final TextView textThird;
  
  public final TextView textFourth;
  
  public final TextView textFifth;
  
  public final TextView textSixth;
  
  /**
   * Protected so the implementing subclass can read it when it binds; setViewModel is the way it
   * gets set.
   */
  protected LearnCompleteViewModel viewModel;
  
  protected View.OnClickListener clickListener;
  
  /**
   * The views arrive in the order the subclass lists them and are matched by position, so a change
   * in that order moves a view into the wrong field.
   */
  public ModuleWordbookFragmentLearnCompleteBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, NestedScrollView paramNestedScrollView1, ProgressBar paramProgressBar, RecyclerView paramRecyclerView, Space paramSpace1, Space paramSpace2, Space paramSpace3, TextView paramTextView1, GradientTextView paramGradientTextView, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, TextView paramTextView10, TextView paramTextView11, TextView paramTextView12, TextView paramTextView13, View paramView1, View paramView2, View paramView3, View paramView4, View paramView5, View paramView6) {
    // paramInt is passed on to ViewDataBinding and holds the number of observed fields for this
    // layout.
    super(paramObject, paramView, paramInt);
    this.imageFirst = paramImageView1;
    this.imageSecond = paramImageView2;
    this.imageThird = paramImageView3;
    this.layoutFirst = paramConstraintLayout1;
    this.layoutSecond = paramConstraintLayout2;
    this.progressBar = paramProgressBar;
    this.recyclerView = paramRecyclerView;
    this.space = paramSpace2;
    this.textFirst = paramTextView1;
    this.gradientTextView = paramGradientTextView;
    this.textSecond = paramTextView3;
    this.textThird = paramTextView5;
    this.textFourth = paramTextView9;
    this.textFifth = paramTextView10;
    this.textSixth = paramTextView12;
  }
  
  public static ModuleWordbookFragmentLearnCompleteBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    // The boolean is packed as a Byte of 1 or 0 because the argument array holds objects; a
    // supported result is returned as the binding.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramLayoutInflater, paramViewGroup, new Byte(paramBoolean ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 17480, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ModuleWordbookFragmentLearnCompleteBinding.class);
    return patchProxyResult.isSupported ? (ModuleWordbookFragmentLearnCompleteBinding)patchProxyResult.result : inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Takes the binding component as a plain Object and casts the inflated binding to this type.
   */
  @Deprecated
  public static ModuleWordbookFragmentLearnCompleteBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (ModuleWordbookFragmentLearnCompleteBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.module_wordbook_fragment_learn_complete, paramViewGroup, paramBoolean, paramObject);
  }
  
  public abstract void setOnClickListener(View.OnClickListener paramOnClickListener);
  
  public abstract void setViewModel(LearnCompleteViewModel paramLearnCompleteViewModel);
}
