// Stands in for the base library's BaseAdapterOnClick (row tap callback of its lists and popups).
package com.brarefen.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object object);
}
