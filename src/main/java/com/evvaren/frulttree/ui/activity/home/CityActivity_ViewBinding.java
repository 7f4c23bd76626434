/*
 * Binds CityActivity's ten view fields from its inflated layout and forwards clicks on the
 * clear-all and cancel icons to its onViewClicked. The constructor looks up each required view by
 * id and type, and only those two icons get click listeners. unbind clears every field and both
 * listeners, then drops the target, so it can be called only once.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.SideIndexBar;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  /**
   * Only these two views hold listeners, so unbind needs references to them to detach the
   * listeners.
   */
  private View cpClearAllClickView;

  private View cpCancelClickView;

  @UiThread
  public CityActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if an id is missing from the layout or the view has the wrong type,
    // binding fails with a message that names the field.
    target.cpSearchBox = Utils.findRequiredViewAsType(source, R.id.cp_search_box, "field 'cpSearchBox'", EditText.class);
    // The view is found once and then cast, so one lookup serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.cp_clear_all, "field 'cpClearAll' and method 'onViewClicked'");
    target.cpClearAll = Utils.castView(view, R.id.cp_clear_all, "field 'cpClearAll'", ImageView.class);
    cpClearAllClickView = view;
    // Repeat clicks in quick succession are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_cancel, "field 'cpCancel' and method 'onViewClicked'");
    target.cpCancel = Utils.castView(view, R.id.cp_cancel, "field 'cpCancel'", ImageView.class);
    cpCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound only to fields and get no listeners.
    target.cpSearchView = Utils.findRequiredViewAsType(source, R.id.cp_search_view, "field 'cpSearchView'", LinearLayout.class);
    target.cpCityRecyclerview = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'cpCityRecyclerview'", RecyclerView.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", TextView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", SideIndexBar.class);
    target.cpNoResultIcon = Utils.findRequiredViewAsType(source, R.id.cp_no_result_icon, "field 'cpNoResultIcon'", ImageView.class);
    target.cpNoResultText = Utils.findRequiredViewAsType(source, R.id.cp_no_result_text, "field 'cpNoResultText'", TextView.class);
    target.cpEmptyView = Utils.findRequiredViewAsType(source, R.id.cp_empty_view, "field 'cpEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cpSearchBox = null;
    target.cpClearAll = null;
    target.cpCancel = null;
    target.cpSearchView = null;
    target.cpCityRecyclerview = null;
    target.cpOverlay = null;
    target.cpSideIndexBar = null;
    target.cpNoResultIcon = null;
    target.cpNoResultText = null;
    target.cpEmptyView = null;

    // Detaching the listeners releases the views' hold on the activity.
    cpClearAllClickView.setOnClickListener(null);
    cpClearAllClickView = null;
    cpCancelClickView.setOnClickListener(null);
    cpCancelClickView = null;

    // Clearing the target marks this binding as used up, which is what the check at the start of
    // unbind tests.
    this.target = null;
  }
}
