package tool.osadiw.rule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A protractor on the bottom edge with a line at angle degrees.
 */
public class AngleView extends View {

    public float angle;
    private final Paint paint = new Paint();

    public AngleView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight();
        float r = Math.min(cx, cy) - 4;
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, 180, 180, true, paint);
        double a = Math.toRadians(angle);
        canvas.drawLine(cx, cy, cx + r * (float) Math.cos(a), cy - r * (float) Math.sin(a), paint);
    }
}
