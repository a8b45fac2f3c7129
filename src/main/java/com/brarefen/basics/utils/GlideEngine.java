/*
 * Plugs Glide into the picker's ImageEngine: each loadPhoto call loads the URI into the given view
 * with no extra request options.
 */
package com.brarefen.basics.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The album's thumbnail loader, through Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
