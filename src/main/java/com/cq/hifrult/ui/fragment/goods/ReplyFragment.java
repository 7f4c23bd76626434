/*
 * Shows a frameless dialog where the user types a reply and posts it. The caller's arguments
 * supply wishId, replyWishId and a hint. onCreateView inflates and binds the layout. onViewCreated
 * sizes the top bar, reads the arguments, and recolours the commit label as the field empties or
 * fills. A commit click with text in the field calls forumReply; its success callback broadcasts a
 * ReplyBus on RxBus and closes the dialog. Tapping the top area closes the dialog without posting.
 * The bindings made in onCreateView are released in onDestroyView.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.app.DialogFragment;
import android.graphics.Color;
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

import com.cq.hifrult.R;
import com.cq.hifrult.api.ForumAPI;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bus.ReplyBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.utils.ToastUtil;

public class ReplyFragment extends DialogFragment {

    @BindView(R.id.et_reply_evalute)
    EditText etReplyEvalute;
    @BindView(R.id.tv_reply_commit)
    TextView tvReplyCommit;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_pop)
    LinearLayout llTop;
    /**
     * Both ids default to 0 and are replaced from the arguments in onViewCreated, before any reply
     * can be sent.
     */
    int wishId = 0;
    int replyWishId = 0;

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-frame style with a no-title theme removes the dialog's own frame, so the inflated
        // layout decides everything that is drawn.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the layout's own views show over the screen
        // behind.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_replay, null);
        //使用ButterKnife
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The returned Unbinder is what onDestroyView needs later; the bound view fields stay null
        // until this call runs.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MATCH_PARENT values given to the constructor are overwritten: the bar becomes the
        // screen width and 50 dp tall, converted to pixels for the device's density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = MyUtils.getScreenWith(getActivity());
        params.height = MyUtils.dip2px(getActivity(), 50);
        llTop.setLayoutParams(params);
        // getArguments must be non-null here; a key that is missing yields 0.
        wishId = getArguments().getInt("wishId", 0);
        replyWishId = getArguments().getInt("replyWishId", 0);
        String hint = getArguments().getString("");
        etReplyEvalute.setHint(hint);
        // Only onTextChanged acts: the commit label turns grey_9 while the field is empty and
        // green otherwise.
        etReplyEvalute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvReplyCommit.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(s) ? R.color.grey_9 : R.color.green));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_reply_commit, R.id.view_top})
    public void onViewClicked(View view) {
        // The keyboard is hidden first, whichever view was clicked.
        MyUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.view_top:
                dismiss();
                break;
            case R.id.tv_reply_commit:
                // Empty text shows a toast and breaks out without calling the API.
                // TextUtils.isEmpty tests only for length zero, so text of spaces alone counts as
                // content and is posted.
                if (TextUtils.isEmpty(etReplyEvalute.getText().toString())) {
                    ToastUtil.showShortToast("请输入内容");
                    break;
                }
                forumReply(etReplyEvalute.getText().toString());
                break;
        }
    }

    /**
     * Sends the reply text together with wishId and replyWishId through ForumAPI.addWish. In the
     * code shown, only the success callback dismisses the dialog, so the dialog stays open in
     * every other case.
     */
    public void forumReply(final String reply) {
        ForumAPI.addWish("", "", reply, "", wishId, replyWishId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // The text posted is the reply argument, so the field need not still be bound
                // when the response arrives.
                RxBus.getDefault().post(new ReplyBus(reply));
                dismiss();
            }

            // Adds nothing beyond the parent callback's own finish handling.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
