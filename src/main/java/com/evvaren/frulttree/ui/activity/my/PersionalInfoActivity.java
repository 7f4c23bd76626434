/*
 * Shows the signed-in user's profile (avatar, nickname, gender, phone) and sends any edits back to
 * the server. getUser_2 fills the views and the pending fields headImg, nickName and sex from the
 * User passed in the launching Intent. Later changes update the same fields from three sources:
 * RxBus events for the nickname and the uploaded avatar, and the gender wheel picker.
 * onActivityResult only starts the avatar upload, and the new avatar appears only when the
 * UpLoadBus event arrives. The confirm button sends all three pending values through
 * UserAPI.editUser and closes the screen on success.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.bus.NickNameBus;
import com.evvaren.frulttree.bus.UpLoadBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.UpLoadImageUtils;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PersionalInfoActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ShapeImageView ivImage;
    @BindView(R.id.tv_nickname)
    MyItemTextView tvNickname;
    @BindView(R.id.tv_sex)
    MyItemTextView tvSex;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_phone)
    MyItemTextView tvPhone;

    /**
     * Seeded from the intent's User in getUser_2 and read by the confirm click; stays null when no
     * User was passed.
     */
    private User user;
    /**
     * Pending gender sent by editUser: 1 stands for 男 and 0 for 女, the same mapping getUser_2
     * applies to getGender.
     */
    private int sex = 0;
    /**
     * Pending avatar key and nickname; both stay empty unless a User was passed or a bus event
     * arrives.
     */
    private String headImg = "",nickName = "";

    @Override
    public void initView() {
        setCenterTitle("个人设置");
        getUser_2();
    }

    @Override
    public void initData() {
        rxBus();
    }

    /**
     * 订阅昵称和头像
     */
    private void rxBus() {
        // Both handlers update views, so they observe on the main thread. Each Disposable goes
        // into compositeDisposable rather than being dropped, so it can be disposed together with
        // the activity's other work.
        Disposable dis = RxBus.getDefault().toFlowable(NickNameBus.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    // Storing the name means the next editUser call and the next NickNameActivity
                    // launch both use the new value, not the one from the intent.
                    nickName = bus.getNickname();
                    tvNickname.setMsg(bus.getNickname());
                });
        compositeDisposable.add(dis);

        Disposable dis2 = RxBus.getDefault().toFlowable(UpLoadBus.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    // The key carried by the upload event becomes headImg, so editUser sends that
                    // key rather than the local photo path.
                    headImg = bus.getKey();
                    GlideUtils.loadCricle(PersionalInfoActivity.this, ivImage, headImg);
                });
        compositeDisposable.add(dis2);
    }

    @OnClick({R.id.iv_image, R.id.tv_nickname, R.id.tv_sex, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                //上传图片
                MyUtils.startPhotoPicker(this, 9, 100);
                break;
            case R.id.tv_nickname:
                // Passes the current pending name so the edit screen starts from it; this class
                // receives nickname changes only through the NickNameBus subscription.
                openActivity(NickNameActivity.class, nickName);
                break;
            case R.id.tv_sex:
                showSex();
                break;
            case R.id.tv_confirm:
                editUser();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 100 that carries data is handled, and only the first
        // selected path is uploaded. No field changes here; headImg changes only when the
        // UpLoadBus handler runs.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            final ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            UpLoadImageUtils.uploadImage(PersionalInfoActivity.this, paths.get(0));
        }
    }

    /**
     * A new two-item wheel picker is built on every tap; only the pick listener changes state.
     */
    private void showSex() {
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanLoop(false);// 禁用循环
        picker.setLineVisible(true);//显示上下两条横线
        picker.setShadowVisible(true);// 设置阴影是否可见
        picker.setTextSize(18);
        picker.setSelectedIndex(1);
        picker.setWheelModeEnable(true);
        picker.setLabel(null);
        // 设置等比例修改权重值
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//选中的颜色
        picker.setUnSelectedTextColor(0xFF999999);//未选中的颜色
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Example: picking index 0 (男) sets sex to 1 and shows 男, and picking index 1 (女)
                // sets sex to 0 and shows 女, so the label and the value sent always match.
                if (list.get(index).equals("男")) {
                    sex = 1;
                } else {
                    sex = 0;
                }
                if (sex == 0) {
                    tvSex.setMsg("女");
                } else {
                    tvSex.setMsg("男");
                }
            }
        });
        picker.show();
    }

    @Override
    public void getUser_2() {
        // With no User in the intent, the views keep their layout text and the pending fields keep
        // their defaults: sex 0 and an empty avatar and nickname.
        user = getIntent().getParcelableExtra("");
        if (user != null) {
            tvNickname.setMsg(user.getNickName());
            tvSex.setMsg(user.getGender() == 0 ? "女" : "男");
            tvPhone.setMsg(user.getPhone());
            sex = user.getGender();
            headImg = user.getHeadImg();
            nickName = user.getNickName();
            GlideUtils.loadCricle(PersionalInfoActivity.this, ivImage, user.getHeadImg());
        }
    }

    /**
     * 修改用户信息
     */
    private void editUser() {
        // All three values are sent even when unchanged, with sex turned into a string such as
        // "1". The screen closes only in success; any other outcome is left to BaseUICallBack.
        UserAPI.editUser(headImg, nickName, "" + sex, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse bean) {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info;
    }
}
