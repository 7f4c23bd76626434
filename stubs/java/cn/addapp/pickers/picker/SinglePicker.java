// Stand-in for AndroidPicker's SinglePicker: shows the items as a single-choice list in a dialog (the selected index checked) and reports the tapped index and item to the listener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    private String label;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /** Text after each item, none when null. */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    // The wheel's look: a plain list has no wheel, lines, shadow or weights to set.
    public void setCanLoop(boolean canLoop) {
    }

    public void setLineVisible(boolean lineVisible) {
    }

    public void setShadowVisible(boolean shadowVisible) {
    }

    public void setTextSize(int textSize) {
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    public void setWeightEnable(boolean weightEnable) {
    }

    public void setWeightWidth(float weightWidth) {
    }

    public void setSelectedTextColor(int selectedTextColor) {
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
    }

    /**
     * Unlike AndroidPicker, whose SinglePicker shows a wheel with confirm and cancel buttons and
     * reports the choice on confirm, this dialog reports an item as soon as it is tapped.
     */
    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label == null ? String.valueOf(items.get(i)) : items.get(i) + label;
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, selectedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    if (onItemPickListener != null) {
                        onItemPickListener.onItemPicked(which, items.get(which));
                    }
                })
                .show();
    }
}
