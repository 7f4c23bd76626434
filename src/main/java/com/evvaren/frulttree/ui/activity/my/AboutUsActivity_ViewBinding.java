/*
 * Wires AboutUsActivity to its layout. Four view fields are looked up and cast. The version,
 * agreement and privacy rows each get a click listener that passes the clicked view to
 * onViewClicked, whose id picks the action. The clickable views are kept in fields of their own,
 * so unbind can detach their listeners after clearing the activity's fields.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.MyItemTextView;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View tvVersionClickView;

  private View tvAgreementClickView;

  /**
   * Kept only for unbind, because the privacy row has no field on the activity and this is the
   * only reference to it.
   */
  private View tvProviteClickView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", MyItemTextView.class);
    tvVersionClickView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled. A fast double tap on a row therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", MyItemTextView.class);
    tvAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is bound here, so no field of the target is assigned.
    view = Utils.findRequiredView(source, R.id.tv_provite, "method 'onViewClicked'");
    tvProviteClickView = view;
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
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.versionName = null;
    target.tvVersion = null;
    target.tvAgreement = null;

    // The listeners are removed from the views so that, after unbinding, those views no longer
    // reach the activity through target.
    tvVersionClickView.setOnClickListener(null);
    tvVersionClickView = null;
    tvAgreementClickView.setOnClickListener(null);
    tvAgreementClickView = null;
    tvProviteClickView.setOnClickListener(null);
    tvProviteClickView = null;
  }
}
