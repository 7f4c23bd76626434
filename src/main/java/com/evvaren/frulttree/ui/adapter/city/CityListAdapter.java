/*
 * Adapter for the city picker. A single list of City objects drives both the rows and the section
 * headers: a LocatedCity row, an optional HotCity placeholder row that shows all hot cities in a
 * grid, then the ordinary cities. Taps go to an InnerListener, which either receives the chosen
 * city or, when location has not succeeded, is asked to locate again. A location update replaces
 * the first entry but is redrawn only while that row is at the top, and scrolling needs
 * setLayoutManager to have been called first.
 */
package com.evvaren.frulttree.ui.adapter.city;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.city.City;
import com.evvaren.frulttree.bean.city.HotCity;
import com.evvaren.frulttree.bean.city.LocateState;
import com.evvaren.frulttree.bean.city.LocatedCity;
import com.evvaren.frulttree.widget.ShowAllGridView;
import com.evvaren.frulttree.widget.decoration.SectionItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表：定位城市（LocatedCity）一行、热门城市（HotCity 占位，有热门城市时插在定位城市后面）一格子行、
 * 其余每个城市一行。适配器位置与数据列表下标一一对应，SectionItemDecoration 用同一个列表画分组标题。
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three view types are chosen from each City's runtime class in getItemViewType.
     */
    private static final int VIEW_TYPE_LOCATION = 10;
    private static final int VIEW_TYPE_HOT = 11;
    private static final int VIEW_TYPE_DEFAULT = 12;

    private Activity mContext;
    private List<City> mData;
    /**
     * Held apart from mData; the hot grid row reads its names and click targets from here, not
     * from its placeholder entry.
     */
    private List<HotCity> mHotData;
    /**
     * Compared with LocateState.SUCCESS when the location row is tapped.
     */
    private int locateState;
    private InnerListener mInnerListener;
    private LinearLayoutManager mLayoutManager;
    /** 定位状态变了但还没刷新定位那一行 */
    private boolean stateChanged;

    public CityListAdapter(Activity context, List<City> data, List<HotCity> hotData, int state) {
        this.mContext = context;
        this.mData = data;
        this.mHotData = hotData;
        this.locateState = state;
        // The placeholder goes into the caller's list, right after the located city when that is
        // first and otherwise at the very top. For example, [LocatedCity, A, B] becomes
        // [LocatedCity, HotCity, A, B].
        if (mHotData != null && !mHotData.isEmpty()) {
            int index = !mData.isEmpty() && mData.get(0) instanceof LocatedCity ? 1 : 0;
            mData.add(index, new HotCity("热门城市", "未知", "0"));
        }
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.mLayoutManager = manager;
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    /**
     * Replaces the list as a whole, and no hot placeholder is added here.
     */
    public void updateData(List<City> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * 更新定位城市和定位状态，定位那一行在可见时刷新
     */
    public void updateLocateState(LocatedCity location, int state) {
        // Replaces whatever is at index 0, so the list must already start with the located city
        // for this to swap it instead of dropping another row.
        mData.remove(0);
        mData.add(0, location);
        // The flag keeps the redraw pending until refreshLocationItem finds row 0 visible.
        stateChanged = true;
        locateState = state;
        refreshLocationItem();
    }

    /**
     * 定位状态有变化且列表滚动在顶部时，刷新定位那一行
     */
    public void refreshLocationItem() {
        // If the location row is scrolled out of sight, the flag stays set so a later call can
        // still do the redraw.
        if (stateChanged && mLayoutManager.findFirstVisibleItemPosition() == 0) {
            stateChanged = false;
            notifyItemChanged(0);
        }
    }

    /**
     * 滚动到索引对应的分组：“定位”“热门”对应定位城市和热门城市，字母对应拼音首字母
     */
    public void scrollToSection(String index) {
        if (TextUtils.isEmpty(index)) {
            return;
        }
        // A linear scan that stops at the first match, so each group's first row is where the
        // scroll lands.
        for (int i = 0; i < mData.size(); i++) {
            City city = mData.get(i);
            boolean match;
            if ("定位".equals(index)) {
                match = city instanceof LocatedCity;
            } else if ("热门".equals(index)) {
                match = city instanceof HotCity;
            } else {
                // For letters only the first character is compared. Index "B" matches the first
                // ordinary city whose section from SectionItemDecoration starts with "B", and
                // located or hot entries never match a letter.
                match = !(city instanceof LocatedCity) && !(city instanceof HotCity)
                        && index.substring(0, 1).equals(SectionItemDecoration.getSection(city).substring(0, 1));
            }
            // If nothing matches, the loop ends and no scroll happens.
            if (match) {
                // Offset 0 puts the matched row at the top of the list, not just somewhere in
                // view.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        City city = mData.get(position);
        if (city instanceof LocatedCity) {
            return VIEW_TYPE_LOCATION;
        }
        if (city instanceof HotCity) {
            return VIEW_TYPE_HOT;
        }
        return VIEW_TYPE_DEFAULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_TYPE_LOCATION:
                return new LocationViewHolder(inflater.inflate(R.layout.item_city_located, parent, false));
            case VIEW_TYPE_HOT:
                return new HotViewHolder(inflater.inflate(R.layout.item_city_hot, parent, false));
            default:
                return new DefaultViewHolder(inflater.inflate(R.layout.item_city_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        City city = mData.get(position);
        if (holder instanceof LocationViewHolder) {
            ((LocationViewHolder) holder).tvLocated.setText(city.getName());
            holder.itemView.setOnClickListener(v -> {
                // locateState is read at tap time, so a row bound before location succeeded still
                // dismisses once the state has changed.
                if (locateState == LocateState.SUCCESS) {
                    // The position is read at tap time rather than captured at bind, so it
                    // reflects where the row is now.
                    mInnerListener.dismiss(holder.getAdapterPosition(), city);
                } else {
                    mInnerListener.locate();
                }
            });
        } else if (holder instanceof HotViewHolder) {
            // The names are rebuilt from mHotData in the same order on every bind, so grid index i
            // below maps back to the same HotCity.
            List<String> names = new ArrayList<>();
            for (HotCity hotCity : mHotData) {
                names.add(hotCity.getName());
            }
            ShowAllGridView gridView = ((HotViewHolder) holder).gvHot;
            gridView.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_city_hot_grid, R.id.tv_city_hot_name, names));
            // The index passed to dismiss here is the grid cell index, not an adapter position.
            gridView.setOnItemClickListener((parent, view, i, id) ->
                    mInnerListener.dismiss(i, mHotData.get(i)));
        } else {
            ((DefaultViewHolder) holder).tvName.setText(city.getName());
            holder.itemView.setOnClickListener(v -> mInnerListener.dismiss(holder.getAdapterPosition(), city));
        }
    }

    @Override
    public int getItemCount() {
        // The located and hot placeholder entries are rows too, so they are counted.
        return mData.size();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView tvLocated;

        LocationViewHolder(View view) {
            super(view);
            tvLocated = view.findViewById(R.id.tv_city_located_name);
        }
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {
        ShowAllGridView gvHot;

        HotViewHolder(View view) {
            super(view);
            gvHot = view.findViewById(R.id.gv_city_hot);
        }
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        DefaultViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_city_name);
        }
    }
}
