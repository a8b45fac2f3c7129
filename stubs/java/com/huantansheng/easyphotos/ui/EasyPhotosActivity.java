// Stands in for EasyPhotos' picker screen: the album grid or the camera.
package com.huantansheng.easyphotos.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/**
 * The album lists the media store's images (videos with EXTRA_VIDEO), newest first; taps select
 * up to EXTRA_COUNT (one more drops the oldest pick) and the button returns them. The camera
 * takes a picture into an app file shared through EXTRA_AUTHORITY.
 */
public class EasyPhotosActivity extends AppCompatActivity {

    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_AUTHORITY = "authority";
    public static final String EXTRA_VIDEO = "video";
    private static final int REQUEST_CAMERA = 1;

    private static ImageEngine sImageEngine;
    private static SelectCallback sCallback;

    private final ArrayList<Photo> photos = new ArrayList<>();
    private final ArrayList<Photo> selected = new ArrayList<>();
    private int count;
    private Photo cameraPhoto;
    private Button done;
    private BaseAdapter adapter;

    public static void start(ImageEngine imageEngine, SelectCallback callback) {
        sImageEngine = imageEngine;
        sCallback = callback;
    }

    /**
     * No permission is requested here, unlike EasyPhotos, whose picker asks itself for the storage
     * and camera access it needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            openCamera();
        } else {
            queryPhotos(getIntent().getBooleanExtra(EXTRA_VIDEO, false));
            showAlbum();
        }
    }

    private void openCamera() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), file);
        cameraPhoto = new Photo(uri, file.getPath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && new File(cameraPhoto.path).length() > 0) {
            ArrayList<Photo> result = new ArrayList<>();
            result.add(cameraPhoto);
            finishWith(result);
        } else {
            cancel();
        }
    }

    private void queryPhotos(boolean video) {
        Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(base,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(new Photo(ContentUris.withAppendedId(base, cursor.getLong(0)), cursor.getString(1)));
            }
        }
    }

    private void showAlbum() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(v -> finishWith(new ArrayList<>(selected)));
        root.addView(done);
        TextView empty = new TextView(this);
        empty.setText("没有可选的文件");
        empty.setPadding(48, 48, 48, 48);
        root.addView(empty);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setEmptyView(empty);
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Photo getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(EasyPhotosActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setPadding(8, 8, 8, 8);
                }
                Photo photo = photos.get(position);
                view.setBackgroundColor(selected.contains(photo) ? 0xFF1E88E5 : 0);
                sImageEngine.loadPhoto(EasyPhotosActivity.this, photo.uri, view);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void toggle(Photo photo) {
        if (!selected.remove(photo)) {
            // A pick past count drops the oldest one, unlike EasyPhotos, which keeps the selection
            // and shows a hint instead.
            if (selected.size() >= count) {
                selected.remove(0);
            }
            selected.add(photo);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + count + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void finishWith(ArrayList<Photo> result) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, result));
        SelectCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onResult(result, false);
        }
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        SelectCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onCancel();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }
}
