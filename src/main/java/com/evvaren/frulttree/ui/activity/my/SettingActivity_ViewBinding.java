/*
 * Binds SettingActivity's five annotated views and one extra clickable row to views in source.
 * Four views get a debouncing click listener that forwards the clicked view to onViewClicked: the
 * password item, the feedback item, the logout text and the cache row. The switch and the cache
 * text are only looked up and cast. unbind nulls the five fields, removes the four listeners and
 * drops target, so calling it twice throws IllegalStateException.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.MyItemTextView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
	protected T target;

	private View tvChangePasswordView;

	private View tvOpinionView;

	private View exitLoginView;

	private View rlCacheView;

	@UiThread
	public SettingActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description names both the field and the handler in the error raised if the layout
		// lacks this id.
		view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'onViewClicked'");
		target.tvChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'tvChangePassword'", MyItemTextView.class);
		// Each clickable view is kept in its own field so that unbind can remove its listener.
		tvChangePasswordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_opinion, "field 'tvOpinion' and method 'onViewClicked'");
		target.tvOpinion = Utils.castView(view, R.id.tv_opinion, "field 'tvOpinion'", MyItemTextView.class);
		tvOpinionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The switch is bound as a field only; no click handler is attached to it here.
		target.swAlert = Utils.findRequiredViewAsType(source, R.id.sw_alert, "field 'swAlert'", SwitchCompat.class);
		view = Utils.findRequiredView(source, R.id.exit_login, "field 'exitLogin' and method 'onViewClicked'");
		target.exitLogin = Utils.castView(view, R.id.exit_login, "field 'exitLogin'", TextView.class);
		exitLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
		// rl_cache has no field on the target, so only the handler is named in the description and
		// the view is kept just for its listener.
		view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClicked'");
		rlCacheView = view;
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
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvChangePassword = null;
		target.tvOpinion = null;
		target.swAlert = null;
		target.exitLogin = null;
		target.tvCache = null;

		// Listeners are cleared on the stored views, not through target's fields, because those
		// fields were set to null just above and rl_cache has no field at all.
		tvChangePasswordView.setOnClickListener(null);
		tvChangePasswordView = null;
		tvOpinionView.setOnClickListener(null);
		tvOpinionView = null;
		exitLoginView.setOnClickListener(null);
		exitLoginView = null;
		rlCacheView.setOnClickListener(null);
		rlCacheView = null;

		this.target = null;
	}
}
