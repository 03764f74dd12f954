/*
 * Shows a horizontal HH:MM:SS display: rounded, padded TextViews for hours, minutes and seconds,
 * separated by two colon TextViews and styled from the tvc_ attributes, with sp and dp defaults.
 * The constructor creates a TimeCounter seeded at 11:12:13. Its onTick formats each field to two
 * digits and passes the three strings to setTimeText, which subclasses override to add effects.
 * The three field views are created before the counter because the tick callback writes into them.
 */
package com.telnerix.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class TimeViewComm extends LinearLayout{

    /**
     * Assigned once in the constructor and rewritten by setTimeText on every tick.
     */
    public final TextView hourView;
    public final TextView minuteView;
    public final TextView secondView;
    /**
     * The "00" pattern zero-pads to at least two digits: 7 becomes "07" and 123 stays "123".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("00");
    public TimeCounter timer;

    public TimeViewComm(Context context) {
        this(context,null);
    }

    public TimeViewComm(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TimeViewComm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Default sizes are converted to pixels once: 30sp text, a 5dp corner radius, 4dp
        // horizontal padding and 0dp vertical padding.
        int defaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,30,dm);
        int defaultItemRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,dm);
        int defaultItemPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4,dm);
        int defaultItemPaddingVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0,dm);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeViewComm);
        int textColor = ta.getColor(R.styleable.TimeViewComm_tvc_textColor, Color.WHITE);
        int bgColor = ta.getColor(R.styleable.TimeViewComm_tvc_backgroundColor, Color.BLACK);
        int spaceColor = ta.getColor(R.styleable.TimeViewComm_tvc_spaceColor, Color.BLACK);
        int textSize = ta.getDimensionPixelSize(R.styleable.TimeViewComm_tvc_textSize,defaultTextSize);
        int itemRadius = ta.getDimensionPixelSize(R.styleable.TimeViewComm_tvc_radius, defaultItemRadius);
        int itemPeddingHorizontal = ta.getDimensionPixelSize(R.styleable.TimeViewComm_tvc_textPaddingHorizantal, defaultItemPadding);
        int itemPeddingVertical = ta.getDimensionPixelSize(R.styleable.TimeViewComm_tvc_textPaddingVertical, defaultItemPaddingVertical);
        // Every attribute is read before recycle, since the TypedArray must not be used after it.
        ta.recycle();

        // One LayoutParams instance, centred in the row, is shared by all five children.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // A single GradientDrawable instance is the background of all three fields, so a later
        // change to it shows on all of them.
        GradientDrawable itemBg = new GradientDrawable();
        itemBg.setColor(bgColor);
        itemBg.setCornerRadius(itemRadius);

        hourView = new TextView(context);
        hourView.setLayoutParams(layoutParams);
        hourView.setTextColor(textColor);
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        hourView.setText("00");
        hourView.setPadding(itemPeddingHorizontal,itemPeddingVertical,itemPeddingHorizontal,itemPeddingVertical);
        hourView.setBackground(itemBg);

        minuteView = new TextView(context);
        minuteView.setLayoutParams(layoutParams);
        minuteView.setTextColor(textColor);
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        minuteView.setText("00");
        minuteView.setBackground(itemBg);
        minuteView.setPadding(itemPeddingHorizontal,itemPeddingVertical,itemPeddingHorizontal,itemPeddingVertical);

        secondView = new TextView(context);
        secondView.setLayoutParams(layoutParams);
        secondView.setTextColor(textColor);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        secondView.setText("00");
        secondView.setBackground(itemBg);
        secondView.setPadding(itemPeddingHorizontal,itemPeddingVertical,itemPeddingHorizontal,itemPeddingVertical);

        // The separators use spaceColor with no background or padding, unlike the number fields.
        TextView spaceView1 = new TextView(context);
        spaceView1.setLayoutParams(layoutParams);
        spaceView1.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        spaceView1.setTextColor(spaceColor);
        spaceView1.setText(":");

        TextView spaceView2 = new TextView(context);
        spaceView2.setLayoutParams(layoutParams);
        spaceView2.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        spaceView2.setTextColor(spaceColor);
        spaceView2.setText(":");

        // The order of these addView calls sets the order from left to right: hours, colon,
        // minutes, colon, seconds.
        addView(hourView);
        addView(spaceView1);
        addView(minuteView);
        addView(spaceView2);
        addView(secondView);

        // timer has no initializer and subclass fields are not yet set, so it is null here and the
        // else branch does not run during construction.
        if(timer == null){
            timer = new TimeCounter(11, 12, 13, new TimeCounter.OnTickListener() {
                @Override
                public void onTick(int hours, int minutes, int seconds) {
                    // The call goes through setTimeText, so an override such as TimeViewFlicker's
                    // receives every tick.
                    setTimeText(decimalFormat.format(hours), decimalFormat.format(minutes), decimalFormat.format(seconds));
                }
                @Override
                public void onFinish() {
                   //结束回调
                }
            });
        }
        else{
            // Resets the existing counter's Time fields in place rather than creating a new
            // counter.
            TimeCounter.Time time = timer.time;
            time.hours = 11;
            time.minutes = 12;
            time.seconds = 13;
        }
    }

    public void setOnTimeoutListener(TimeoutListener listener){

    }

    /**
     * Writes all three texts at once; overrides that compare the old text against the new must do
     * so before calling this.
     */
    public void setTimeText(String hour, String minute, String second){
        hourView.setText(hour);
        minuteView.setText(minute);
        secondView.setText(second);
    }
}
