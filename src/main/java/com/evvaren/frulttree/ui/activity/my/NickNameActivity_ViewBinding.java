/*
 * Assigns NickNameActivity's etNickname from the layout and clears it again on unbind; no click
 * listeners are attached.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NickNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once, and a second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNickname = null;

    this.target = null;
  }
}
