/*
 * Stand-in for ScratchCardLayout of the ScratchCardLayout library
 * (dev.skymansandy:scratchcardlayout), which no registry reachable here serves.
 *
 * A FrameLayout whose children lie under a cover drawn with the scratch drawable. The cover is a
 * GRID x GRID grid of cells; while scratching is enabled, touches take the cells under the brush
 * away (the brush radius is an eighth of the shorter side). The listener hears onScratchStarted
 * on the first touch, onScratchProgress(layout, percent) whenever the scratched share changes, and
 * onScratchComplete once when it reaches THRESHOLD percent; the rest of the cover then goes too.
 * The share is counted from the grid, so it works without real pixels (e.g. under Robolectric).
 * Before layout (size 0) touches map onto a FALLBACK_DP square.
 */
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

public class ScratchCardLayout extends FrameLayout {

    private static final int GRID = 20;
    /**
     * The reveal share is fixed at 50 percent here, while the library lets it be set in XML or
     * code.
     */
    private static final int THRESHOLD = 50;
    private static final int FALLBACK_DP = 200;

    private final boolean[] scratched = new boolean[GRID * GRID];
    private int scratchedCount;
    private Drawable scratchDrawable = new ColorDrawable(Color.LTGRAY);
    private ScratchListener listener;
    private boolean scratchEnabled = true;
    private boolean started;
    private boolean completed;
    private float lastX, lastY;
    private boolean hasLast;

    public ScratchCardLayout(Context context) {
        super(context);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        // The attributes go only to FrameLayout. The library's own scratch attributes (drawable,
        // width, reveal percent, enabled) are not read here, so setting them in XML has no effect
        // on this stub.
        super(context, attrs);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    public void setScratchEnabled(boolean enabled) {
        this.scratchEnabled = enabled;
        hasLast = false;
    }

    public void setScratchDrawable(Drawable drawable) {
        this.scratchDrawable = drawable;
        invalidate();
    }

    /** Covers the whole card again; the next scratch starts a new card. */
    public void resetScratch() {
        java.util.Arrays.fill(scratched, false);
        scratchedCount = 0;
        started = false;
        completed = false;
        hasLast = false;
        invalidate();
    }

    /** Kept because the screens call it; this layout caches no views. */
    public void _$_clearFindViewByIdCache() {
    }

    private boolean isScratching() {
        return scratchEnabled && !completed;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isScratching() || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isScratching()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                hasLast = false;
                scratchTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize() && isScratching(); i++) {
                    scratchTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                if (isScratching()) {
                    scratchTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScratching()) {
                    scratchTo(event.getX(), event.getY());
                }
                hasLast = false;
                break;
            default:
                break;
        }
        return true;
    }

    private float cardWidth() {
        return getWidth() > 0 ? getWidth() : FALLBACK_DP * getResources().getDisplayMetrics().density;
    }

    private float cardHeight() {
        return getHeight() > 0 ? getHeight() : FALLBACK_DP * getResources().getDisplayMetrics().density;
    }

    /** Scratches the stroke from the last touch point to (x, y). */
    private void scratchTo(float x, float y) {
        if (!started) {
            started = true;
            if (listener != null) {
                listener.onScratchStarted();
            }
        }
        float fromX = hasLast ? lastX : x;
        float fromY = hasLast ? lastY : y;
        lastX = x;
        lastY = y;
        hasLast = true;

        float w = cardWidth();
        float h = cardHeight();
        // The brush size always comes from the card size here, while the library takes a scratch
        // width from its attributes or setter.
        float radius = Math.min(w, h) / 8f;
        int before = scratchedCount;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                int cell = row * GRID + col;
                if (scratched[cell]) {
                    continue;
                }
                float cx = (col + 0.5f) * w / GRID;
                float cy = (row + 0.5f) * h / GRID;
                if (distanceToSegment(cx, cy, fromX, fromY, x, y) <= radius) {
                    scratched[cell] = true;
                    scratchedCount++;
                }
            }
        }
        if (scratchedCount == before) {
            return;
        }
        invalidate();
        int percent = getScratchedPercent();
        if (listener != null) {
            listener.onScratchProgress(this, percent);
        }
        if (percent >= THRESHOLD && !completed) {
            completed = true;
            hasLast = false;
            java.util.Arrays.fill(scratched, true);
            scratchedCount = scratched.length;
            invalidate();
            if (listener != null) {
                listener.onScratchComplete();
            }
        }
    }

    private static float distanceToSegment(float px, float py, float ax, float ay, float bx, float by) {
        float dx = bx - ax;
        float dy = by - ay;
        float lengthSquared = dx * dx + dy * dy;
        float t = 0f;
        if (lengthSquared > 0f) {
            t = Math.max(0f, Math.min(1f, ((px - ax) * dx + (py - ay) * dy) / lengthSquared));
        }
        float nx = ax + t * dx - px;
        float ny = ay + t * dy - py;
        return (float) Math.sqrt(nx * nx + ny * ny);
    }

    /** The scratched share of the card, 0..100. */
    private int getScratchedPercent() {
        return scratchedCount * 100 / scratched.length;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (scratchDrawable == null || scratchedCount == scratched.length || w == 0 || h == 0) {
            return;
        }
        scratchDrawable.setBounds(0, 0, w, h);
        for (int row = 0; row < GRID; row++) {
            int top = row * h / GRID;
            int bottom = (row + 1) * h / GRID;
            for (int col = 0; col < GRID; col++) {
                if (scratched[row * GRID + col]) {
                    continue;
                }
                canvas.save();
                canvas.clipRect(col * w / GRID, top, (col + 1) * w / GRID, bottom);
                scratchDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
