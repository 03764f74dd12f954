/*
 * Draws one week row with progress rings and day numbers, like the month grid. Cells here have
 * only an x offset, so every ring centre and text baseline sits at a fixed height in the row. The
 * size hook sets radius, which the selection circle and the ring drawing both use, so it has to
 * run first.
 */
package com.telnerix.call.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ProgressWeekView extends WeekView {

    public final android.graphics.Paint progressPaint = new Paint();
    public final android.graphics.Paint trackPaint = new Paint();

    public int radius;

    public ProgressWeekView(Context context) {
        super(context);

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(android.graphics.Paint.Style.STROKE);
        // Stroke is 2.2 dp rounded to the nearest pixel: at density 2, 4.4 + 0.5 = 4.9, which is
        // cast to 4 px.
        progressPaint.setStrokeWidth((int) (2.2f * context.getResources().getDisplayMetrics().density + 0.5f));
        progressPaint.setColor(0xBBF54A00);

        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(android.graphics.Paint.Style.STROKE);
        trackPaint.setStrokeWidth((int) (2.2f * context.getResources().getDisplayMetrics().density + 0.5f));
        trackPaint.setColor(0x90CFCFCF);
    }

    // Ring radius derived from the smaller side of the item (public__3 = width, native__3 = height)
    @Override
    public final void else__2() {
        // Integer sizing: a 66 px short side gives 66 / 11 * 4 = 24.
        radius = Math.min(public__3, native__3) / 11 * 4;
    }

    @Override
    public final boolean catch__3(Canvas canvas, int x) {
        // The vertical centre is half the row height, because a week cell has no y offset.
        canvas.drawCircle(x + public__3 / 2, native__3 / 2, radius, class__3);
        return false;
    }

    @Override
    public final void break__3(android.graphics.Canvas canvas, Calendar calendar, int x) {
        // 中心点坐标
        int cx = x + public__3 / 2;
        int cy = native__3 / 2;

        // 绘制周进进度条(弧)
        int startAngle = -90;
        // The scheme must parse as an integer percent here. Nothing catches the parse, so a null
        // or non-numeric scheme ends this call with a NumberFormatException before any arc is
        // drawn.
        int progress = Integer.parseInt(calendar.getScheme());
        // Each percent is 3.6 degrees: 50 gives 180. The cast drops fractions, so 33 gives 118
        // rather than 118.8.
        int sweepAngle = (int) (progress * 3.6); // 扫过角度
        boolean useCenter = false;
        RectF r = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        // 绘制已完成的弧
        canvas.drawArc(r, startAngle, sweepAngle, useCenter, progressPaint);

        // 绘制未完成的弧
        canvas.drawArc(r, startAngle + sweepAngle, 360 - sweepAngle, useCenter, trackPaint);

    }

    @Override
    public final void class__3(android.graphics.Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baseLine = this.return__3;
        int cx = x + public__3 / 2;
        // Selection comes first, then the current day, then in-month versus out-of-month. Scheme
        // days use const__3 and the others use try__4.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baseLine,
                    final__3);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? super__3 :
                            calendar.isCurrentMonth() ? const__3 : case__3);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? super__3 : calendar.isCurrentMonth() ? try__4 : case__3);
        }
    }

}
