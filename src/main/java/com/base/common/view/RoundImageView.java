/*
 * Image view that clips its content to a rounded rectangle, with optional square corners. draw
 * paints a white rounded rect into an offscreen layer and lets setType cover chosen corners with
 * squares. It then draws the image in a second layer whose SRC_IN paint keeps only the pixels over
 * that white shape. radius and type come from XML in init, and setRadius changes the radius at
 * runtime.
 */
package com.base.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.common.R;
import com.base.common.utils.DisplayUtil;

public class RoundImageView extends AppCompatImageView {

    private float radius;
    private RectF rectF;
    private Paint zonePaint;
    private Paint maskPaint;
    /**
     * Corner mode. 1 and 2 square the bottom or top pair of corners. 3 to 6 keep only the
     * top-left, top-right, bottom-left or bottom-right corner rounded. Any value outside 1–6
     * rounds all four.
     */
    private int type;

    public void setRadius(int radius) {
        setRadius(radius, true);
    }

    /**
     * Passing false updates the radius without redrawing, leaving the repaint to a later
     * invalidate. The cached rect and paints are cleared, and draw rebuilds them on each pass
     * anyway.
     */
    public void setRadius(int radius, boolean invalidate) {
        this.radius = radius;
        rectF = null;
        zonePaint = null;
        maskPaint = null;
        if (invalidate) {
            invalidate();
        }
    }

    /**
     * This constructor skips init, so type stays 0 and every corner is rounded.
     */
    public RoundImageView(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // The default is 12 dp through DisplayUtil.dip2px. The cast truncates, so a 12.6-pixel
        // dimension becomes 12.
        radius = (int) typedArray.getDimension(R.styleable.RoundImageView_radius_size, DisplayUtil.dip2px(context, 12.0F));
        type = typedArray.getInt(R.styleable.RoundImageView_type, 0);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        rectF = new RectF();
        zonePaint = new Paint();
        maskPaint = new Paint();

        rectF.set(0, 0, getWidth(), getHeight());
        zonePaint.setAntiAlias(true);
        zonePaint.setColor(0xFFFFFFFF);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.saveLayer(rectF, zonePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(rectF, radius, radius, zonePaint);
        setType(canvas);

        // The image is drawn in a second layer, and restoring that layer composites the whole
        // image through SRC_IN onto the shape, so the transparent corners cut the image. The two
        // restore calls pop the two layers in reverse order.
        canvas.saveLayer(rectF, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    /**
     * Fills radius-sized squares over corners that should stay sharp, hiding the arc there. With
     * radius 20 on a 100 × 80 view, type 3 fills (80,0)-(100,20), (0,60)-(20,80) and
     * (80,60)-(100,80).
     */
    private void setType(Canvas canvas) {
        if (type == 1) {
            // 下方两角去掉圆角
            canvas.drawRect(0, rectF.bottom - radius, radius, rectF.bottom, zonePaint); // 左下角
            canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, zonePaint); // 右下角
        } else if (type == 2) {
            // 上方两角去掉圆角
            canvas.drawRect(0, 0, radius, radius, zonePaint); // 左上角
            canvas.drawRect(rectF.right - radius, 0, rectF.right, radius, zonePaint); // 右上角
        } else if (type == 3) {
            // 只保留左上角圆角
            canvas.drawRect(rectF.right - radius, 0, rectF.right, radius, zonePaint); // 右上角
            canvas.drawRect(0, rectF.bottom - radius, radius, rectF.bottom, zonePaint); // 左下角
            canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, zonePaint); // 右下角
        } else if (type == 4) {
            // 只保留右上角圆角
            canvas.drawRect(0, 0, radius, radius, zonePaint); // 左上角
            canvas.drawRect(0, rectF.bottom - radius, radius, rectF.bottom, zonePaint); // 左下角
            canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, zonePaint); // 右下角
        } else if (type == 5) {
            // 只保留左下角圆角
            canvas.drawRect(0, 0, radius, radius, zonePaint); // 左上角
            canvas.drawRect(rectF.right - radius, 0, rectF.right, radius, zonePaint); // 右上角
            canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, zonePaint); // 右下角
        } else if (type == 6) {
            // 只保留右下角圆角
            canvas.drawRect(0, 0, radius, radius, zonePaint); // 左上角
            canvas.drawRect(rectF.right - radius, 0, rectF.right, radius, zonePaint); // 右上角
            canvas.drawRect(0, rectF.bottom - radius, radius, rectF.bottom, zonePaint); // 左下角
        }
    }

}
