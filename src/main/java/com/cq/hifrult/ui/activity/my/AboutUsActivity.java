/*
 * About screen with a version row and an agreement row. Tapping the version row asks UserAPI for
 * the latest release, and tapping the agreement row opens WebsActivity. The reply leads to one of
 * three outcomes: a toast saying the app is current, an optional update dialog, or an alert whose
 * only button is update. Either update choice hands the Version to DownloadUtil to install.
 */
package com.cq.hifrult.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.user.Version;
import com.cq.hifrult.bean.user.VersionResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.WebsActivity;
import com.cq.hifrult.utils.DownloadUtil;
import com.cq.hifrult.widget.ConfirmDialog;
import com.cq.hifrult.widget.MyItemTextView;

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
    public void initView() {
        setCenterTitle("关于我们");
    }

    @Override
    public void initData() {

        // The version text shown here is a fixed literal that is not read from the build, and it
        // is separate from the number compared in update.
        tvVersion.setMsg("v1.0.4");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @OnClick({R.id.tv_version, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version:
                update();
                break;
            case R.id.tv_agreement:
                openActivity(WebsActivity.class);
                break;
        }
    }

    private void update() {
        UserAPI.update(
                new BaseUICallBack<VersionResponse>(VersionResponse.class) {
                    @Override
                    public void success(VersionResponse response) {
                        // A reply with no data body is treated the same as having no newer
                        // version.
                        if (response.getData() == null) {
                            mToast("当前版本为最新版本");
                            return;
                        }
                        Version version = response.getData();
                        // 5 is the version code of this build
                        if (version.getCode() <= 5) {
                            mToast("当前版本为最新版本");
                            return;
                        }
                        // Reaching this point means the server code is above 5, for example 6.
                        // Status 0 shows a two-button dialog and passes null as the left-button
                        // listener. Status 1 shows an alert with only the update button. Any other
                        // status shows nothing.
                        if (version.getStatus() == 0) {
                            ConfirmDialog.showDialog(AboutUsActivity.this, "检测更新", version.getContent(), "暂不", "立即更新", null, new ConfirmDialog.OnRightListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    // installApk receives the whole Version object, so whatever
                                    // download details it needs come from the server reply.
                                    DownloadUtil.get().installApk(AboutUsActivity.this, version);
                                }
                            });
                        } else if (version.getStatus() == 1) {
                            ConfirmDialog.showAlert(AboutUsActivity.this, "检测更新", version.getContent(), "立即更新", new ConfirmDialog.OnRightListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {
                                    DownloadUtil.get().installApk(AboutUsActivity.this, version);
                                }
                            });
                        }
                    }
                });
    }
}
