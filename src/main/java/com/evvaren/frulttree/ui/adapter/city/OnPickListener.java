/*
 * Callbacks that report a picked City with its position, or a request to locate.
 */
package com.evvaren.frulttree.ui.adapter.city;

import com.evvaren.frulttree.bean.city.City;

public interface OnPickListener {
    void onPick(int position, City city);

    void onLocate();
}
