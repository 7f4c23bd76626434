/*
 * Shows a list of choices passed in by the caller and returns the tapped one as this activity's
 * result. initView reads the parcelable list from the launching intent and gives it to the
 * adapter. A tap puts the chosen item into that same intent and closes with RESULT_OK. initData
 * does nothing.
 */
package com.cq.hifrult.ui.activity.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.tree.GoodsInfoBean;
import com.cq.hifrult.ui.adapter.FruitSizeAdapter;
import com.cq.hifrult.utils.RefreshUtils;

import java.util.List;

public class FruitSizeActivity extends BaseActivity {
    @BindView(R.id.lv_size)
    RecyclerView lvSize;
    List<GoodsInfoBean> list;

    @Override
    public void initView() {
        Intent intent = getIntent();
        list = intent.getParcelableArrayListExtra("");
        setCenterTitle("规格");
        RefreshUtils.initList(this, lvSize);
        FruitSizeAdapter adapter = new FruitSizeAdapter();
        lvSize.setAdapter(adapter);
        adapter.setNewData(list);
        // The result reuses the launching intent, so the caller also gets back its own extras. The
        // position indexes the list that was given to the adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent1 = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("", list.get(position));
            intent1.putExtras(bundle);
            setResult(RESULT_OK, intent1);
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
