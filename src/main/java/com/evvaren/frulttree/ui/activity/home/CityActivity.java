/*
 * Lets the user pick a city from a list read through DBManager, with the located city inserted at
 * the top, a side index bar for jumping to sections and a search box that filters the list.
 * initView first builds the located city from LocationManager, because both the list and the
 * adapter need mLocatedCity and locateState. It then sets up the RecyclerView with a section
 * decoration at index 0, which afterTextChanged later fetches by that index and refreshes. Typing
 * swaps the shown data for dbManager.searchCity results. Picking a city opens a confirmation
 * dialog, and confirming posts the City on RxBus and closes the screen.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.city.City;
import com.evvaren.frulttree.bean.city.HotCity;
import com.evvaren.frulttree.bean.city.LocatedCity;
import com.evvaren.frulttree.bean.db.DBManager;
import com.evvaren.frulttree.bean.location.Location;
import com.evvaren.frulttree.manage.LocationManager;
import com.evvaren.frulttree.ui.adapter.city.CityListAdapter;
import com.evvaren.frulttree.ui.adapter.city.InnerListener;
import com.evvaren.frulttree.ui.adapter.city.OnPickListener;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.ConfirmDialog;
import com.evvaren.frulttree.widget.SideIndexBar;
import com.evvaren.frulttree.widget.decoration.SectionItemDecoration;
import com.evvaren.frulttree.widget.pull.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity implements
        TextWatcher, View.OnClickListener,
        SideIndexBar.OnIndexTouchedChangedListener, InnerListener {


    @BindView(R.id.cp_cancel)
    ImageView cpCancel;
    @BindView(R.id.cp_clear_all)
    ImageView cpClearAll;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView cpCityRecyclerview;
    @BindView(R.id.cp_empty_view)
    LinearLayout cpEmptyView;
    @BindView(R.id.cp_overlay)
    TextView cpOverlay;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar cpSideIndexBar;
    @BindView(R.id.cp_search_box)
    EditText cpSearchBox;
    @BindView(R.id.cp_no_result_text)
    TextView cpNoResultText;
    @BindView(R.id.cp_search_view)
    LinearLayout cpSearchView;
    @BindView(R.id.cp_no_result_icon)
    ImageView cpNoResultIcon;
    /**
     * Used both for the initial full list and for every search.
     */
    private DBManager dbManager;

    /**
     * Full list with the located city at index 0; mResults is the list currently shown, either
     * this same list object or a search result.
     */
    private List<City> mAllCities;
    private List<HotCity> mHotCities;

    private LocatedCity mLocatedCity;
    /**
     * Holds one of the two codes set in initLocatedCity and is passed to the adapter at
     * construction.
     */
    private int locateState;

    private List<City> mResults;

    private CityListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;


    private OnPickListener mOnPickListener;

    private boolean enableAnim = false;


    @Override
    public void initView() {
        hideTitleBar();
        // Has to run before the list is built, since mLocatedCity is inserted at index 0 and
        // locateState goes into the adapter.
        initLocatedCity();

        dbManager = new DBManager(this);
        // The returned list must be mutable, because the located city is inserted at index 0;
        // afterwards mResults refers to the same list object.
        mAllCities = dbManager.getAllCities();
        //添加定位城市
        mAllCities.add(0, mLocatedCity);
        //初始化搜索结果集合
        mResults = mAllCities;

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        cpCityRecyclerview.setLayoutManager(mLayoutManager);
        cpCityRecyclerview.setHasFixedSize(true);
        // Added at index 0 explicitly because afterTextChanged casts getItemDecorationAt(0) to
        // SectionItemDecoration; adding another decoration at index 0 first would break that cast.
        cpCityRecyclerview.addItemDecoration(new SectionItemDecoration(getActivity(), mAllCities), 0);
        cpCityRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity()), 1);
        mAdapter = new CityListAdapter(getActivity(), mAllCities, mHotCities, locateState);
        mAdapter.setInnerListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        cpCityRecyclerview.setAdapter(mAdapter);
        cpCityRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // refreshLocationItem runs each time scrolling comes to rest, not during a drag or
                // fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }
        });

        mAdapter.setInnerListener(new InnerListener() {
            @Override
            public void dismiss(int position, final City data) {
                // Only the right-hand button has a listener; the left one passes null, so the pick
                // is sent only after the user confirms.
                ConfirmDialog.showDialog(CityActivity.this, "温馨提示",
                        "您确定切换到" + data.getName(), "取消", "切换", null, new ConfirmDialog.OnRightListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog) {
                                // The chosen City goes out on RxBus to any subscriber, then the
                                // screen closes.
                                RxBus.getDefault().post(data);
                                finish();
                            }
                        });
            }

            @Override
            public void locate() {

            }
        });

        // setOverlayTextView returns the bar, so the listener is chained; index touches arrive at
        // onIndexChanged.
        cpSideIndexBar.setOverlayTextView(cpOverlay).setOnIndexChangedListener(this);
        cpSearchBox.addTextChangedListener(this);

    }

    private void initLocatedCity() {
        Location location = LocationManager.getLocation(this);
        // A cached location is used only when it has a non-empty city; otherwise location is
        // restarted and a placeholder city is shown.
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            // 接收定位后，进行定位城市的设置（132：定位成功）
            locateState = 132;
            mLocatedCity = new LocatedCity(location.getCity(), location.getProvince(), "0");
        } else { //重新获取位置（321：定位中）
            LocationManager.start();
            mLocatedCity = new LocatedCity(getString(R.string.cp_locating), "未知", "0");
            locateState = 321;
        }
    }

    /**
     * 初始化热门城市的数据列表
     */
    private void initHotCities() {
        // Leaves a non-empty list alone and replaces a null or empty one with a new empty list.
        if (mHotCities == null || mHotCities.isEmpty()) {
            mHotCities = new ArrayList<>();
        }
    }

    /**
     * 设置已定位城市
     */

    public void setLocatedCity(LocatedCity locatedCity) {
        // Only the field changes; mAllCities and the adapter keep the LocatedCity object they
        // already hold.
        this.mLocatedCity = locatedCity;
    }

    /**
     * 设置热门城市
     */
    public void setHotCities(List<HotCity> hotCities) {
        // Null or empty input is ignored, so an existing list stays.
        if (hotCities != null && !hotCities.isEmpty()) {
            this.mHotCities = hotCities;
        }
    }



    @Override
    public void afterTextChanged(Editable s) {
        // Empty text restores the full list; any other text runs a database search on the keyword.
        String keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            cpClearAll.setVisibility(View.GONE);
            cpEmptyView.setVisibility(View.GONE); // 影藏空数据自定义View
            mResults = mAllCities;
            ((SectionItemDecoration) cpCityRecyclerview.getItemDecorationAt(0)).setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            cpClearAll.setVisibility(View.VISIBLE);
            // When the search returns null or nothing, the adapter is not updated and only
            // cpEmptyView is made visible; the section decoration still receives the new list.
            mResults = dbManager.searchCity(keyword);
            ((SectionItemDecoration) cpCityRecyclerview.getItemDecorationAt(0)).setData(mResults);
            if (mResults == null || mResults.isEmpty()) {
                cpEmptyView.setVisibility(View.VISIBLE); // 显示空数据自定义View

            } else {
                cpEmptyView.setVisibility(View.GONE); // 影藏空数据自定义View
                mAdapter.updateData(mResults);
            }
        }
        // Each edit scrolls back to the top so the first row of the new data is visible.
        cpCityRecyclerview.scrollToPosition(0);
    }
    @Override
    public void onIndexChanged(String section, int position) {
        // A touch on the side bar scrolls the adapter to the first row of the touched section.
        mAdapter.scrollToSection(section);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_city;
    }

    @Override
    public void initData() {

    }

    /**
     * Passes the new located city and state to the adapter; index 0 of mAllCities is not replaced
     * here.
     */
    public void locationChanged(LocatedCity location, int state) {
        mAdapter.updateLocateState(location, state);
    }

    /**
     * Forwards to mOnPickListener only when one was set through setOnPickListener; with none, the
     * call does nothing.
     */
    @Override
    public void dismiss(int position, City data) {
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, data);
        }
    }

    @Override
    public void locate() {
        if (mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
    }

    public void setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
    }

    /**
     * Cancel hides the keyboard before finishing; clear sets empty text, which triggers
     * afterTextChanged and restores the full list.
     */
    @OnClick({R.id.cp_cancel, R.id.cp_clear_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cp_cancel:
                MyUtils.hideSoftInput(CityActivity.this);
                finish();
                break;
            case R.id.cp_clear_all:
                cpSearchBox.setText("");
                break;
        }
    }
}
