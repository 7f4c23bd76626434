/*
 * Callback with two hooks: a locate request, and a dismiss that carries a position and a City.
 */
package com.cq.hifrult.ui.adapter.city;

import com.cq.hifrult.bean.city.City;

public interface InnerListener {
   void locate();

    void dismiss(int position, City data);
}
