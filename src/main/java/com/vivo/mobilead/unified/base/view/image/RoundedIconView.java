/*
 * An image view clipped to a rounded rectangle that records where each press began and passes
 * those points, with the view, to a DownloadListener on click; its image is decoded from bytes or
 * from a file.
 */
package com.vivo.mobilead.unified.base.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.vivo.mobilead.model.AdClickInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener;

import java.io.File;

/**
 * An app icon with rounded corners that reports a click with the touch point it recorded, and the
 * area and jump that NativeManager gives it.
 */
public class RoundedIconView extends ImageView {
    /**
     * Screen coordinates of the last press, kept until the next ACTION_DOWN.
     */
    private float rawX;
    private float rawY;
    /**
     * Coordinates of the last press relative to this view.
     */
    private float x;
    private float y;

    public RoundedIconView(Context context, final int radius) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is in pixels, as given to the constructor.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow and the image would still draw
        // square corners.
        setClipToOutline(true);
    }

    /**
     * Shows the image from its bytes, or else from its file.
     */
    public void loadImage(byte[] bytes, File file) {
        Bitmap bitmap = null;
        // Bytes win over the file; if neither decodes, the image shown before is kept.
        if (bytes != null) {
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (file != null) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        }
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    public void setOnADWidgetClickListener(final DownloadListener listener) {
        setOnClickListener(v -> listener.onClick(v, AdClickInfo.create(rawX, rawY, x, y, false, null).setView(v)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the press is recorded, so the reported point is where the finger went down, not
        // where it lifted.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rawX = event.getRawX();
            rawY = event.getRawY();
            x = event.getX();
            y = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }
}
