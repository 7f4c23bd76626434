/*
 * Lets the user write a forum post with a title, body text, one cropped cover image and up to nine
 * extra photos, then sends it with ForumAPI.addWish. Extra photos are picked with request code 100
 * and the cover with 200; onActivityResult passes the extra photo paths to UpLoadImageUtils, but
 * first sends the cover through the system crop screen, which returns as request 300. Two RxBus
 * subscriptions set up in initView fill the photo grid (UpLoadsBus) and the cover value logo
 * (UpLoadBus). publish() reads logo and the grid adapter's list. cropImagePath links crop() to the
 * 300 result and is kept in the saved-instance bundle.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.ForumAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bus.UpLoadBus;
import com.evvaren.frulttree.bus.UpLoadsBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.AddPhotoAdapter;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.UpLoadImageUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to AddPhotoAdapter as its OnClickAddListener, so onClickAdd below is the adapter's
 * callback for adding photos.
 */
public class MakePostActivity extends BaseActivity implements AddPhotoAdapter.OnClickAddListener {

    @BindView(R.id.et_post_content)
    EditText etPostContent;
    @BindView(R.id.tv_post_count)
    TextView tvPostCount;
    @BindView(R.id.gv_post_img)
    GridView gvPostImg;
    @BindView(R.id.iv_upload_logo)
    ShapeImageView ivUploadLogo;
    @BindView(R.id.et_post_title)
    EditText etPostTitle;
    private AddPhotoAdapter addPhotosAdapter;
    /**
     * Cover value from the latest UpLoadBus event; null until one arrives, which makes publish()
     * stop at the cover check.
     */
    private String logo;
    /**
     * File the crop screen writes into. crop() sets it just before launching, and request 300
     * reads it back, so it must survive the activity being recreated in between.
     */
    private File cropImagePath;

    @Override
    protected int getLayout() {
        return R.layout.activity_make_post;
    }

    @Override
    public void initView() {
        MyUtils.pull(getRootView(), this);
        setCenterTitle("发布论坛");
        showImageLeft(R.mipmap.close_post, view -> finish());
        showRightText("发布", view -> {
            publish();
        });

        // The limit of 9 here matches the 9 - getPhotoCount() in onClickAdd.
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvPostImg.setAdapter(addPhotosAdapter);

        // The picked photos arrive later as an UpLoadsBus event.
        // The subscription is added to compositeDisposable so it is tied to this screen.
        Disposable disposable = RxBus.getDefault().toFlowable(UpLoadsBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    // The adapter gets addAllData; publish() sends the adapter's photos, so every
                    // pick (less the deleted ones) is posted.
                    addPhotosAdapter.addAllData(bus.getKey());
                    addPhotosAdapter.notifyDataSetChanged();
                });
        compositeDisposable.add(disposable);

        // Each UpLoadBus event replaces the cover, so the latest one wins and is shown in
        // ivUploadLogo.
        Disposable subscribe = RxBus.getDefault().toFlowable(UpLoadBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    logo = bus.getKey();
                    GlideUtils.load(this, ivUploadLogo, logo);
                });
        compositeDisposable.add(subscribe);

    }

    @Override
    public void initData() {
        etPostContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full text length against 200, e.g. typing "abc" gives "3/200字".
                tvPostCount.setText(s.toString().length() + "/200字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivUploadLogo.setOnClickListener(v -> {
            // Cover pick with request 200 and a limit of one photo; onActivityResult sends that
            // photo to crop().
            MyUtils.startPhotoPicker(this, 1, 200);
        });


    }

    /**
     * Checks title, then content, then cover, and stops at the first one that is empty. Photos are
     * optional.
     */
    private void publish() {
        String content = etPostContent.getText().toString();
        String title = etPostTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            mToast("请输入您要发布的标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            mToast("请输入您要发布的内容");
            return;
        }
        if (TextUtils.isEmpty(logo)) {
            mToast("请上传封面图");
            return;
        }
        // Joins the adapter's photo list into the single string the request takes.
        String stringSplitValue = MyUtils.getStringSplitValue(addPhotosAdapter.getDataList());

        showProgress();
        // success shows a toast, hides the keyboard and closes the screen.
        ForumAPI.addWish(title, logo, content, stringSplitValue, 0, 0, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("发布成功！");
                MyUtils.hideSoftInput(MakePostActivity.this);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideProgress is in onFinish rather than success, pairing with showProgress
                // above.
                hideProgress();
            }
        });


    }

    @Override
    public void onClickAdd(int position) {
        // Asks only for the free slots: with 3 photos already in the grid, the picker allows 9 - 3
        // = 6.
        MyUtils.startPhotoPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop does nothing. For pick results, data is checked because an OK
        // result can still carry none.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        UpLoadImageUtils.uploadImages(this, data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    }
                    break;
                case 200:
                    if (data != null) {
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // Uses only the first path; the cover picker was opened with a limit of
                        // one.
                        crop(Uri.fromFile(new File(photos.get(0))));
                    }
                    break;
                case 300:
                    // cropImagePath was set by crop() before the crop screen opened, or restored
                    // by onRestoreInstanceState if the activity was recreated meanwhile.
                    UpLoadImageUtils.uploadImage(this, cropImagePath.getAbsolutePath());

                    break;
            }
        }
    }

    //裁剪图片
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本是7.0及以上

            Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "com.cq.hifrult.provider",
                    new File(uri.getPath()));
            intent.setDataAndType(photoURI, "image/*");
            grantUriPermission(this, intent, uri);

            //增加读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            //7.0之前

            intent.setDataAndType(uri, "image/*");
        }

        intent.putExtra("crop", "true");
        // Ratio 200:130 with output 200x130 pixels, so the crop comes back at exactly that size
        // and shape.
        intent.putExtra("aspectX", 200);
        intent.putExtra("aspectY", 130);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 130);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        // A timestamped name in the cache's images folder gives each crop a fresh file.
        cropImagePath = new File(MyUtils.getDiskCacheDir(this, "images"), System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本是7.0及以上
            Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), "com.cq.hifrult.provider", cropImagePath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            grantUriPermission(this, intent, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            //7.0之前
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropImagePath));
        }

        // The result returns to onActivityResult as request 300.
        startActivityForResult(intent, 300);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once crop() has run; onRestoreInstanceState rebuilds the File from this path.
        if (cropImagePath != null) {
            outState.putString("cropImagePath", cropImagePath.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("cropImagePath");
        if (path != null) {
            cropImagePath = new File(path);
        }
    }

    /**
     * Looks up every activity that matches the intent by default and grants each one's package
     * read and write access to uri, in addition to the flags set on the intent.
     */
    public void grantUriPermission(Context context, Intent intent, Uri uri) {
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }


}
