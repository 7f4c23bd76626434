/*
 * Binds the views of a GoodsActivity layout into the activity's fields and sends clicks on seven
 * of them to its single onViewClicked(View) handler; unbind() undoes all of it. The constructor
 * looks up each view by resource id inside the source view and fails if a required view is missing
 * or has the wrong type. Clickable views are also kept in private fields so that unbind() can
 * detach their listeners. unbind() works only once: it sets target to null, so a second call
 * throws.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class GoodsActivity_ViewBinding<T extends GoodsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null in unbind(), which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each of these click fields holds a view only so that unbind() can remove its listener later.
   */
  private View icBackClickView;

  private View tvCollectClickView;

  private View tvShareClickView;

  private View tvOnlineServiceClickView;

  private View tvCartClickView;

  private View tvAddCartClickView;

  private View tvNowBuyClickView;

  @UiThread
  public GoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is missing or cannot be
    // cast.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap calls the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same handler and pass themselves as p0, so the
        // activity has to tell them apart by the view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // tabGoods and vpGoods are bound without a listener, so they have no click field and unbind()
    // only nulls them.
    target.tabGoods = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'tabGoods'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_online_service, "field 'tvOnlineService' and method 'onViewClicked'");
    target.tvOnlineService = Utils.castView(view, R.id.tv_online_service, "field 'tvOnlineService'", TextView.class);
    tvOnlineServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
    target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
    tvCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    tvAddCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'tvNowBuy' and method 'onViewClicked'");
    target.tvNowBuy = Utils.castView(view, R.id.tv_now_buy, "field 'tvNowBuy'", TextView.class);
    tvNowBuyClickView = view;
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
    // Guards against a second unbind, because the click fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the view references keeps the activity from holding views after unbinding.
    target.icBack = null;
    target.tabGoods = null;
    target.tvCollect = null;
    target.tvShare = null;
    target.vpGoods = null;
    target.tvOnlineService = null;
    target.tvCart = null;
    target.tvAddCart = null;
    target.tvNowBuy = null;

    // Each anonymous listener captures target, so it is detached before the reference is dropped;
    // otherwise the views would keep the activity reachable.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    tvOnlineServiceClickView.setOnClickListener(null);
    tvOnlineServiceClickView = null;
    tvCartClickView.setOnClickListener(null);
    tvCartClickView = null;
    tvAddCartClickView.setOnClickListener(null);
    tvAddCartClickView = null;
    tvNowBuyClickView.setOnClickListener(null);
    tvNowBuyClickView = null;

    // Cleared last, which marks this binding as used.
    this.target = null;
  }
}
