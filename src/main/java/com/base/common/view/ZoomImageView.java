/*
 * Image view that supports pinch zoom between 1x and 5x, and panning while zoomed, by drawing
 * through one shared image matrix. resetImageMatrix fits the drawable centred in the view and sets
 * the zoom back to 1x; it runs on size changes and whenever a drawable is set. The pinch listener
 * and the drag branch of onTouchEvent both post changes onto the matrix. fixTranslation then pulls
 * the matrix back so the image either covers the view or stays centred on each axis. While the
 * image is zoomed or more than one finger is down, every ancestor is asked not to intercept
 * touches.
 */
package com.base.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 5f;
    private static final float MIN_SCALE = 1f;

    private ScaleGestureDetector scaleGestureDetector;

    /**
     * Kept in step with what is drawn: every zoom and pan step posts onto it, then setImageMatrix
     * applies it.
     */
    private final Matrix imageMatrixValue = new Matrix();
    /**
     * Scratch array reused by fixTranslation, so reading the matrix allocates nothing per event.
     */
    private final float[] matrixValues = new float[9];

    /**
     * Zoom relative to the fitted size, where 1 means fitted: the matrix scale equals the fit
     * scale times this value.
     */
    private float currentScale = MIN_SCALE;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public ZoomImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Ancestors lose the gesture as soon as a pinch starts, even at 1x.
                requestParentsDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                float targetScale = currentScale * scaleFactor;

                // The factor is clamped so currentScale lands exactly on a bound. Example: at 4x a
                // factor of 1.5 would give 6x, so the factor becomes 5/4 = 1.25.
                if (targetScale < MIN_SCALE) {
                    scaleFactor = MIN_SCALE / currentScale;
                } else if (targetScale > MAX_SCALE) {
                    scaleFactor = MAX_SCALE / currentScale;
                }

                currentScale *= scaleFactor;
                // Scaling around the focus point keeps the content under the fingers in place, and
                // fixTranslation then closes any gap at the edges.
                imageMatrixValue.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(imageMatrixValue);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so any resize discards the current zoom and pan.
        resetImageMatrix();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable also resets the zoom. Before layout the reset returns early, and
        // onSizeChanged applies it later.
        resetImageMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress is current when the drag branch
        // checks it.
        scaleGestureDetector.onTouchEvent(event);

        // At 1x with one finger, ancestors may intercept, so an enclosing scroller can take swipes
        // over an unzoomed image.
        boolean disallowParentIntercept = currentScale > MIN_SCALE || event.getPointerCount() > 1;
        requestParentsDisallowInterceptTouchEvent(disallowParentIntercept);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning happens during a pinch or at 1x, where the image is already fitted
                // and centred.
                if (dragging && currentScale > MIN_SCALE && !scaleGestureDetector.isInProgress()) {
                    float deltaX = event.getX() - lastX;
                    float deltaY = event.getY() - lastY;
                    imageMatrixValue.postTranslate(deltaX, deltaY);
                    fixTranslation();
                    setImageMatrix(imageMatrixValue);
                }
                // The last position updates even when nothing pans, so the first pan after zooming
                // starts from where the finger is instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                requestParentsDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the reference point moves to another pointer that stays
                // down, so the next move delta does not jump.
                int remainingIndex = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remainingIndex);
                lastY = event.getY(remainingIndex);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                requestParentsDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }

        // Returning true keeps this view receiving the rest of each gesture that starts on it.
        return true;
    }

    public void resetImageMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if (drawable == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        // A drawable without an intrinsic size, such as a plain colour, cannot be fitted and
        // leaves the matrix unchanged.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }

        imageMatrixValue.reset();
        // Example: a 1000x500 image in a 500x500 view gives fitScale min(0.5, 1) = 0.5. That makes
        // it 500x250, offset by (0, 125) to centre it vertically.
        float fitScale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        imageMatrixValue.postScale(fitScale, fitScale);

        float offsetX = (viewWidth - drawableWidth * fitScale) / 2f;
        float offsetY = (viewHeight - drawableHeight * fitScale) / 2f;
        imageMatrixValue.postTranslate(offsetX, offsetY);

        // The zoom is reset together with the matrix, so 1x again means the fitted size.
        currentScale = MIN_SCALE;
        setImageMatrix(imageMatrixValue);
    }

    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // The current offsets and scale are read so the scaled image size can be compared with the
        // view on each axis.
        imageMatrixValue.getValues(matrixValues);
        float translateX = matrixValues[Matrix.MTRANS_X];
        float translateY = matrixValues[Matrix.MTRANS_Y];
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        float imageWidth = drawable.getIntrinsicWidth() * scaleX;
        float imageHeight = drawable.getIntrinsicHeight() * scaleY;
        float fixX = getFixedTranslation(translateX, getWidth(), imageWidth);
        float fixY = getFixedTranslation(translateY, getHeight(), imageHeight);

        // Posting only the correction shifts the image by just the overshoot.
        imageMatrixValue.postTranslate(fixX, fixY);
    }

    /**
     * Walks the whole ancestor chain, not only the direct parent, so nested scrollers all leave
     * the gesture alone.
     */
    private void requestParentsDisallowInterceptTouchEvent(boolean disallow) {
        ViewParent parent = getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
            parent = parent.getParent();
        }
    }

    /**
     * Returns the shift that moves translate into its allowed range. Example: with view 500 and
     * content 800 the range is -300..0, so translate 40 returns -40 and -350 returns 50. With
     * content 300 the range is the single value 100.
     */
    private float getFixedTranslation(float translate, float viewSize, float contentSize) {
        float minTranslate;
        float maxTranslate;

        if (contentSize <= viewSize) {
            minTranslate = (viewSize - contentSize) / 2f;
            maxTranslate = minTranslate;
        } else {
            minTranslate = viewSize - contentSize;
            maxTranslate = 0;
        }

        if (translate < minTranslate) {
            return minTranslate - translate;
        }
        if (translate > maxTranslate) {
            return maxTranslate - translate;
        }
        return 0;
    }
}
