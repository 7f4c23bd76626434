/*
 * Uploads local image files through the object storage client from App.getOss() and reports the
 * stored keys over RxBus. Each upload gets a key built from the current time and a random number,
 * is stored under the image/ prefix, and runs asynchronously. Results are moved to the activity's
 * UI thread before the progress indicator is hidden and UpLoadBus is posted for a single file, or
 * UpLoadsBus for a batch.
 */
package com.evvaren.frulttree.utils;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evvaren.frulttree.App;
import com.evvaren.frulttree.bus.UpLoadBus;
import com.evvaren.frulttree.bus.UpLoadsBus;

import java.util.ArrayList;
import java.util.List;

public class UpLoadImageUtils {
    /**
     * 默认根存储路径
     */
    public final static String DEFAULT_PAHT_ROOT = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/frult/";

    public final static String DEFUALT_IMAGE_SAVE_PATH = DEFAULT_PAHT_ROOT + "Images/";//app处理的图片默认存储路径


    public static void uploadImage(Activity activity, String file) {
        LoadingUtils.showProgress(activity);
        // The key is the millisecond time followed by a random integer from 0 to 999999, e.g. time
        // 1234567890123 with random 0.5 gives 1234567890123500000.png; uploads started in the same
        // millisecond depend on the random part to differ.
        String key = String.valueOf(System.currentTimeMillis())
                + (int) (Math.random() * 1000000) + ".png";

        // 构造上传请求
        String objectKey = "image/" + key;
        PutObjectRequest put = new PutObjectRequest("fruittree", objectKey, file);
        // 进度回调
        put.setProgressCallback((request, currentSize, totalSize) ->
        {
        });

        // 异步上传，您可以获得上传进度以及上传结果的通知
        App.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                activity.runOnUiThread(() -> {
                    LoadingUtils.hideProgress();
                    // The bus event carries the bare key, without the image/ prefix used for the
                    // stored object.
                    RxBus.getDefault().post(new UpLoadBus(key));
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // On failure only the progress indicator is hidden; no bus event is posted, so
                // listeners hear nothing.
                activity.runOnUiThread(() -> LoadingUtils.hideProgress());
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
    }

    /**
     * 批量上传图片
     *
     * @param files
     */
    public static void uploadImages(Activity activity, List<String> files) {
        // image is shared by every callback of this batch and is only touched on the UI thread. An
        // empty files list starts nothing and posts nothing.
        List<String> image = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // showProgress is called once per file; hideProgress runs on any failure or once every
            // key has arrived.
            LoadingUtils.showProgress(activity);
            String key = String.valueOf(System.currentTimeMillis())
                    + (int) (Math.random() * 1000000) + ".png";

            // 构造上传请求
            String objectKey = "image/" + key;
            Log.e("x_log", "key:" + key);
            PutObjectRequest put = new PutObjectRequest("fruittree", objectKey, files.get(i));
            // 进度回调
            put.setProgressCallback((request, currentSize, totalSize) ->
            {
            });

            // 异步上传，您可以获得上传进度以及上传结果的通知
            App.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.e("x_log", "key:" + key);
                    activity.runOnUiThread(() -> {
                        // Keys are collected in completion order, not in the order of the input files;
                        // added on the main thread so that only the last one sees every key and posts.
                        image.add(key);
                        if (files.size() == image.size()) {
                            LoadingUtils.hideProgress();
                            RxBus.getDefault().post(new UpLoadsBus(image));
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    // A failed file never adds its key, so image can no longer reach files.size()
                    // and UpLoadsBus is not posted for this batch.
                    activity.runOnUiThread(() -> LoadingUtils.hideProgress());
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                }
            });
        }
    }
}
