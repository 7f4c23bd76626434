/*
 * Shows a list of images full screen in a ViewPager, with a row of indicator dots and a button
 * that saves the current image to the device gallery. initData reads the start position and the
 * image strings from the intent and hands the list to the inner ImageAdapter, which inflates one
 * page per entry. It then selects the start page and builds one indicator view per image. The page
 * listener keeps the indicator at the current index selected and clears the rest. save loads the
 * current image as a Bitmap with Glide, inserts it into MediaStore and, only if that succeeds,
 * connects a MediaScannerConnection whose connect callback shows the toast.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class BigImagePagerActivity extends BaseActivity {


    /**
     * Intent extra keys. The position has to be put as a String extra, since initData reads it
     * with getStringExtra.
     */
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMGURLS = "imgurls";
    @BindView(R.id.iv_big_back)
    ImageView ivBigBack;
    @BindView(R.id.tv_big_save)
    TextView tvBigSave;
    @BindView(R.id.guideGroup)
    LinearLayout guideGroup;
    @BindView(R.id.pager)
    ViewPager viewPager;

    /**
     * One indicator view per image, in the same order as imgUrls; addGuideView fills it and the
     * page listener toggles selection by index.
     */
    private List<View> guideViewList = new ArrayList<>();

    /**
     * Index of the page shown first, taken from the intent; imgUrls is also read by save to find
     * the current page's image.
     */
    int startPos;
    ArrayList<String> imgUrls;

    @Override
    public void initView() {
        // Black status bar with light icons (statusBarDarkFont(false)) and no title bar.
        hideTitleBar();
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).init();
    }

    /**
     * The adapter is set before setCurrentItem so the start page exists; a missing or non-numeric
     * position extra makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void initData() {

        // Both callers pass the start position as a String.
        startPos = Integer.valueOf(getIntent().getStringExtra(INTENT_POSITION));
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        ImageAdapter imageAdapter = new ImageAdapter(BigImagePagerActivity.this);
        imageAdapter.setDatas(imgUrls);
        viewPager.setAdapter(imageAdapter);
        // Any onPageSelected fired by setCurrentItem below runs while guideViewList is still
        // empty, which is why addGuideView sets the first selection itself from startPos.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the indicator whose index equals the new page; for example moving
                // to page 2 of 4 selects dot 2 and clears dots 0, 1 and 3.
                for (int i = 0; i < guideViewList.size(); i++) {
                    guideViewList.get(i).setSelected( i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(startPos);
        addGuideView(guideGroup, startPos, imgUrls);
    }

    private void addGuideView(LinearLayout guideGroup, int startPos, ArrayList<String> bannerImages) {
        // A null or empty list adds no indicators; the list is cleared before refilling so its
        // indices match the new images.
        if (bannerImages != null && bannerImages.size() > 0) {
            guideViewList.clear();
            for (int i = 0; i < bannerImages.size(); i++) {
                View guideView = new View(this);
                guideView.setBackgroundResource(R.drawable.selector_guide_bg);
                guideView.setSelected(i == startPos);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.gudieview_width),
                        getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));
                // setMargins takes pixels, so each dot gets a 10 px left gap.
                params.setMargins(10, 0, 0, 0);
                guideGroup.addView(guideView, params);
                guideViewList.add(guideView);
            }
        }
    }

    @Override
    @OnClick({R.id.iv_big_back, R.id.tv_big_save})
    public void onClick(View view) {
        // Back finishes the activity; save stores the image of the page showing at the time of the
        // tap.
        switch (view.getId()) {
            case R.id.iv_big_back:
                finish();
                break;
            case R.id.tv_big_save:
                save();
                break;
        }
    }

    /**
     * Created anew on each successful save and kept as a field while it connects.
     */
    MediaScannerConnection msc;

    private void save() {
        // Reads the pager's current item, not startPos, so the page the user swiped to is saved.
        int idx = viewPager.getCurrentItem();
        // The prefix is joined to the list entry as-is, so entries have to be paths relative to
        // it.
        String url = "http://oss.example/image/" + imgUrls.get(idx);
        // Glide delivers the decoded bitmap asynchronously, so the insert and the toast happen
        // later, in onResourceReady.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Glide decodes the image to a bitmap, so animated images are saved as one frame.
                if (MediaStore.Images.Media.insertImage(getContentResolver(), resource, "", "") == null) {
                    // Reached when insertImage returned null, meaning the store failed; no scanner
                    // connection is made and no toast is shown.
                    return;
                }
                // The toast is shown once the scanner connects, after the insert above succeeded.
                msc = new MediaScannerConnection(BigImagePagerActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {
                        mToast("保存成功！");
                    }

                    @Override
                    public void onScanCompleted(String s, Uri uri) {

                    }
                });
                msc.connect();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.act_image_pager;
    }

    /**
     * Pager adapter with one page per entry in datas; each page is an inflated item_pager_image
     * layout whose ImageView is filled by GlideUtils.load.
     */
    private class ImageAdapter extends PagerAdapter {
        private Context context;
        private List<String> datas = new ArrayList<>();
        private LayoutInflater inflater;

        public ImageAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * @param datas 传进来的图片的URL列表
         */
        public void setDatas(List<String> datas) {
            // A null argument keeps the current list, which starts empty; a non-null list is
            // stored by reference.
            if (datas != null)
                this.datas = datas;
        }

        @Override
        public int getCount() {
            // datas starts non-null and setDatas refuses null, so this check is defensive.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without attaching so it can be added to the container explicitly below.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
            if (imageLayout != null) {
                ImageView imageView = (ImageView) imageLayout
                        .findViewById(R.id.image);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                String data = datas.get(position);
                GlideUtils.load(BigImagePagerActivity.this, imageView, data);
                container.addView(imageLayout, 0);
            }
            // The page view itself is the key object; isViewFromObject compares against it and
            // destroyItem removes it.
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * No adapter state is saved or restored, so pages are rebuilt from datas after recreation.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }
}
