/*
 * Wires the lobby screen's views into the activity's fields and routes taps on four of them to
 * onViewClicked; unbind undoes all of it. The constructor looks up each view by id in the given
 * root. A required view that is absent or of the wrong type makes ButterKnife throw, with the
 * quoted field description in the message. The clickable views are also kept in this object's own
 * fields, because unbind needs them to detach their listeners after the activity's fields are
 * cleared.
 */
package com.evvaren.frulttree.ui.activity.lobby;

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

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTreeLobbyActivity_ViewBinding<T extends MyTreeLobbyActivity> implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * One of the four clickable views, held only so unbind can remove its listener. The same holds
     * for the three fields below.
     */
    private View view2131296497;

    private View view2131296951;

    private View view2131296897;

    private View view2131297216;

    @UiThread
    public MyTreeLobbyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.smartLobby = Utils.findRequiredViewAsType(source, R.id.smart_lobby, "field 'smartLobby'", SmartRefreshLayout.class);
        // Clickable views are first found as plain Views so that one reference can be cast into
        // the activity field, kept here, and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296497 = view;
        // ButterKnife's debouncing listener ignores taps on any such listener until a re-enable
        // task posted on the view has run. This way a quick double tap does not, for example, open
        // two screens.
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
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTreeLogo = Utils.findRequiredViewAsType(source, R.id.iv_tree_logo, "field 'ivTreeLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_dynamic_more, "field 'tvDynamicMore' and method 'onViewClicked'");
        target.tvDynamicMore = Utils.castView(view, R.id.tv_dynamic_more, "field 'tvDynamicMore'", TextView.class);
        view2131296951 = view;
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
        view2131296897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvFriend = Utils.findRequiredViewAsType(source, R.id.lv_friend, "field 'lvFriend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails at once instead of touching fields that were already cleared.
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

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // listener classes.
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131296951.setOnClickListener(null);
        view2131296951 = null;
        view2131296897.setOnClickListener(null);
        view2131296897 = null;

        // Clearing target last marks this binder as spent for the check above.
        this.target = null;
    }
}
