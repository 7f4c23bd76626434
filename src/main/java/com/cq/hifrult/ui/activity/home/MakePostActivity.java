/*
 * Lets the user write a forum post with a title, content, a cover image and up to nine photos,
 * then submits it through ForumAPI.addWish. Photo paths chosen in the picker are passed to
 * UpLoadImageUtils in onActivityResult. The activity listens on RxBus for UpLoadsBus events, which
 * fill the photo grid, and UpLoadBus events, which set the cover. The cover follows its own chain:
 * picker request 200, then a crop with request 300, then the cropped file is passed on. publish()
 * reads the adapter's photo list and the logo field that these events fill.
 */
package com.cq.hifrult.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.ForumAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bus.UpLoadBus;
import com.cq.hifrult.bus.UpLoadsBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.AddPhotoAdapter;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.utils.UpLoadImageUtils;
import com.cq.hifrult.widget.ShapeImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class MakePostActivity extends BaseActivity implements AddPhotoAdapter.OnClickAddListener {
    @BindView(R.id.et_post_content)
    EditText etPostContent;
    private AddPhotoAdapter addPhotosAdapter;
    @BindView(R.id.tv_post_count)
    TextView tvPostCount;
    @BindView(R.id.gv_post_img)
    GridView gvPostImg;
    private List<String> photo;
    @BindView(R.id.iv_upload_logo)
    ShapeImageView ivUploadLogo;
    /**
     * Target file of the crop; crop() sets it before launching the crop screen, and request 300
     * reads it, so it stays null until a crop has started.
     */
    private File cropImagePath;
    @BindView(R.id.et_post_title)
    EditText etPostTitle;
    /**
     * Cover key from the latest UpLoadBus event; publish() refuses to send while it is empty.
     */
    private String logo;

    @Override
    public void initView() {
        MyUtils.pull(getRootView(), this);
        setCenterTitle("发布论坛");
        showImageLeft(R.mipmap.close_post, (view) -> finish());
        showRightText("发布", (view) -> publish());
        // 9 is the photo limit, and onClickAdd uses the same number to size each picker request.
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvPostImg.setAdapter(addPhotosAdapter);

        //接收上传的图片
        Disposable disposable = RxBus.getDefault().toFlowable(UpLoadsBus.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
                    // Replaces the list rather than appending, so photo holds only the latest
                    // batch; the adapter gets every batch added, and publish() sends its photos.
                    photo = bus.getKey();
                    addPhotosAdapter.addAllData(bus.getKey());
                    addPhotosAdapter.notifyDataSetChanged();
                });
        // Kept in compositeDisposable so the subscription can be disposed together with the
        // activity's other ones.
        compositeDisposable.add(disposable);

        Disposable disposable1 = RxBus.getDefault().toFlowable(UpLoadBus.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
                    // Each event overwrites logo, so the last cover received is the one published.
                    logo = bus.getKey();
                    GlideUtils.load(this, ivUploadLogo, logo);
                });
        compositeDisposable.add(disposable1);
    }

    @Override
    public void initData() {
        etPostContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters of the whole text, so "abc" shows "3/200字"; this only displays
                // the count and does not cut the text at 200.
                tvPostCount.setText((s.toString().length()) + "/200字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Asks for one photo under request code 200, which onActivityResult routes into crop().
        ivUploadLogo.setOnClickListener(view -> MyUtils.startPhotoPicker(this, 1, 200));
    }

    /**
     * Checks title, then content, then cover; the first one that is empty shows its toast and
     * stops. Photos are not required.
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
        // The photos sent are the adapter's current list, joined into one string by
        // MyUtils.getStringSplitValue.
        String stringSplitValue = MyUtils.getStringSplitValue(addPhotosAdapter.getDataList());
        // The progress shown here is hidden again in onFinish.
        showProgress();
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
                hideProgress();
            }
        });
    }

    @Override
    public void onClickAdd(int position) {
        // Requests only the remaining slots. For example, with 3 photos already added, the picker
        // allows 9 - 3 = 6 more, under request code 100.
        MyUtils.startPhotoPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled crop, is ignored, so logo and the
        // photo grid stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        List<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        UpLoadImageUtils.loadImages(this, paths);
                    }
                    break;
                case 200:
                    if (data != null) {
                        List<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // Only the first path is used, because the cover picker was opened for a
                        // single photo.
                        crop(Uri.fromFile(new File(paths.get(0))));
                    }
                    break;
                case 300:
                    // No intent data is needed here: the crop writes its output to cropImagePath
                    // through EXTRA_OUTPUT, and the file is read from there.
                    UpLoadImageUtils.loadImage(this, cropImagePath.getAbsolutePath());
                    break;


            }
        }
    }

    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uriForFile = FileProvider.getUriForFile(getApplicationContext(), "com.cq.hifrult.provider", new File(uri.getEncodedPath()));
            intent.setDataAndType(uriForFile, "image/*");
            grantUriPermission(this, intent, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 200);
        intent.putExtra("aspectY", 130);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 130);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        // A timestamp file name gives each crop a new file in the "images" cache directory.
        cropImagePath = new File(MyUtils.getDiskCacheDir(this, "images"), System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uriFile = FileProvider.getUriForFile(getApplicationContext(), "com.cq.hifrult.provider", cropImagePath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile);
            grantUriPermission(this, intent, uriFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropImagePath));
        }
        startActivityForResult(intent, 300);
    }

    /**
     * Grants read and write access on uri to every package whose activity can handle the intent
     * (MATCH_DEFAULT_ONLY); if no activity matches, nothing is granted.
     */
    public void grantUriPermission(Context context, Intent intent, Uri uri) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_make_post;
    }
}
