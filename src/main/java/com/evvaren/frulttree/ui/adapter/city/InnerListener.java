/*
 * Two callbacks: one passes a position with a City, the other asks to locate.
 */
package com.evvaren.frulttree.ui.adapter.city;

import com.evvaren.frulttree.bean.city.City;

public interface InnerListener {
    void dismiss(int position, City data);

    void locate();
}
