// Stands in for EasyPhotos' ImageEngine (the album's thumbnail loader).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * Loads the picture or video frame at uri into imageView.
     */
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
