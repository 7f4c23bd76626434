/*
 * Connects the presentation dialog's fields to the views of its layout and routes taps on the
 * cancel and sure views to onViewClicked. The constructor looks up each view by id, casts it and
 * stores it in the fragment. It also keeps the two clickable views in its own fields, so unbind
 * can later detach their listeners. unbind reverses all of this and can run only once.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class PresentationFragment_ViewBinding<T extends PresentationFragment> implements Unbinder {
  protected T target;

  private View cancleView;

  private View sureView;

  @UiThread
  public PresentationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPresentTitle = Utils.findRequiredViewAsType(source, R.id.tv_present_title, "field 'tvPresentTitle'", TextView.class);
    target.tvPresentFruit = Utils.findRequiredViewAsType(source, R.id.tv_present_fruit, "field 'tvPresentFruit'", TextView.class);
    target.etPresentCount = Utils.findRequiredViewAsType(source, R.id.et_present_count, "field 'etPresentCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancleView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so two fast taps give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPresentTitle = null;
    target.tvPresentFruit = null;
    target.etPresentCount = null;
    target.tvCancle = null;
    target.tvSure = null;

    // Clearing the listeners stops the views from holding this binding, and through it the
    // fragment.
    cancleView.setOnClickListener(null);
    cancleView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
