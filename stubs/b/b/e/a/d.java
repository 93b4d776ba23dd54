// Stand-in for AndroidX DrawerArrowDrawable (shrunk name b.b.e.a.d): keeps the toggle's position
// and draws one solid bar, shorter as the drawer opens.
package b.b.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d extends Drawable {
    private final Paint paint = new Paint();
    private final int size;
    private float position;

    public d(Context context) {
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
        // The bar is always grey here, whereas DrawerArrowDrawable takes its colour from the
        // theme's drawer arrow style.
        paint.setColor(Color.GRAY);
    }

    public void setPosition(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width() * (1f - 0.4f * position);
        canvas.drawRect(bounds.left, bounds.top + bounds.height() * 0.3f,
                bounds.left + width, bounds.bottom - bounds.height() * 0.3f, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
