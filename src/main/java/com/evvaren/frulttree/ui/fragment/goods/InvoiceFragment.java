/*
 * Shows an invoice form as a full-width dialog. It inflates the layout, binds views with
 * ButterKnife and widens the root panel. It also swaps the name field's hint and the unit field's
 * visibility as the invoice title choice changes. The close icon and the confirm text each dismiss
 * the dialog.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.utils.MyUtils;

public class InvoiceFragment extends DialogFragment {
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.rg_invoice_type)
  RadioGroup rgInvoiceType;
  @BindView(R.id.rg_invoice_rise)
  RadioGroup rgInvoiceRise;
  @BindView(R.id.et_invoice_name)
  EditText etInvoiceName;
  @BindView(R.id.et_invoice_unit)
  EditText etInvoiceUnit;
  @BindView(R.id.rg_invoice_content)
  RadioGroup rgInvoiceContent;
  @BindView(R.id.tv_invoice_sure)
  TextView tvInvoiceSure;
  @BindView(R.id.ll_pop)
  LinearLayout llPop;
  /**
   * Set by bind in onCreateView and used in onDestroyView to clear the bound fields, so both must
   * run in that order.
   */
  Unbinder unbinder;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // A transparent window background lets the layout draw its own look. Because getDialog() is
    // dereferenced, this fragment must be shown as a dialog, not embedded.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Inflated with no parent, so the root's XML layout params are not applied. The panel width is
    // instead set explicitly in onViewCreated.
    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_invoice, null);
    unbinder = ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The MATCH_PARENT width is replaced by the value from MyUtils.getScreenWith, while the height
    // stays MATCH_PARENT.
    params.width = MyUtils.getScreenWith(getActivity());
    llPop.setLayoutParams(params);

    rgInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {

      }
    });
    rgInvoiceRise.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The first title option hides the unit field and sets a plain name hint. Any other
        // checked id, such as a second option, shows the unit field and changes the hint to ask
        // for the unit's name.
        if (i == R.id.rb_invoice_rise_one) {
          etInvoiceUnit.setVisibility(View.GONE);
          etInvoiceName.setHint("名称");
        } else {
          etInvoiceUnit.setVisibility(View.VISIBLE);
          etInvoiceName.setHint("请输入单位名称");
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.iv_close, R.id.tv_invoice_sure})
  public void onViewClicked(View view) {
    // Both bound ids lead to dismiss, and only these two ids are routed here by the binding.
    switch (view.getId()) {
      case R.id.iv_close:
        dismiss();
        break;
      case R.id.tv_invoice_sure:
        dismiss();
        break;
    }
  }
}
