/*
 * Shows a frameless, full-screen dialog for writing a reply to a forum post. The arguments supply
 * wishId, replyWishId and the hint text. Typing recolours the commit text. A commit with non-empty
 * text is sent through ForumAPI.addWish, and a tap on the top view closes the dialog without
 * sending.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.ForumAPI;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bus.ReplyBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.ToastUtil;

public class ReplyFragment extends DialogFragment {
  @BindView(R.id.et_reply_evalute)
  EditText etReplyEvalute;
  @BindView(R.id.tv_reply_commit)
  TextView tvReplyCommit;
  @BindView(R.id.ll_pop)
  LinearLayout llTop;
  Unbinder unbinder;
  @BindView(R.id.view_top)
  View viewTop;

  /**
   * Both ids start at 0 and are overwritten from the arguments in onViewCreated, before any click
   * can reach forumReply. A missing key leaves the value at 0.
   */
  int wishId = 0, replyWishId = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style has to be in place before the dialog is created, which is why it is set in
    // onCreate.
    setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
  }

  @Nullable@Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle otherBundle) {
    // A colour of 0 is fully transparent, so only the inflated layout is visible and not the
    // default dialog frame.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    // Inflating with a null parent drops the root's XML layout params, which is why onViewCreated
    // sizes llTop explicitly.
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_replay, null);
    // The window resizes when the soft keyboard opens, which keeps the input row above the
    // keyboard.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -1);
    linearParams.width = MyUtils.getScreenWith(getActivity());
    linearParams.height = MyUtils.dip2px(getActivity(), 50);
    // The bar gets the full screen width and a fixed height of 50dp, converted to pixels for the
    // current density.
    llTop.setLayoutParams(linearParams);

    wishId = getArguments().getInt("wishId", 0);
    replyWishId = getArguments().getInt("replyWishId", 0);

    String content = getArguments().getString("");
    etReplyEvalute.setHint(content);

    etReplyEvalute.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The commit text is grey while the field is empty and green once it holds any character.
        // Deleting back to empty turns it grey again.
        tvReplyCommit.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(s) ? R.color.grey_9 : R.color.green));
      }
      @Override public void afterTextChanged(Editable s) { }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.tv_reply_commit, R.id.view_top})
  public void onViewClicked(View view) {
    // The keyboard is hidden before the branch, so it also closes when the top view dismisses the
    // dialog.
    MyUtils.hideKeyboard(view);
    switch (view.getId()) {
      case R.id.tv_reply_commit:
        // Empty input shows a toast and leaves the dialog open. Text made only of spaces is not
        // empty and is sent.
        if (TextUtils.isEmpty(etReplyEvalute.getText().toString())) {
          ToastUtil.showShortToast("请输入内容");
          break;
        }
        forumReply(etReplyEvalute.getText().toString());
        break;
      case R.id.view_top:
        dismiss();
        break;
      default: break;
    }
  }

  // 论坛回复
  public void forumReply(final String content) {
    // On success the sent text is posted on RxBus as a ReplyBus before the dialog closes.
    ForumAPI.addWish("", "", content, "", wishId, replyWishId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
      @Override public void success(BaseResponse response) {
        RxBus.getDefault().post(new ReplyBus(content));
        dismiss();
      }

      @Override
      public void onFinish() {
        super.onFinish();
      }
    });
  }
}
