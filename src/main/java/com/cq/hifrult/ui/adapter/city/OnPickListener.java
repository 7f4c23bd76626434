/*
 * Listener reporting a City picked at a position, or a locate request.
 */
package com.cq.hifrult.ui.adapter.city;

import com.cq.hifrult.bean.city.City;

public interface OnPickListener {
    void onPick(int position, City city);
    void onLocate();
}
