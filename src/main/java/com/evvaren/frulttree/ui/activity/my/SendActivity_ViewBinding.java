/*
 * Binds SendActivity's address text, count field and confirm button to views in source. Both
 * clickable views get a debouncing listener that passes the clicked view to onViewClicked, which
 * then branches on its id. unbind nulls the three fields and removes both listeners before
 * dropping target; calling it twice throws.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class SendActivity_ViewBinding<T extends SendActivity> implements Unbinder {
	protected T target;

	private View tvSendAddressView;

	private View tvSureSendView;

	@UiThread
	public SendActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description names the field and the method in the error raised when the layout has
		// no such id.
		view = Utils.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress' and method 'onViewClicked'");
		target.tvSendAddress = Utils.castView(view, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
		// Held only so that unbind can detach this listener.
		tvSendAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The count field is looked up and cast only; it gets no listener.
		target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_sure_send, "field 'tvSureSend' and method 'onViewClicked'");
		target.tvSureSend = Utils.castView(view, R.id.tv_sure_send, "field 'tvSureSend'", TextView.class);
		tvSureSendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvSendAddress = null;
		target.tvSendCount = null;
		target.tvSureSend = null;

		tvSendAddressView.setOnClickListener(null);
		tvSendAddressView = null;
		tvSureSendView.setOnClickListener(null);
		tvSureSendView = null;

		this.target = null;
	}
}
