/*
 * Binds AboutUsActivity's four view fields by id and routes clicks on the version and agreement
 * rows to onViewClicked. It passes the clicked view so the activity can switch on its id. The two
 * clickable views are kept in private fields so that unbind can still remove their listeners after
 * nulling the activity's fields.
 */
package com.cq.hifrult.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.MyItemTextView;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View tvVersionView;

  private View tvAgreementView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    View view;
    // findRequiredView and castView split the lookup from the type check, so one view can fill the
    // field and also receive the listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", MyItemTextView.class);
    tvVersionView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so quick taps on
    // the version row do not start a burst of update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", MyItemTextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.versionName = null;
    target.tvVersion = null;
    target.tvAgreement = null;

    // Detaching the listeners stops the views from calling into the activity once the binding is
    // cleared.
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
