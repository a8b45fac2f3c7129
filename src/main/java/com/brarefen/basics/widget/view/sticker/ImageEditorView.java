/*
 * Keeps stickers as two parallel lists, bitmaps and their on-screen rectangles, in drawing order
 * with the last entry on top. selected indexes both lists or is -1. Adding, touching and clearing
 * update it and call invalidate, and onDraw paints every sticker and then the frame.
 */
package com.brarefen.basics.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The free-collage canvas: photos are stickers; a touch selects the topmost one under it and
 * drags it. The selected sticker carries a frame.
 */
public class ImageEditorView extends View {

    /**
     * Entry i of rects is where bitmap i is drawn, so every change to one list is mirrored in the
     * other.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<RectF> rects = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = -1;
    private float lastX, lastY;

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.rgb(0x00, 0x7A, 0xFF));
    }

    /**
     * Adds the bitmap in the middle, shrunk to at most half the canvas, and selects it.
     */
    public void addImage(Bitmap bitmap) {
        // The scale never exceeds 1, so small images keep their size. E.g. a 2000x1000 bitmap on a
        // 1000x800 view gets min(1, 800 / 2 / 2000) = 0.2 and is drawn 400x200 at (300, 300).
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        bitmaps.add(bitmap);
        rects.add(new RectF(left, top, left + w, top + h));
        selected = bitmaps.size() - 1;
        invalidate();
    }

    public void clearSelectState() {
        selected = -1;
        invalidate();
    }

    public void clearStickerList() {
        bitmaps.clear();
        rects.clear();
        selected = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), null, rects.get(i), null);
        }
        if (selected >= 0) {
            canvas.drawRect(rects.get(selected), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = -1;
                // The search runs from the top down, so among overlapping stickers the last one
                // drawn wins; a touch on empty space leaves nothing selected.
                for (int i = rects.size() - 1; i >= 0; i--) {
                    if (rects.get(i).contains(event.getX(), event.getY())) {
                        // The touched sticker moves to the top.
                        bitmaps.add(bitmaps.remove(i));
                        rects.add(rects.remove(i));
                        selected = rects.size() - 1;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected >= 0) {
                    // Moves the sticker by the distance since the previous event. lastX and lastY
                    // are stored after every event, the DOWN included, so the first MOVE starts
                    // from the touch point.
                    rects.get(selected).offset(event.getX() - lastX, event.getY() - lastY);
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        // Returning true keeps the gesture here, so MOVE events keep arriving.
        return true;
    }
}
