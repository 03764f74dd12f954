/*
 * Shows an HH:MM:SS display built from six ScrollText digit columns, a tens and a ones column per
 * field, with colons between the pairs. The constructor reads the tvs_ attributes and builds the
 * columns and colons with createScrollText and addColon. It then creates a TimeCounter seeded at
 * 33:44:55. Each tick splits every two-digit field into its digits and scrolls only the columns
 * whose shown digit differs. DIR places each pair's padding on its outer side.
 */
package com.telnerix.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class TimeViewScroll extends LinearLayout {

    /**
     * Picks which side of a column gets padding in createScrollText; MID gets none.
     */
    public enum DIR{
        LEFT, MID, RIGHT;
    }

    public final ScrollText hourTens;
    public final ScrollText hourOnes;
    public final ScrollText minuteTens;
    public final ScrollText minuteOnes;
    public final ScrollText secondTens;
    public final ScrollText secondOnes;
    /**
     * These start as placeholders and are replaced in the constructor before createScrollText and
     * addColon read them.
     */
    public int textSizePx = 50;
    public int paddingPx = 4;
    public final DecimalFormat decimalFormat = new DecimalFormat("00");
    public TimeCounter timer;

    public TimeViewScroll(Context context) {
        this(context,null);
    }

    public TimeViewScroll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeViewScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The chained assignment keeps the pixel defaults both in the fields and in the locals
        // that serve as fallbacks for the attributes below.
        int defaultTextSize = textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,50,dm);
        int defaultItemPadding = paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4,dm);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeViewScroll);
        int textColor = ta.getColor(R.styleable.TimeViewScroll_tvs_textColor, Color.WHITE);
        int bgColor = ta.getColor(R.styleable.TimeViewScroll_tvs_backgroundColor, Color.BLACK);
        textSizePx = ta.getDimensionPixelSize(R.styleable.TimeViewScroll_tvs_textSize,defaultTextSize);
        paddingPx = ta.getDimensionPixelSize(R.styleable.TimeViewScroll_tvs_textPaddingHorizantal, defaultItemPadding);
        ta.recycle();

        // Shared by all six columns and both colons.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

        // Each helper calls addView, so the call order sets the layout: tens, ones, colon, tens,
        // ones, colon, tens, ones.
        hourTens = createScrollText(context, layoutParams,textColor,bgColor, textSizePx, DIR.LEFT);
        hourOnes = createScrollText(context, layoutParams,textColor,bgColor, textSizePx, DIR.RIGHT);
        addColon(context, layoutParams);
        minuteTens = createScrollText(context, layoutParams,textColor,bgColor, textSizePx, DIR.LEFT);
        minuteOnes = createScrollText(context, layoutParams,textColor,bgColor, textSizePx, DIR.RIGHT);
        addColon(context, layoutParams);
        secondTens = createScrollText(context, layoutParams,textColor,bgColor, textSizePx, DIR.LEFT);
        secondOnes = createScrollText(context, layoutParams,textColor,bgColor, textSizePx, DIR.RIGHT);

        // timer has no initializer, so it is null here and the else branch does not run during
        // construction.
        if(timer == null){
            timer = new TimeCounter(33, 44, 55, new TimeCounter.OnTickListener() {
                @Override
                public void onTick(int hours, int minutes, int seconds) {
                    // Zero-padding gives two characters for values 0 to 99: 5 becomes "05", split
                    // into tens "0" and ones "5".
                    String hourstr = decimalFormat.format(hours);
                    String minutestr = decimalFormat.format(minutes);
                    String secondstr = decimalFormat.format(seconds);
                    scrollToTime(hourstr, hourTens, hourOnes);
                    scrollToTime(minutestr, minuteTens, minuteOnes);
                    scrollToTime(secondstr, secondTens, secondOnes);
                }
                @Override
                public void onFinish() {
                    //结束回调
                }
            });
        }
        else{
            TimeCounter.Time time = timer.time;
            time.hours = 33;
            time.minutes = 44;
            time.seconds = 55;
        }

    }

    public static void scrollToTime(String time, ScrollText tensView, ScrollText onesView){
        // time needs at least two characters; only its first two are used, so "123" would be read
        // as "1" and "2".
        String tensStr = time.substring(0,1);
        String onesStr = time.substring(1,2);
        String curHoursTensText = tensView.getCurText();
        String curMinuteTensText = onesView.getCurText();
        // Columns that already show the target digit are left alone; going from 44 to 45 moves
        // only the ones column.
        if(!curHoursTensText.equals(tensStr)){
            tensView.scrollToText(tensStr);
        }
        if(!curMinuteTensText.equals(onesStr)){
            onesView.scrollToText(onesStr);
        }
    }

    public final ScrollText createScrollText(Context context, LayoutParams layoutParams, int textColor, int bgColor, int textSizePx, DIR pos){
        ScrollText scrollText = new ScrollText(context);
        scrollText.setLayoutParams(layoutParams);
        // ScrollText.setTextSize takes pixels and re-measures the row height that fixes the
        // column's height.
        scrollText.setTextSize(textSizePx);
        scrollText.setTextColor(textColor);
        // Replaces the black background that the ScrollText constructor set.
        scrollText.setBackgroundColor(bgColor);
        addView(scrollText);
        // LEFT pads the tens column's left edge and RIGHT pads the ones column's right edge, so
        // each digit pair sits together with space outside it.
        if(pos == DIR.LEFT){
            scrollText.setPadding(paddingPx,0,0,0);
        }
        else if(pos == DIR.RIGHT){
            scrollText.setPadding(0,0,paddingPx,0);
        }
        return scrollText;
    }

    public final void addColon(Context context, LayoutParams layoutParams){
        TextView spaceHourMinuteView = new TextView(context);
        spaceHourMinuteView.setLayoutParams(layoutParams);
        spaceHourMinuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizePx);
        // The colon is always opaque black, whatever tvs_textColor says.
        spaceHourMinuteView.setTextColor(0xff000000);
        spaceHourMinuteView.setText(":");
        addView(spaceHourMinuteView);
    }
}
