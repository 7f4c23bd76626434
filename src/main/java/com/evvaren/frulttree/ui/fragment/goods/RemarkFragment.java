/*
 * Collects a free-text remark in a full-width dialog and hands it to other code over RxBus. The
 * confirm text rejects empty input with a toast. Otherwise it posts a RemarkBean with the text and
 * closes. The close icon simply dismisses.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bus.RemarkBean;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.ToastUtil;

public class RemarkFragment extends DialogFragment {

  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.et_remark)
  EditText etRemark;
  @BindView(R.id.tv_remark_commit)
  TextView tvRemarkCommit;
  @BindView(R.id.ll_pop)
  LinearLayout llPop;
  /**
   * Set in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // Requires the fragment to be shown as a dialog, since getDialog() is dereferenced.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_remark, null);
    unbinder = ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The panel takes the width from MyUtils.getScreenWith in place of MATCH_PARENT.
    params.width = MyUtils.getScreenWith(getActivity());
    llPop.setLayoutParams(params);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.iv_close, R.id.tv_remark_commit})
  public void onViewClicked(View view) {
    // The keyboard is hidden first for both buttons, including the empty-input case that keeps the
    // dialog open.
    MyUtils.hideKeyboard(view);
    switch (view.getId()) {
      case R.id.iv_close:
        dismiss();
        break;
      case R.id.tv_remark_commit:
        // Empty text shows a "please fill in remark" toast and returns without dismissing.
        // Whitespace-only text is not empty to TextUtils.isEmpty, so it is posted.
        if (TextUtils.isEmpty(etRemark.getText().toString())) {
          ToastUtil.showShortToast("请填写备注");
          return;
        }
        // Posted on the default RxBus instance before dismiss, so subscribers receive the
        // untrimmed text.
        RxBus.getDefault().post(new RemarkBean(etRemark.getText().toString()));
        dismiss();
        break;
    }
  }
}
