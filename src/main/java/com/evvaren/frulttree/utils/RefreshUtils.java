/*
 * Sets up RecyclerViews either as vertical lists with a divider decoration or as grids.
 */
package com.evvaren.frulttree.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttree.widget.pull.DividerItemDecoration;

/**
 * 初始化RecyclerView 样式
 */

public class RefreshUtils {

    public static void initList(Context context, RecyclerView recyclerView) {
        // Each call adds another decoration, so calling initList twice on one RecyclerView draws
        // dividers twice.
        recyclerView.addItemDecoration(new DividerItemDecoration(context));
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void initList(Context context, RecyclerView recyclerView, int dp, int color) {
        // dp is converted to pixels, and color, a color resource id, is resolved through
        // ContextCompat before both are passed to the divider decoration.
        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL, MyUtils.dip2px(context, dp)
                , ContextCompat.getColor(context, color)));
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void initGrid(Context context, RecyclerView recyclerView) {
        // Two columns by default; the overload below takes the column count.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    public static void initGrid(Context context, RecyclerView recyclerView, int size) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, size));
    }
}
