// Stands in for the base library's SingleSelectedPop (a popup list to pick one entry).
package com.brarefen.common.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.brarefen.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.brarefen.common.entitys.SingleSelectedEntity;

import java.util.List;

/**
 * Shows the entries' names under the anchor; a tapped row closes the popup and calls back with
 * its entity.
 */
public class SingleSelectedPop {

    private final Context mContext;

    public SingleSelectedPop(Context context) {
        mContext = context;
    }

    public void showPop(View anchor, List<SingleSelectedEntity> list, SingleSelectedEntity selected, BaseAdapterOnClick onClick) {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        int padding = ConvertUtils.dp2px(16);
        for (int i = 0; i < list.size(); i++) {
            SingleSelectedEntity entity = list.get(i);
            TextView row = new TextView(mContext);
            row.setText(entity.getName());
            row.setTextColor(Color.BLACK);
            row.setTextSize(16);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            int position = i;
            row.setOnClickListener(v -> {
                pop.dismiss();
                onClick.baseOnClick(v, position, entity);
            });
            content.addView(row);
        }
        pop.showAsDropDown(anchor);
    }
}
