/*
 * Draws a circular progress indicator: a full track ring in the outer colour, with an arc in the
 * inner colour laid over it. init reads the colours and stroke width from XML attributes, falling
 * back to two colour resources and 10, and both paints share that width. setProgress clamps the
 * value and invalidates, and onDraw turns it into the sweep angle.
 */
package com.base.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.base.common.R;

public class ProgressRingView extends View {
    private Paint outerCirclePaint;
    private Paint innerCirclePaint;
    /**
     * Changed only through setProgress, which keeps it within 0–100. onDraw sweeps (progress /
     * 100) × 360 degrees clockwise from -90, the top of the circle, so 25 draws a quarter arc
     * ending at the right-hand side.
     */
    private float progress = 0f; // 进度值（0到100之间）

    public ProgressRingView(Context context) {
        super(context);
        init(null);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ProgressRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // 获取默认颜色
        int outerCircleDefaultColor = getResources().getColor(R.color.base_common_C_D6D8E6, null);
        int innerCircleDefaultColor = getResources().getColor(R.color.base_common_C_696AAD, null);
        float strokeWidth = 10; // 自定义边框宽度
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressRingView);

            outerCircleDefaultColor = typedArray.getColor(R.styleable.ProgressRingView_ringOuterColor, outerCircleDefaultColor);
            innerCircleDefaultColor = typedArray.getColor(R.styleable.ProgressRingView_ringInnerColor, innerCircleDefaultColor);
            // getDimension returns pixels, so the fallback of 10 is also taken as pixels, not dp.
            strokeWidth = typedArray.getDimension(R.styleable.ProgressRingView_ringStrokeWidth, strokeWidth);
            typedArray.recycle();
        }

        // 外部圆环画笔
        outerCirclePaint = new Paint();
        outerCirclePaint.setColor(outerCircleDefaultColor);
        // STROKE draws only the outline, so the circle appears as a ring rather than a filled
        // disc.
        outerCirclePaint.setStyle(Paint.Style.STROKE);
        outerCirclePaint.setStrokeWidth(strokeWidth);
        outerCirclePaint.setAntiAlias(true);

        // 内部进度圆环画笔
        innerCirclePaint = new Paint();
        innerCirclePaint.setColor(innerCircleDefaultColor);
        innerCirclePaint.setStyle(Paint.Style.STROKE);
        innerCirclePaint.setStrokeWidth(strokeWidth);
        innerCirclePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取视图的宽度和高度
        int width = getWidth();
        int height = getHeight();

        // 外部圆环的半径和中心坐标
        float strokeWidth = outerCirclePaint.getStrokeWidth(); // 自定义边框宽度
        // Radius is half the shorter side minus the stroke width: with the default 10, a 200×100
        // view gives a radius of 40 centred at (100, 50).
        float radius = Math.min(width, height) / 2f - strokeWidth; // 保证内圈不会填充超出
        float centerX = width / 2f;
        float centerY = height / 2f;

        // 绘制外部圆环
        canvas.drawCircle(centerX, centerY, radius, outerCirclePaint);

        // 绘制进度圆环，根据进度画出部分内容
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, -90, (progress / 100) * 360, false, innerCirclePaint);
    }

    // 设置进度
    public void setProgress(float progress) {
        // Out-of-range values are pinned: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, 100)); // 限制进度值在 0 到 100 之间
        // Triggers onDraw so the new sweep appears.
        invalidate(); // 重新绘制视图
    }
}
