/*
 * Connects an ExchargeStyleFragment to its inflated layout. The constructor looks up six views by
 * id, writes them into the fragment's fields and makes four of them clickable, all routing to the
 * fragment's one onViewClicked(View). The clickable views are also kept in private fields, so
 * unbind can detach their listeners after it nulls the fragment's fields. Build it once on the UI
 * thread after the view exists, and call unbind exactly once.
 */
package com.cq.hifrult.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class ExchargeStyleFragment_ViewBinding<T extends ExchargeStyleFragment> implements Unbinder {
  protected T target;

  private View topClickView;

  private View bankClickView;

  private View alipayClickView;

  private View wechatClickView;

  @UiThread
  public ExchargeStyleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each lookup result is copied to its own field before
    // the next lookup overwrites it.
    View view;
    // Required lookups throw with the quoted description if the layout lacks the id or the view
    // has another type, so a layout mismatch fails at bind time instead of showing up later as a
    // null field.
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
    target.viewTop = view;
    topClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is the only thing that tells the four identical listeners apart, so it
        // is handed to the shared handler.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_bank, "field 'tvWithdrawBank' and method 'onViewClicked'");
    target.tvWithdrawBank = Utils.castView(view, R.id.tv_withdraw_bank, "field 'tvWithdrawBank'", TextView.class);
    bankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_alipay, "field 'tvWithdrawAlipay' and method 'onViewClicked'");
    target.tvWithdrawAlipay = Utils.castView(view, R.id.tv_withdraw_alipay, "field 'tvWithdrawAlipay'", TextView.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat' and method 'onViewClicked'");
    target.tvWithdrawWechat = Utils.castView(view, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat'", TextView.class);
    wechatClickView = view;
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
    // A second unbind lands here, because this.target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStyle = null;
    target.viewLine = null;
    target.viewTop = null;
    target.tvWithdrawBank = null;
    target.tvWithdrawAlipay = null;
    target.tvWithdrawWechat = null;

    // Listeners are removed as well as fields cleared, because each anonymous listener holds the
    // fragment and would otherwise keep it reachable through the view.
    topClickView.setOnClickListener(null);
    topClickView = null;
    bankClickView.setOnClickListener(null);
    bankClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;

    this.target = null;
  }
}
