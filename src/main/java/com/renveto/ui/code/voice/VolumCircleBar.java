/*
 * Custom View drawing a filled circle, a ring of short arc blocks whose count follows a progress
 * fraction, and a bitmap centred inside. Attributes read once in the constructor give the colours,
 * image, block count and gap angle. onMeasure makes the view square on the larger of the given
 * width and height and, on its first run only, fixes the arc bounds and the bitmap's matrix.
 * onDraw paints from those fields, holding a lock while it draws the circle and blocks.
 */
package com.renveto.ui.code.voice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.youzi.yz.R;

public class VolumCircleBar extends View {

    /**
     * Fraction of blocks drawn, multiplied by blockCount and truncated; readAttributes sets it to
     * 0.5.
     */
    private double progress;
    private boolean initialized;
    /**
     * blockCount blocks and their splitAngle-degree gaps share the 360° ring; diameter is the
     * measured side in pixels.
     */
    private int blockCount, splitAngle, backgroundColor, color, diameter;
    /**
     * defaultPadding insets the arc bounds on each side; defaultStrokeWidth is the block stroke in
     * pixels.
     */
    private final int defaultPadding = 5, defaultStrokeWidth = 5;
    @SuppressWarnings("unused")
    private Thread creatorThread;
    private Paint paint;
    private RectF arcBounds;
    /**
     * Held by onDraw while it reads the drawing state.
     */
    private Object lock = new Object();
    private Bitmap bitmap;
    /**
     * Built once by layoutBitmap and reused on every draw to scale and place the bitmap.
     */
    private Matrix matrix = new Matrix();

    public VolumCircleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumCircleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads the view's attributes through the theme, with defStyle as the default style
        // attribute.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VolumCircleBar, defStyle, 0);
        readAttributes(typedArray);
    }

    /**
     * Fits the bitmap into the square inscribed in the circle left after a 10 px padding, scaling
     * down only when it is larger, and centres it there.
     */
    private void layoutBitmap() {
        int padding = 10;
        float finalDiameter = diameter - 2 * padding;
        float r = finalDiameter / 2;
        // Side of a square inscribed in radius r is 2r·cos45°. Example: diameter 200 gives r 90,
        // side ≈127.3 and offset 90+10−63.6 ≈ 36.4.
        float distance = (float) Math.cos(Math.PI / 180 * 45) * r * 2;
        float offset = r + padding - distance / 2;
        // A downscale uses the longer side so the whole bitmap fits, and the leftover gap centres
        // the shorter side. Example: 254×127 into side 127.3 scales by ≈0.5 to 127×63.6, so
        // yoffset ≈ 31.8.
        if (bitmap.getWidth() > distance || bitmap.getHeight() > distance) {
            if (bitmap.getWidth() > bitmap.getHeight()) {
                float scale = distance / bitmap.getWidth();
                // postScale before postTranslate: the bitmap is scaled about the origin, then
                // moved, so the offsets are in final pixels.
                matrix.postScale(scale, scale);
                float yoffset = (distance - bitmap.getHeight() * scale) / 2;
                matrix.postTranslate(offset, yoffset + offset);
            } else {
                float scale = distance / bitmap.getHeight();
                matrix.postScale(scale, scale);
                float xoffset = (distance - bitmap.getWidth() * scale) / 2;
                matrix.postTranslate(xoffset + offset, offset);
            }
        } else {
            // A bitmap that already fits keeps its size and is only centred.
            float xoffset = (distance - bitmap.getWidth()) / 2;
            float yoffset = (distance - bitmap.getHeight()) / 2;
            matrix.postTranslate(xoffset + offset, yoffset + offset);
        }
    }

    /**
     * The case values are the attributes' positions in R.styleable.VolumCircleBar.
     */
    private void readAttributes(TypedArray typedArray) {
        // Only the attributes that the layout sets are listed, so each is read at its own index.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            // Attributes absent from the layout are never visited, so their fields keep 0; a
            // colour of 0 is fully transparent.
            switch (index) {
                case R.styleable.VolumCircleBar_vcbCircleColor:
                    color = typedArray.getColor(index, Color.GREEN);
                    break;
                case R.styleable.VolumCircleBar_vcbRingColor:
                    backgroundColor = typedArray.getColor(index, Color.GRAY);
                    break;
                case R.styleable.VolumCircleBar_vcbImage:
                    // Decoded once at full resource size; only the matrix scales it later.
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), typedArray.getResourceId(index, R.drawable.ic_launcher));
                    break;
                case R.styleable.VolumCircleBar_vcbBlockCount:
                    blockCount = typedArray.getInt(index, 50); // defaults to 50
                    break;
                case R.styleable.VolumCircleBar_vcbSplitAngle:
                    splitAngle = typedArray.getInt(index, 2); // defaults to 2
                    break;
            }
        }
        // Without the image attribute the launcher icon, the attribute's own default, is shown.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_launcher);
        }
        typedArray.recycle();
        creatorThread = Thread.currentThread();
        paint = new Paint();
        // Gaps must fit the ring. Example: 50 blocks × 2° = 100° leaves 260°, 5.2° per block; a
        // total of exactly 360 passes and leaves blocks of 0°.
        if (splitAngle * blockCount > 360) {
            throw new IllegalArgumentException("spliteAngle * blockCount > 360, while the result should be less than 360.");
        }
        initialized = true;
        // With 50 blocks, progress 0.5 draws 25 of them.
        progress = 0.5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        synchronized (lock) {
            if (initialized) {
                paint.setAntiAlias(true);
                paint.setColor(color);
                paint.setStrokeWidth(1);
                paint.setStyle(Style.FILL);
                // Filled disc covering the whole square, beneath the blocks and the bitmap.
                canvas.drawCircle(diameter / 2.0f, diameter / 2.0f, diameter / 2.0f, paint);
                float blockSweepAngle = (360 - (float) splitAngle * blockCount) / blockCount;
                // Truncating cast: 0.5 × 51 blocks gives 25, not 26.
                int showBlockCount = (int) (blockCount * progress);
                paint.setStrokeWidth(defaultStrokeWidth);
                paint.setColor(backgroundColor);
                paint.setStyle(Style.STROKE);
                for (int i = 0; i < showBlockCount; i++) {
                    // drawArc measures from 3 o'clock clockwise, so −90 is the top. With the
                    // defaults block i starts at −90 + 7.2·i, and 25 blocks cover the right half.
                    float startAngle = -90 + i * (splitAngle + blockSweepAngle);
                    canvas.drawArc(arcBounds, startAngle, blockSweepAngle, false, paint);
                }
            } else {
                paint.setColor(backgroundColor);
                paint.setStrokeWidth(1);
                paint.setStyle(Style.FILL);
                canvas.drawCircle(diameter / 2.0f, diameter / 2.0f, diameter / 2.0f, paint);
            }
        }
        // Drawn last, on top of circle and blocks, with the matrix that the first onMeasure set.
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the spec sizes are used, not their modes; the larger becomes the side of a square
        // view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        diameter = width;
        if (height > width) {
            diameter = height;
        }
        // Bounds and matrix are set on the first measure only: later diameters keep the first
        // placement, and layoutBitmap, whose post calls add onto the matrix, runs once.
        if (arcBounds == null) {
            // A 5 px inset keeps the 5 px stroke inside the view, since the stroke reaches 2.5 px
            // past its centre line.
            arcBounds = new RectF(defaultPadding, defaultPadding, diameter - defaultPadding, diameter - defaultPadding);
            layoutBitmap();
        }
        setMeasuredDimension(diameter, diameter);
    }
}
