/*
 * Manages a photo grid capped at number images, where a trailing empty string stands for an add
 * tile shown while room remains. When number is positive the constructor starts with just that
 * tile. addAllData removes the tile, appends the new URLs and puts the tile back if the cap is not
 * reached. delete removes one entry and may restore the tile, and getView draws tile or photo and
 * calls autoHideShowAdd each time. Callers get tile taps through OnClickAddListener and read
 * photos via getDataList or getPhotoCount.
 */
package com.evvaren.frulttree.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.SimpleBaseAdapter;
import com.evvaren.frulttree.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPhotosAdapter extends SimpleBaseAdapter<String> {

    private int number;
    private boolean isAdd = true;
    /**
     * Records that delete already restored the tile after the grid was full; addAllData clears it
     * once the list size equals number.
     */
    private boolean isDelete = false;
    private OnClickAddListener onClickAddListener;

    public AddPhotosAdapter(Context context, int number, OnClickAddListener onClickAddListener) {
        super(new ArrayList<>(), context);
        this.number = number;
        this.onClickAddListener = onClickAddListener;
        showAdd();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_grid_photo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String url = mList.get(position);
        if (TextUtils.isEmpty(url) && isAdd) {
            holder.imgDelete.setVisibility(View.GONE);
            // Add tile: delete hidden, and R.mipmap.jiajia passed to GlideUtils.load with the
            // empty URL.
            GlideUtils.load(context, holder.imgPhoto, url, R.mipmap.jiajia);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            GlideUtils.load(context, holder.imgPhoto, url);
        }
        autoHideShowAdd();
        holder.imgDelete.setOnClickListener((view) -> {
            delete(position);
        });
        holder.imgPhoto.setOnClickListener((view) -> {
            // Only an entry with an empty URL forwards the tap; taps on real photos do nothing
            // here.
            if (TextUtils.isEmpty(url)) {
                onClickAddListener.onClickAdd(position);
            }
        });
        return convertView;
    }

    private void delete(int position) {
        mList.remove(position);
        // The tile returns only when the grid was full without one. With number 4 and a, b, c, d,
        // deleting one leaves size 3 with isAdd false, so an empty entry is appended. If a tile is
        // present, isAdd is true and nothing is added.
        if (mList.size() == number - 1 && !isDelete && !isAdd) {
            isDelete = true;
            mList.add("");
            isAdd = true;
        }
        notifyDataSetChanged();
    }

    public int getPhotoCount() {
        // When isAdd flags a tile, it is subtracted from getCount.
        return isAdd ? getCount() - 1 : getCount();
    }

    public void addAllData(List<String> images) {
        // With number 4 and a, b plus tile, adding c and d removes the tile and gives a, b, c, d.
        // showAdd then finds no room, so isAdd stays false.
        if (isAdd) {
            HideAdd();
        }
        mList.addAll(images);
        if (mList.size() == number) {
            isDelete = false;
        }
        showAdd();
        notifyDataSetChanged();
    }

    public void showAdd() {
        if (mList.size() < number) {
            mList.add("");
            isAdd = true;
            notifyDataSetChanged();
        }
    }

    public void HideAdd() {
        // Assumes a non-empty list; the last entry is removed only if it is the empty tile.
        int lastP = mList.size() - 1;
        if (TextUtils.isEmpty(mList.get(lastP))) {
            mList.remove(lastP);
            isAdd = false;
            notifyDataSetChanged();
        }
    }

    public void autoHideShowAdd() {
        int lastP = mList.size() - 1;
        // Drops a trailing tile once the list is one longer than number; otherwise asks showAdd
        // for a tile if none is flagged.
        if ((lastP == number) && TextUtils.isEmpty(mList.get(lastP))) {
            mList.remove(lastP);
            isAdd = false;
            isDelete = false;
            notifyDataSetChanged();
        } else if (!isAdd) {
            showAdd();
        }
    }

    /**
     * Returns a fresh list of non-empty URLs; the adapter's own list is left unchanged.
     */
    public List<String> getDataList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (!TextUtils.isEmpty(mList.get(i))) {
                list.add(mList.get(i));
            }
        }
        return list;
    }

    class ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickAddListener {
        void onClickAdd(int position);
    }
}
