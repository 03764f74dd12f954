/*
 * Draws each day cell of a month grid as a ring: an orange arc shows a percentage read from the
 * day's scheme string, and a grey track covers the rest. The day number is drawn as text, with the
 * paint chosen by selection, scheme, today and month. The size hook fills radius, which both the
 * selection circle and the rings read, so it must run before any drawing; until then radius is 0.
 */
package com.telnerix.call.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class ProgressMonthView extends MonthView {


    public final android.graphics.Paint progressPaint = new Paint();
    public final android.graphics.Paint trackPaint = new Paint();

    public int radius;

    public ProgressMonthView(Context context) {
        super(context);

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(android.graphics.Paint.Style.STROKE);
        // Stroke is 2.2 dp rounded to whole pixels: at density 3, 2.2 × 3 + 0.5 = 7.1, which is
        // cast to 7 px.
        progressPaint.setStrokeWidth((int) (2.2f * context.getResources().getDisplayMetrics().density + 0.5f));
        progressPaint.setColor(0xBBF54A00);

        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(android.graphics.Paint.Style.STROKE);
        trackPaint.setStrokeWidth((int) (2.2f * context.getResources().getDisplayMetrics().density + 0.5f));
        trackPaint.setColor(0x90CFCFCF);
    }

    // Ring radius derived from the smaller side of the item (public__3 = width, native__3 = height)
    @Override
    public final void this__3() {
        // Integer division happens before the multiply, so a 110 px side gives 110 / 11 * 4 = 40,
        // while 100 gives 9 * 4 = 36.
        radius = Math.min(public__3, native__3) / 11 * 4;
    }

    @Override
    public final boolean const__3(Canvas canvas, int x, int y) {
        // Fills the selection circle with the inherited class__3 paint, at the same centre and
        // radius as the ring.
        canvas.drawCircle(x + public__3 / 2, y + native__3 / 2, radius, class__3);
        return false;
    }

    @Override
    public final void class__3(android.graphics.Canvas canvas, Calendar calendar, int x, int y) {
        // 中心点坐标
        int cx = x + public__3 / 2;
        int cy = y + native__3 / 2;

        // 绘制月份进度条(弧)
        int startAngle = -90; // 开始角度
        int sweepAngle = 0; // 扫过角度
        try {
            // The scheme is read as a percent at 3.6 degrees per point: "25" gives 90, an arc from
            // twelve o'clock clockwise to three. A null or non-numeric scheme leaves the sweep at
            // 0, so only the full grey track shows.
            sweepAngle = (int) (Integer.parseInt(calendar.getScheme()) * 3.6);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        boolean useCenter = false;
        RectF r = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        // 绘制已完成的弧
        canvas.drawArc(r, startAngle, sweepAngle, useCenter, progressPaint);

        // 绘制未完成的弧
        canvas.drawArc(r, startAngle + sweepAngle, 360 - sweepAngle, useCenter, trackPaint);

    }

    @Override
    public final void final__3(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + public__3 / 2;
        // The text baseline is the inherited return__3 offset added to the cell's top y.
        float cTop = return__3 + y;
        // Selection takes precedence over scheme. In the other two branches the current day's
        // paint super__3 wins, and then in-month and out-of-month days choose between the
        // remaining paints. Scheme days use const__3 where plain days use try__4.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    cTop,
                    final__3);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cTop,
                    calendar.isCurrentDay() ? super__3 :
                            calendar.isCurrentMonth() ? const__3 : case__3);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cTop,
                    calendar.isCurrentDay() ? super__3 : calendar.isCurrentMonth() ? try__4 : case__3);
        }
    }

}
