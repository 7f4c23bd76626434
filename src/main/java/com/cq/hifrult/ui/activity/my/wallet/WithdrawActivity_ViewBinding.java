/*
 * Binds WithdrawActivity's views for Butter Knife. The constructor looks up each view in the
 * source layout, stores it in the activity's field and routes clicks on the two buttons to
 * onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listeners. It must follow the constructor, and a second call throws.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder
{
	/**
	 * Kept until unbind; null means the bindings are already cleared.
	 */
	protected T target;

	/**
	 * The clickable views are kept so unbind can remove their listeners.
	 */
	private View tvAllWithdrawView;
	private View btnWithdrawView;

	@UiThread
	public WithdrawActivity_ViewBinding(final T target, View source)
	{
		this.target = target;

		// Throws if the id is missing or the view has another type, and the message names the
		// field.
		target.ivAccountIcon = Utils.findRequiredViewAsType(source, R.id.iv_account_icon, "field 'ivAccountIcon'", ImageView.class);
		target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
		target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'tvAccountNo'", TextView.class);
		target.etExchargeMoney = Utils.findRequiredViewAsType(source, R.id.et_excharge_money, "field 'etExchargeMoney'", EditText.class);
		target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
		View view;
		// The view is found and cast in separate steps so the raw view can be kept for the
		// listener.
		view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
		target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
		tvAllWithdrawView = view;
		// Butter Knife's debouncing listener drops a repeat click posted in the same frame, so a
		// double tap does not submit twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
		target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", TextView.class);
		btnWithdrawView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		target.selectAccount = Utils.findRequiredViewAsType(source, R.id.select_account, "field 'selectAccount'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		T target = this.target;
		// Rejects a second unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.ivAccountIcon = null;
		target.tvAccountType = null;
		target.tvAccountNo = null;
		target.etExchargeMoney = null;
		target.tvMyBalance = null;
		target.tvAllWithdraw = null;
		target.btnWithdraw = null;
		target.selectAccount = null;

		// Detaching the listeners stops the views from keeping a reference to the activity after
		// unbind.
		tvAllWithdrawView.setOnClickListener(null);
		tvAllWithdrawView = null;
		btnWithdrawView.setOnClickListener(null);
		btnWithdrawView = null;

		this.target = null;
	}
}
