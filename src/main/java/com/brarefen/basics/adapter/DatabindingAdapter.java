package com.brarefen.basics.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Binding adapters called by the hand-kept *BindingImpl classes. Sizes are in dp.
 */
public class DatabindingAdapter {

    public static class DrawableBindingAdapter {

        /** Sizes the left drawable the layout gave, w by h dp. */
        public static void drawableLeft(TextView textView, int w, int h) {
            Drawable[] drawables = textView.getCompoundDrawables();
            drawables[0].setBounds(0, 0, ConvertUtils.dp2px(w), ConvertUtils.dp2px(h));
            textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }

        /** Sets the bottom drawable, w by h dp. */
        public static void drawableBottom(TextView textView, int drawableRes, int w, int h) {
            Drawable[] drawables = textView.getCompoundDrawables();
            Drawable bottom = ContextCompat.getDrawable(textView.getContext(), drawableRes);
            bottom.setBounds(0, 0, ConvertUtils.dp2px(w), ConvertUtils.dp2px(h));
            textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], bottom);
        }
    }
}
