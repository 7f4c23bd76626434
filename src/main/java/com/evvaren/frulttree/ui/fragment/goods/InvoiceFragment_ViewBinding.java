/*
 * Wires InvoiceFragment to its layout. The constructor finds each required view by id and casts it
 * into the fragment's field. It also attaches debouncing click listeners to the close icon and the
 * confirm text, and both forward to onViewClicked. unbind clears the fields, detaches those two
 * listeners from the views it kept and drops the fragment reference, so it can succeed only once
 * per binding.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class InvoiceFragment_ViewBinding<T extends InvoiceFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the close icon's listener. The next field does the same for the
   * confirm text.
   */
  private View view2131296505;

  private View view2131297046;

  /**
   * A missing id, or a view of another type, throws IllegalStateException naming the quoted field,
   * so layout mismatches fail at bind time.
   */
  @UiThread
  public InvoiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296505 = view;
    // Drops a click that arrives before the previous one is handled, then hands the clicked view
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'rgInvoiceType'", RadioGroup.class);
    target.rgInvoiceRise = Utils.findRequiredViewAsType(source, R.id.rg_invoice_rise, "field 'rgInvoiceRise'", RadioGroup.class);
    target.etInvoiceName = Utils.findRequiredViewAsType(source, R.id.et_invoice_name, "field 'etInvoiceName'", EditText.class);
    target.etInvoiceUnit = Utils.findRequiredViewAsType(source, R.id.et_invoice_unit, "field 'etInvoiceUnit'", EditText.class);
    target.rgInvoiceContent = Utils.findRequiredViewAsType(source, R.id.rg_invoice_content, "field 'rgInvoiceContent'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_sure, "field 'tvInvoiceSure' and method 'onViewClicked'");
    target.tvInvoiceSure = Utils.castView(view, R.id.tv_invoice_sure, "field 'tvInvoiceSure'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivClose = null;
    target.rgInvoiceType = null;
    target.rgInvoiceRise = null;
    target.etInvoiceName = null;
    target.etInvoiceUnit = null;
    target.rgInvoiceContent = null;
    target.tvInvoiceSure = null;
    target.llPop = null;

    // The anonymous listeners reference the fragment, so they are detached before the saved views
    // are released.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;

    this.target = null;
  }
}
