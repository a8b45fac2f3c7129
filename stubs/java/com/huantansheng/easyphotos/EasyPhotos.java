// Stands in for the EasyPhotos library (album and camera picker).
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Builds the request that EasyPhotosActivity serves. The album's isShowCamera and both useWidth
 * flags are taken and not used.
 */
public class EasyPhotos {

    /**
     * Key of the ArrayList&lt;Photo&gt; that start(requestCode) returns.
     */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Context context, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(context, false, imageEngine);
    }

    public static AlbumBuilder createCamera(Context context, boolean useWidth) {
        return new AlbumBuilder(context, true, null);
    }

    public static class AlbumBuilder {
        private final Context context;
        private final Intent intent;
        private final ImageEngine imageEngine;

        AlbumBuilder(Context context, boolean camera, ImageEngine imageEngine) {
            this.context = context;
            this.imageEngine = imageEngine;
            intent = new Intent(context, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera);
        }

        public AlbumBuilder setCount(int count) {
            intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
            return this;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            return this;
        }

        public AlbumBuilder onlyVideo() {
            intent.putExtra(EasyPhotosActivity.EXTRA_VIDEO, true);
            return this;
        }

        /**
         * Answers through the callback.
         */
        public void start(SelectCallback callback) {
            EasyPhotosActivity.start(imageEngine, callback);
            context.startActivity(intent);
        }

        /**
         * Answers through the activity's onActivityResult, with RESULT_PHOTOS.
         */
        public void start(int requestCode) {
            EasyPhotosActivity.start(imageEngine, null);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}
