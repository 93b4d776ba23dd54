// Stand-in for MPAndroidChart's LineChart: a View that draws the visible entries of each data set
// as one plain line in the set's colour. No axes, labels, fills or gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import c.b.a.a.c.ComponentBase;
import c.b.a.a.c.h;
import c.b.a.a.c.i;
import c.b.a.a.d.f;
import c.b.a.a.d.g;
import c.b.a.a.g.a.c_2;
import c.b.a.a.g.b.e;

public class LineChart extends View implements c_2 {
    /** The view port: the view's size. */
    public final c.b.a.a.k.g u = new c.b.a.a.k.g();
    public final c.b.a.a.k.e f0 = new c.b.a.a.k.e();
    /** Jobs waiting for the view to have a size. */
    public final ArrayList<Runnable> F = new ArrayList<>();

    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final h xAxis = new h();
    private final i axisLeft = new i();
    private final i axisRight = new i();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private g data;
    private float visibleXRange = Float.MAX_VALUE;
    private float lowestVisibleX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public h getXAxis() {
        return xAxis;
    }

    public i getAxisLeft() {
        return axisLeft;
    }

    public i getAxisRight() {
        return axisRight;
    }

    public void setData(g data) {
        this.data = data;
        axisLeft.A = data.yMin;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    /** Scrolls so that x is the newest visible value. */
    public void moveViewToX(float x) {
        // Scrolls at once. LineChart instead wraps the move in a MoveViewJob that waits in the job
        // list until the view has a size.
        lowestVisibleX = Math.max(data == null ? 0f : data.xMin, x - visibleXRange);
        invalidate();
    }

    /**
     * This setter and the four after it do nothing here. LineChart applies touch, drag, scale,
     * pinch zoom and grid background.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        u.c = height;
        u.d = width;
        if (width > 0 && height > 0) {
            for (Runnable job : F) {
                post(job);
            }
            F.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.xMax < data.xMin) {
            return;
        }
        float left = lowestVisibleX;
        float right = Math.max(left + Math.min(visibleXRange, data.xMax - data.xMin), left + 1f);
        float bottom = data.yMin == data.yMax ? data.yMin - 1f : data.yMin;
        float top = data.yMin == data.yMax ? data.yMax + 1f : data.yMax;
        for (e dataSet : data.dataSets) {
            Path path = new Path();
            boolean first = true;
            for (f entry : dataSet.getEntries()) {
                if (entry.getX() < left || entry.getX() > right) {
                    continue;
                }
                float px = (entry.getX() - left) / (right - left) * getWidth();
                float py = getHeight() - (entry.getY() - bottom) / (top - bottom) * getHeight();
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(dataSet.getColor());
            paint.setStrokeWidth(c.b.a.a.k.f.d(dataSet.getLineWidth()));
            canvas.drawPath(path, paint);
        }
    }
}
