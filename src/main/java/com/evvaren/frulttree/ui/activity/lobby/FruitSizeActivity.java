/*
 * Lists the size options handed in through the launching intent. When one is tapped, it returns
 * that option to the caller as an OK result and closes, and the caller reads it back in its own
 * result handler.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.tree.GoodsInfoBean;
import com.evvaren.frulttree.ui.adapter.FruitSizeAdapter;
import com.evvaren.frulttree.utils.RefreshUtils;

import java.util.List;

/**
 * 类 介 绍：规格
 */
public class FruitSizeActivity extends BaseActivity {


    @BindView(R.id.lv_size)
    RecyclerView lvSize;
    List<GoodsInfoBean> list;

    @Override
    public void initView() {
        list = getIntent().getParcelableArrayListExtra("");

        setCenterTitle("规格");
        RefreshUtils.initList(this, lvSize);

        FruitSizeAdapter adapter = new FruitSizeAdapter();
        lvSize.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The launching intent is reused as the result, so the picked size is added alongside
            // the list it arrived with rather than placed in a fresh intent.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("", list.get(i));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fruit_size;
    }
}
