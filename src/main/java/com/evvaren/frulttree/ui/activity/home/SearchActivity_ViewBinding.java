/*
 * Connects SearchActivity's view fields to views found in a layout through ButterKnife and wires
 * three click handlers with debouncing listeners. The constructor finds each required view, casts
 * it, stores it on the activity and, for the clickable ones, also keeps the view here. unbind
 * undoes all of it in one pass. It may run only once, because a second call throws.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShowAllListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; null marks that the bindings are already cleared.
     */
    protected T target;

    /**
     * The clickable views are kept here so unbind can still detach their listeners after the
     * activity's fields have been nulled.
     */
    private View ivSearchBackView;
    private View btnSearchView;
    private View ivClearHistoryView;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and methods in that error.
        view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
        target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
        ivSearchBackView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the first, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch', method 'onClick', and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
        btnSearchView = view;
        // Both handlers get the same view, and onClick always runs before onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onViewClicked'");
        target.ivClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
        ivClearHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only fill fields and get no listener; the lookup throws if a view is absent
        // or of another type than the one named.
        target.lvTag = Utils.findRequiredViewAsType(source, R.id.lv_tag, "field 'lvTag'", ShowAllListView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.smartSearch = Utils.findRequiredViewAsType(source, R.id.smart_search, "field 'smartSearch'", SmartRefreshLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSearchBack = null;
        target.btnSearch = null;
        target.ivClearHistory = null;
        target.lvTag = null;
        target.llSearch = null;
        target.lvSearch = null;
        target.etContent = null;
        target.smartSearch = null;
        target.llHistory = null;

        // Each anonymous listener captures the activity, so clearing it stops the views from
        // keeping the activity reachable.
        ivSearchBackView.setOnClickListener(null);
        ivSearchBackView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        ivClearHistoryView.setOnClickListener(null);
        ivClearHistoryView = null;

        // Cleared last, so any later unbind call fails at the guard above.
        this.target = null;
    }
}
