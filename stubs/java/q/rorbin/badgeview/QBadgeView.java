// Stand-in for BadgeView's QBadgeView: draws a red badge with white text at the top right corner of the bound view (through the view's overlay).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class QBadgeView extends View implements Badge {
    /** The badge drawn on each bound view: binding a new badge to a view replaces the old one. */
    private static final Map<View, Drawable> BOUND = new WeakHashMap<>();
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (text == null || text.isEmpty()) {
                return;
            }
            float pad = textPaint.getTextSize() / 3;
            float h = textPaint.getTextSize() + pad;
            float w = Math.max(h, textPaint.measureText(text) + 2 * pad);
            RectF rect = new RectF(getBounds().right - w, getBounds().top, getBounds().right, getBounds().top + h);
            canvas.drawRoundRect(rect, h / 2, h / 2, bgPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * Leaves the view tree as it is, unlike BadgeView, which wraps the target and badge in a new
     * container in the target's parent.
     */
    public Badge bindTarget(View targetView) {
        Drawable old = BOUND.put(targetView, badge);
        if (old != null) {
            targetView.getOverlay().remove(old);
        }
        badge.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t));
        targetView.getOverlay().add(badge);
        return this;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        text = badgeText;
        badge.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        badge.invalidateSelf();
        return this;
    }
}
