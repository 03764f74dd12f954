// Stand-in for the haibin CalendarView library's CalendarView (com.haibin.calendarview; the library is not
// served): a plain grid of the current month, seven days a row; marked days get their colour, and a tapped day is
// reported as selected, or as out of range when it lies outside setRange.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Told the year shown after paging to another year; this stand-in shows only the current month. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    /**
     * With no setRange call every day counts as in range here, while the library defaults to a
     * fixed span of years.
     */
    private String minDay = "00000000";
    private String maxDay = "99999999";
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private OnYearChangeListener yearListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) { super(context); }
    public CalendarView(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getCurYear() { return today.get(java.util.Calendar.YEAR); }
    public int getCurMonth() { return today.get(java.util.Calendar.MONTH) + 1; }
    public int getCurDay() { return today.get(java.util.Calendar.DAY_OF_MONTH); }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minDay = key(minYear, minMonth, minDay);
        this.maxDay = key(maxYear, maxMonth, maxDay);
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { this.listener = listener; }

    public void setOnYearChangeListener(OnYearChangeListener listener) { yearListener = listener; }

    /** Goes back to today and selects it. */
    public void scrollToCurrent() {
        if (listener != null) select((java.util.Calendar) today.clone(), false);
    }

    private static String key(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c.toString();
    }

    private int firstColumn() {
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / 7f, rowHeight = getHeight() / 6f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(rowHeight / 3f);
        int days = today.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int pos = firstColumn() + d - 1;
            float cx = (pos % 7 + 0.5f) * cell, cy = (pos / 7 + 0.5f) * rowHeight;
            Calendar mark = schemes.get(key(getCurYear(), getCurMonth(), d));
            if (mark != null) {
                paint.setColor(mark.getSchemeColor());
                canvas.drawCircle(cx, cy, Math.min(cell, rowHeight) / 2.5f, paint);
            }
            String k = key(getCurYear(), getCurMonth(), d);
            paint.setColor(k.compareTo(minDay) < 0 || k.compareTo(maxDay) > 0 ? Color.LTGRAY : Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, cy + paint.getTextSize() / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) return true;
        int pos = (int) (event.getY() / (getHeight() / 6f)) * 7 + (int) (event.getX() / (getWidth() / 7f));
        int d = pos - firstColumn() + 1;
        if (d < 1 || d > today.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) || listener == null) return true;
        java.util.Calendar tapped = (java.util.Calendar) today.clone();
        tapped.set(java.util.Calendar.DAY_OF_MONTH, d);
        select(tapped, true);
        return true;
    }

    /** Reports the day as selected, with its mark, or as out of range. */
    private void select(java.util.Calendar date, boolean isClick) {
        Calendar day = Calendar.of(date);
        String k = day.toString();
        Calendar mark = schemes.get(k);
        if (mark != null) {
            day.setScheme(mark.getScheme());
            day.setSchemeColor(mark.getSchemeColor());
        }
        if (k.compareTo(minDay) < 0 || k.compareTo(maxDay) > 0) listener.onCalendarOutOfRange(day);
        else listener.onCalendarSelect(day, isClick);
    }
}
