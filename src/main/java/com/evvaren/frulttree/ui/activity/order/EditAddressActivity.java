/*
 * Creates, edits or deletes one delivery address. Saving first geocodes the chosen area plus the
 * street text, and only the geocode callback validates the form, stores the coordinates and calls
 * addAddress, so a save needs a successful geocode. The area is picked in a bottom popup with
 * three wheels for province, city and district, filled from CityUtil as a cascade: choosing a
 * province reloads the cities and then the districts. Each successful server change posts
 * UpdateAddressBus so the address list reloads, then closes the screen. initData, the picker and
 * addAddress share the id, name and coordinate fields.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.AddressAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.base.MySubscriber;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.city.Area;
import com.evvaren.frulttree.bean.city.CityBean;
import com.evvaren.frulttree.bean.city.Province;
import com.evvaren.frulttree.bean.user.AddressBean;
import com.evvaren.frulttree.bus.UpdateAddressBus;
import com.evvaren.frulttree.manage.ApiException;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.sql.CityUtil;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.ConfirmDialog;
import com.evvaren.frulttree.widget.LoopView.LoopView;
import com.evvaren.frulttree.widget.LoopView.OnItemSelectedListener;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.sw_address_alert)
    SwitchCompat swAddressAlert;
    @BindView(R.id.tv_address_del)
    TextView tvAddressDel;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;
    ImageView ivback;

    /**
     * True for a new address and false when editing. It defaults to true when the extra is
     * missing, and it is passed to addAddress to choose between adding and updating.
     */
    private boolean isAdd;
    private PopupWindow popupWindow;
    private LoopView lv_provinces, lv_city, lv_area;
    /**
     * Positions in this list match the province wheel, and confirm reads it by the selected index.
     */
    private List<Province> provinceModels;//省
    /**
     * Replaced by each updateCity call, so its positions match the district wheel.
     */
    private List<Area> areaModels;//区
    /**
     * Reused across updateProvince calls: it is cleared and then refilled, so its positions match
     * the city wheel.
     */
    private List<CityBean> cityModels = new ArrayList<>();//市

    private AddressBean bean;
    /**
     * Server id of the address being edited. It stays 0 for a new address and is sent with save,
     * delete and set-default.
     */
    private int id = 0;

    /**
     * Set either from the edited bean or by the picker's confirm, and sent by addAddress. Moving
     * the wheels alone does not change these fields.
     */
    private String provinceName, cityName, areaName;
    private int provinceId, cityId, areaId;

    /**
     * onGetGeoCodeResult overwrites both values before it calls addAddress, so these starting
     * values are never sent from this class.
     */
    private String longitude = "104.07186", latitude = "30.663938";//经度，纬度

    private GeoCoder mSearch;

    @Override
    public void initView() {

        /**
         * 初始化地址解析模块，注册事件监听
         */
        mSearch = GeoCoder.newInstance();
        // Geocode results arrive only through this listener, so it must be registered before any
        // geocode call.
        mSearch.setOnGetGeoCodeResultListener(listener);

        isAdd = getIntent().getBooleanExtra("isAdd", true);
        setCenterTitle(isAdd ? "添加地址" : "修改地址");
        // The delete button is shown only when editing.
        tvAddressDel.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        swAddressAlert.setTrackResource(R.drawable.switch_shape);
        // Only an existing address can be made the default from the switch. In add mode the switch
        // value is simply sent with the save.
        if (!isAdd) {
            swAddressAlert.setOnCheckedChangeListener((view, isChecked) -> {
                // Turning the switch off sends nothing; only switching it on calls the server.
                if (isChecked) {
                    isDefault();
                }
            });
        }
        // Save does not submit directly. It starts a geocode of the area text plus the street
        // text, and the rest happens in onGetGeoCodeResult.
        showRightText("保存", view -> {
            //传入地址信息，发起正编码请求
            mSearch.geocode(new GeoCodeOption()
                    .city("四川").address(etArea.getText().toString() + etAddress.getText().toString()));
        });

        findViewById(R.id.img_back).setOnClickListener(view -> finish());
    }

    /**
     * Checks the form first and then uses the geocode result. The checks run in this order:
     * consignee, phone present, phone exactly 11 characters, area, street. The first failure shows
     * a toast and stops the save.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            String consignee = etConsignee.getText().toString();
            String phone = etPhone.getText().toString();
            String area = etArea.getText().toString();
            String address = etAddress.getText().toString();
            if (TextUtils.isEmpty(consignee)) {
                mToast("收货人不能为空!");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                mToast("收货人手机号码不能为空!");
                return;
            }
            // Only the length is checked. For example, "1380013800" has 10 characters and is
            // rejected, while any 11-character text passes.
            if (phone.length() != 11) {
                mToast("请输入正确的手机号!");
                return;
            }
            if (TextUtils.isEmpty(area)) {
                mToast("收货人区域不能为空!");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                mToast("收货人地址不能为空!");
                return;
            }
            // A null or failed geocode blocks the save even when every field is filled.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址不正确
                mToast("请输入正确的地址");
                return;
            } else {
                //La纬度+log经度
                latitude = result.getLocation().latitude + "";
                longitude = result.getLocation().longitude + "";
                addAddress();
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {

            }
        }
    };

    @Override
    public void initData() {
        // Present when editing. With no extra the form stays empty and id stays 0.
        bean = getIntent().getParcelableExtra("");
        if (bean != null) {
            id = bean.getId();
            etConsignee.setText(bean.getName());
            etPhone.setText(bean.getPhone());
            provinceName = bean.getProvinceName();
            cityName = bean.getCityName();
            areaName = bean.getAreaName();
            provinceId = bean.getProvinceId();
            cityId = bean.getCityId();
            areaId = bean.getAreaId();
            // Here the names are joined with no separator, while the picker's confirm joins them
            // with spaces. Either text becomes part of the geocode query on save.
            etArea.setText(bean.getProvinceName() + bean.getCityName() + bean.getAreaName());
            etAddress.setText(bean.getAddress());
            swAddressAlert.setChecked(bean.getIsDefault() == 1);
        }
        // The picker is built whether or not a bean was passed, so the popup exists before the
        // area can be chosen.
        selectAddress();
    }

    @OnClick({R.id.tv_address_del, R.id.tv_select_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_del:
                ConfirmDialog.showDialog(this, "温馨提示", "您确认要删除地址吗？", "取消", "确定",
                        null, new ConfirmDialog.OnRightListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog) {
                                delAddress();
                            }
                        });
                break;
            case R.id.tv_select_area:
                // The keyboard is hidden so that it does not cover the bottom popup.
                MyUtils.hideSoftInput(this);
                popupWindow.showAtLocation(tvSelectArea, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void addAddress() {
        String consignee = etConsignee.getText().toString();
        String phone = etPhone.getText().toString();
        String area = etArea.getText().toString();
        String address = etAddress.getText().toString();
        // The default flag is sent as 1 when the switch is on and 0 when it is off.
        int isDefaultAlert = swAddressAlert.isChecked() ? 1 : 0;
        showProgress();

        // The arguments must follow the order AddressAPI.addAddress expects. isAdd tells it
        // whether this is a new address or an update of id.
        AddressAPI.addAddress(id, consignee, phone, address, longitude, latitude,
                provinceName, cityName, areaName, isDefaultAlert, provinceId, cityId, areaId, isAdd,
                new BaseUICallBack<BaseResponse>(BaseResponse.class) {
                    @Override
                    public void success(BaseResponse response) {
                        MyUtils.hideSoftInput(EditAddressActivity.this);
                        // Posting before finish lets AddressActivity reload its list.
                        RxBus.getDefault().post(new UpdateAddressBus());
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideProgress();
                    }
                });
    }

    private void delAddress() {
        showProgress();
        AddressAPI.delAddress(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                MyUtils.hideSoftInput(EditAddressActivity.this);
                RxBus.getDefault().post(new UpdateAddressBus());
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Makes this address the default. On a network failure or an API error the switch is forced
     * back off, and an API error also tells the list to reload.
     */
    private void isDefault() {
        showProgress();
        AddressAPI.setDefaultAddress(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // setChecked(true) on a switch that is already checked fires no change event, so
                // this does not call isDefault again.
                swAddressAlert.setChecked(true);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Unchecking here does not reach the server, because the listener acts only when
                // the switch turns on.
                swAddressAlert.setChecked(false);
            }

            @Override
            public void onAPIException(ApiException e) {
                super.onAPIException(e);
                RxBus.getDefault().post(new UpdateAddressBus());
                swAddressAlert.setChecked(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Builds the area popup and starts the cascade. The wheels are made non-looping and the
     * provinces are read from CityUtil. Their names are collected through applySchedulers, and on
     * completion the first province is selected and its cities are loaded.
     */
    private void selectAddress() {
        View view = getLayoutInflater().inflate(R.layout.pop_address_area, null);
        lv_provinces = (LoopView) view.findViewById(R.id.lv_provinces);
        lv_city = (LoopView) view.findViewById(R.id.lv_city);
        lv_area = (LoopView) view.findViewById(R.id.lv_area);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        lv_provinces.setNotLoop();
        lv_city.setNotLoop();
        lv_area.setNotLoop();

        popupWindow = MyUtils.initPopupWindow(this, view);
        provinceModels = CityUtil.getCurrentProvinceNames(this);

        Flowable.fromIterable(provinceModels)
                .compose(MyUtils.<Province>applySchedulers())
                .subscribe(new MySubscriber<Province>() {
                    private List<String> list = new ArrayList<>();

                    @Override
                    public void next(Province bean) {
                        list.add(bean.getProvince_name());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        lv_provinces.setItems(list);
                        lv_provinces.setInitPosition(0);
                        // Loads the cities of the first province. An empty province list would
                        // make get(0) throw.
                        updateProvince(provinceModels.get(0).getId() + "");
                    }
                });
        // The district wheel gets no listener; its selection is read only on confirm.
        lv_provinces.setListener(new LvListener(false));
        lv_city.setListener(new LvListener(true));
    }

    /**
     * Reloads the city wheel for a province id passed as text, then chains into updateCity for the
     * first city.
     */
    private void updateProvince(String type) {
        List<String> lists = new ArrayList<>();
        // Cleared before refilling so that positions in cityModels match the new city wheel.
        cityModels.clear();
        Flowable.fromIterable(CityUtil.getCurrentCityNames(this, type))
                .filter(bean -> {
                    lists.add(bean.getCity_name());
                    cityModels.add(bean);
                    return true;
                })
                .compose(MyUtils.<CityBean>applySchedulers())
                .subscribe(new MySubscriber<CityBean>() {
                    @Override
                    public void next(CityBean bean) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        lv_city.setItems(lists);
                        lv_city.setInitPosition(0);
                        // Cascades to the districts of the first city, matching the wheel that was
                        // just reset to position 0.
                        updateCity(cityModels.get(0).getId() + "");
                    }
                });
    }

    /**
     * Replaces areaModels with the districts of a city id, shows their names and selects the first
     * one.
     */
    private void updateCity(String type) {
        areaModels = CityUtil.getCityArea(this, type);
        Flowable.fromIterable(areaModels)
                .compose(MyUtils.<Area>applySchedulers())
                .subscribe(new MySubscriber<Area>() {
                    List<String> list = new ArrayList<>();

                    @Override
                    public void next(Area bean) {
                        list.add(bean.getArea_name());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        lv_area.setItems(list);
                        lv_area.setInitPosition(0);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reads the three selected positions and copies the names and ids into the fields that
            // addAddress sends. For example, wheels at positions 2, 0 and 3 give the third
            // province, the first city and the fourth district, separated by spaces.
            case R.id.tv_confirm:
                popupWindow.dismiss();
                String area = provinceModels.get(lv_provinces.getSelectedItem()).getProvince_name() + " "
                        + cityModels.get(lv_city.getSelectedItem()).getCity_name() + " "
                        + areaModels.get(lv_area.getSelectedItem()).getArea_name();


                provinceName = provinceModels.get(lv_provinces.getSelectedItem()).getProvince_name();
                cityName = cityModels.get(lv_city.getSelectedItem()).getCity_name();
                areaName = areaModels.get(lv_area.getSelectedItem()).getArea_name();
                provinceId = provinceModels.get(lv_provinces.getSelectedItem()).getId();
                cityId = cityModels.get(lv_city.getSelectedItem()).getId();
                areaId = areaModels.get(lv_area.getSelectedItem()).getId();


                etArea.setText(area);
                break;

            // Cancel keeps the earlier picks and the area text as they were.
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Drives the cascade from wheel selection. The province wheel reloads the cities, and through
     * them the districts; the city wheel reloads only the districts.
     */
    private class LvListener implements OnItemSelectedListener {

        private boolean isCity;

        public LvListener(boolean isCity) {
            this.isCity = isCity;
        }

        @Override
        public void onItemSelected(int index) {
            if (!isCity) {
                updateProvince(provinceModels.get(index).getId() + "");
            } else {
                updateCity(cityModels.get(index).getId() + "");
            }
        }

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_address_edit;
    }
}
