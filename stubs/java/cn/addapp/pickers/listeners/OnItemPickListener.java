// Stand-in for AndroidPicker's OnItemPickListener: told the index and item the user picked.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
