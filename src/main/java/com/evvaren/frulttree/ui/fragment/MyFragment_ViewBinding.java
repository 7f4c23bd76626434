/*
 * Connects MyFragment's fields to the views of its layout. It sends taps on the avatar, the menu
 * items, the account summary blocks, settings and the message icon to a single
 * onViewClicked(View), which gets the tapped view so it can tell them apart. Each clickable view
 * is also kept in a private field, so unbind can remove the same listener it added. unbind then
 * clears the fragment's fields and this object's target.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * These private fields exist only so unbind can still reach the clickable views after the
   * fragment's own fields are nulled.
   */
  private View ivUserHeadView;

  private View tvOrderView;

  private View tvFrultView;

  private View tvFrulttreeView;

  private View tvSaleView;

  private View tvAddressView;

  private View tvCollectionView;

  private View tvFootprintView;

  private View tvServiceView;

  private View tvFriendView;

  private View tvAboutMeView;

  private View llCouponView;

  private View llBalanceView;

  private View llScoreView;

  private View ivSettingView;

  /**
   * This view has no matching field on MyFragment, so this reference is the only handle on it.
   */
  private View ivMeeageView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view in turn.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    // castView then checks that the found view is a ShapeImageView before storing it in the
    // fragment.
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ShapeImageView.class);
    ivUserHeadView = view;
    // The tapped view is passed through as p0 so onViewClicked can branch on its id.
    // DebouncingOnClickListener drops taps that come straight after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views are bound without listeners.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    // The menu rows from tvOrder to tvAboutMe are each bound as MyItemTextView and wired to the
    // same handler in the same way.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", MyItemTextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id and the field name are paired here explicitly, so renaming either side means
    // changing this line.
    view = Utils.findRequiredView(source, R.id.tv_fruit, "field 'tvFrult' and method 'onViewClicked'");
    target.tvFrult = Utils.castView(view, R.id.tv_fruit, "field 'tvFrult'", MyItemTextView.class);
    tvFrultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frulttree, "field 'tvFrulttree' and method 'onViewClicked'");
    target.tvFrulttree = Utils.castView(view, R.id.tv_frulttree, "field 'tvFrulttree'", MyItemTextView.class);
    tvFrulttreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", MyItemTextView.class);
    tvSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", MyItemTextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", MyItemTextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_footprint, "field 'tvFootprint' and method 'onViewClicked'");
    target.tvFootprint = Utils.castView(view, R.id.tv_footprint, "field 'tvFootprint'", MyItemTextView.class);
    tvFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", MyItemTextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onViewClicked'");
    target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", MyItemTextView.class);
    tvFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_me, "field 'tvAboutMe' and method 'onViewClicked'");
    target.tvAboutMe = Utils.castView(view, R.id.tv_about_me, "field 'tvAboutMe'", MyItemTextView.class);
    tvAboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three counters are text only, and taps on them are taken by the enclosing layouts bound
    // below.
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvBlacnceCount = Utils.findRequiredViewAsType(source, R.id.tv_blacnce_count, "field 'tvBlacnceCount'", TextView.class);
    target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    // The coupon, balance and score layouts are the click targets, so a tap anywhere on a block
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    llScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    // ivSetting is bound as a TextView, so the view with this id must be a TextView or castView
    // throws.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", TextView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlRed is bound without a listener.
    target.rlRed = Utils.findRequiredViewAsType(source, R.id.rl_red, "field 'rlRed'", RelativeLayout.class);
    // The description names only the method, because there is no field to fill for this view.
    view = Utils.findRequiredView(source, R.id.iv_meeage, "method 'onViewClicked'");
    ivMeeageView = view;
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
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled first so the fragment no longer refers to its views.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserInfo = null;
    target.tvOrder = null;
    target.tvFrult = null;
    target.tvFrulttree = null;
    target.tvSale = null;
    target.tvAddress = null;
    target.tvCollection = null;
    target.tvFootprint = null;
    target.tvService = null;
    target.tvFriend = null;
    target.tvAboutMe = null;
    target.tvCouponCount = null;
    target.tvBlacnceCount = null;
    target.tvScoreCount = null;
    target.llCoupon = null;
    target.llBalance = null;
    target.llScore = null;
    target.ivSetting = null;
    target.rlRed = null;

    // Each listener is removed from the view it was set on before that reference is dropped.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvFrultView.setOnClickListener(null);
    tvFrultView = null;
    tvFrulttreeView.setOnClickListener(null);
    tvFrulttreeView = null;
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvFootprintView.setOnClickListener(null);
    tvFootprintView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
    tvAboutMeView.setOnClickListener(null);
    tvAboutMeView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llScoreView.setOnClickListener(null);
    llScoreView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    // This is the only reference to the message icon, so its listener has to be cleared here.
    ivMeeageView.setOnClickListener(null);
    ivMeeageView = null;

    // target is cleared last, and the null check at the start of unbind relies on that.
    this.target = null;
  }
}
