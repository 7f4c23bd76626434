/*
 * Looks up the three views of AddFriendActivity by id and assigns them to its fields, failing if
 * any view is missing or has the wrong type. unbind clears those fields again.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddFriendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etSearchFriend = Utils.findRequiredViewAsType(source, R.id.et_search_friend, "field 'etSearchFriend'", EditText.class);
    target.lvSearchFriend = Utils.findRequiredViewAsType(source, R.id.lv_search_friend, "field 'lvSearchFriend'", RecyclerView.class);
    target.smartFriend = Utils.findRequiredViewAsType(source, R.id.smart_friend, "field 'smartFriend'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled on the first call, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchFriend = null;
    target.lvSearchFriend = null;
    target.smartFriend = null;
  }
}
