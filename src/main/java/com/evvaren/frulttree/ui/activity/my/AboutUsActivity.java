/*
 * Shows the about screen with a fixed version label and three clickable rows. One row checks for
 * updates, and the other two open the user agreement or the privacy agreement in H5Activity. The
 * update check asks UserAPI for the latest version, and it toasts that the app is current when no
 * version comes back or its code is not above a fixed threshold.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.bean.H5;
import com.evvaren.frulttree.bean.user.Version;
import com.evvaren.frulttree.bean.user.VersionResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.H5Activity;
import com.evvaren.frulttree.widget.MyItemTextView;

/**
 * @Desc : 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.tv_version)
    MyItemTextView tvVersion;
    @BindView(R.id.tv_agreement)
    MyItemTextView tvAgreement;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setCenterTitle("关于我们");
    }

    @Override
    public void initData() {
        // The label is a literal string and is separate from the number compared in update, so
        // changing one does not change the other.
        tvVersion.setMsg("v1.0.7");
    }

    @OnClick({R.id.tv_version, R.id.tv_agreement,R.id.tv_provite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version:
                update();
                break;
            case R.id.tv_agreement:
                // Both agreement pages are given to H5 as a title plus a URL made from
                // BaseUrl.BASE_URL and a fixed path.
                openActivity(H5Activity.class, new H5("用户协议", BaseUrl.BASE_URL + "dictionary/agreement"));
                break;
            case R.id.tv_provite:
                openActivity(H5Activity.class, new H5("隐私协议", BaseUrl.BASE_URL + "frulttree/privacy_agreement.html"));
                break;
        }
    }

    private void update() {
        UserAPI.update(new BaseUICallBack<VersionResponse>(VersionResponse.class) {
            @Override
            public void success(VersionResponse response) {
                if (response.getData()==null){
                    mToast("当前版本为最新版本");
                    return;
                }
                Version data = response.getData();
                // The server's version code is compared with the fixed value 8. A code of 8
                // returns here with the up-to-date toast, while 9 goes on to the status check.
                if (data.getCode()<=8){
                    mToast("当前版本为最新版本");
                    return;
                }
                if (data.getStatus()!=0){
                    if (data.getStatus()==1){
                    }
                }
            }
        });
    }
}
