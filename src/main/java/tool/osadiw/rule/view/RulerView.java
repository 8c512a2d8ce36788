package tool.osadiw.rule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Millimetre ticks along the top edge, numbered in centimetres.
 */
public class RulerView extends View {

    private final Paint paint = new Paint();

    public RulerView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mm = getResources().getDisplayMetrics().xdpi / 25.4f;
        paint.setTextSize(mm * 3);
        for (int i = 0; i * mm < getWidth(); i++) {
            canvas.drawLine(i * mm, 0, i * mm, mm * (i % 10 == 0 ? 6 : i % 5 == 0 ? 4.5f : 3), paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i / 10), i * mm, mm * 9, paint);
            }
        }
    }
}
