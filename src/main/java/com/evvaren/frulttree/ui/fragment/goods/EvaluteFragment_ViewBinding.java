/*
 * Binds EvaluteFragment's seven view fields to the views in an inflated layout and clears them
 * again. The constructor looks each one up by id in source, requiring it to exist and have the
 * field's type; unbind sets the same fields to null and drops the target, so it works only once.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluteFragment_ViewBinding<T extends EvaluteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
    target.rbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'rbBad'", RadioButton.class);
    target.rgEvalute = Utils.findRequiredViewAsType(source, R.id.rg_evalute, "field 'rgEvalute'", RadioGroup.class);
    target.lvEvalute = Utils.findRequiredViewAsType(source, R.id.lv_evalute, "field 'lvEvalute'", RecyclerView.class);
    target.smartEvalute = Utils.findRequiredViewAsType(source, R.id.smart_evalute, "field 'smartEvalute'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbAll = null;
    target.rbGoods = null;
    target.rbMiddle = null;
    target.rbBad = null;
    target.rgEvalute = null;
    target.lvEvalute = null;
    target.smartEvalute = null;

    // Clearing the target last marks these bindings as spent, which the check above relies on.
    this.target = null;
  }
}
