/*
 * Binds the views of MyTreeLobbyActivity's layout to its fields and routes four clickable views to
 * onViewClicked, then undoes all of this in unbind. The constructor looks up each required view in
 * source by id and assigns a typed reference to target. The four clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners. unbind can run only once: a
 * second call throws, because target is cleared at the end of the first call.
 */
package com.cq.hifrult.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTreeLobbyActivity_ViewBinding<T extends MyTreeLobbyActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind. Null afterwards marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * The clickable views are kept here so their listeners can still be removed after target's
     * fields have been set to null.
     */
    private View ivBackView;
    private View tvTreeSellView;
    private View tvDynamicMoreView;
    private View tvAddFriendView;

    /**
     * Must run on the UI thread. Every lookup is required, so a missing id fails at bind time
     * instead of leaving a field null.
     */
    @UiThread
    public MyTreeLobbyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description strings name the field, and the method where there is one, for the error
        // raised when a view is missing from source.
        target.smartLobby = Utils.findRequiredViewAsType(source, R.id.smart_lobby, "field 'smartLobby'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores clicks that follow one another in quick succession.
        // All four views forward to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ShapeImageView.class);
        target.tvFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_count, "field 'tvFruitCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tree_sell, "field 'tvTreeSell' and method 'onViewClicked'");
        target.tvTreeSell = Utils.castView(view, R.id.tv_tree_sell, "field 'tvTreeSell'", TextView.class);
        tvTreeSellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTreeLogo = Utils.findRequiredViewAsType(source, R.id.iv_tree_logo, "field 'ivTreeLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_dynamic_more, "field 'tvDynamicMore' and method 'onViewClicked'");
        target.tvDynamicMore = Utils.castView(view, R.id.tv_dynamic_more, "field 'tvDynamicMore'", TextView.class);
        tvDynamicMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvDynamic = Utils.findRequiredViewAsType(source, R.id.lv_dynamic, "field 'lvDynamic'", RecyclerView.class);
        target.tabPeopleType = Utils.findRequiredViewAsType(source, R.id.tab_people_type, "field 'tabPeopleType'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
        target.tvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
        tvAddFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvFriend = Utils.findRequiredViewAsType(source, R.id.lv_friend, "field 'lvFriend'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first call set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.smartLobby = null;
        target.ivBack = null;
        target.rlTitle = null;
        target.ivUserHead = null;
        target.tvFruitCount = null;
        target.tvTreeSell = null;
        target.ivTreeLogo = null;
        target.tvDynamicMore = null;
        target.lvDynamic = null;
        target.tabPeopleType = null;
        target.tvAddFriend = null;
        target.lvFriend = null;

        // The listeners capture target, so they are cleared to drop their references to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTreeSellView.setOnClickListener(null);
        tvTreeSellView = null;
        tvDynamicMoreView.setOnClickListener(null);
        tvDynamicMoreView = null;
        tvAddFriendView.setOnClickListener(null);
        tvAddFriendView = null;

        this.target = null;
    }
}
