/*
 * Shows an invoice form as a dialog over a transparent window. The form has a type choice, a title
 * choice that switches between a single name field and name plus unit fields, a content choice,
 * and close and confirm controls. Views are bound in onCreateView and released in onDestroyView
 * through the Unbinder kept in a field. Both close and confirm dismiss the dialog.
 */
package com.cq.hifrult.ui.fragment.goods;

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

import com.cq.hifrult.R;
import com.cq.hifrult.utils.MyUtils;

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
     * Set in onCreateView and used once in onDestroyView. Unbinding clears every bound field, so
     * views must not be touched after that.
     */
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null unless the fragment is shown as a dialog, so it must be shown that
        // way before this runs.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // The layout is inflated with a null parent, so the root's layout attributes from XML are
        // not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_invoice, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The width comes from MyUtils.getScreenWith for the activity, while the height stays
        // MATCH_PARENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = MyUtils.getScreenWith(getActivity());
        llPop.setLayoutParams(params);

        rgInvoiceType.setOnCheckedChangeListener((group, checkedId) -> {

        });
        // Choosing rb_invoice_rise_one hides the unit field and gives the name field a short name
        // hint. Any other option shows the unit field and a hint asking for the unit name.
        rgInvoiceRise.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId==R.id.rb_invoice_rise_one){
                etInvoiceUnit.setVisibility(View.GONE);
                etInvoiceName.setHint("名称");
            }else {
                etInvoiceUnit.setVisibility(View.VISIBLE);
                etInvoiceName.setHint("请输入单位名称");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. A second unbind would throw, so this must run once per
        // onCreateView.
        unbinder.unbind();
    }
    /**
     * Both bound ids dismiss the dialog; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_close, R.id.tv_invoice_sure})
    public void onViewClicked(View view) {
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
