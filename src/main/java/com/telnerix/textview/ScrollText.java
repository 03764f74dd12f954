/*
 * A one-row-tall vertical scroller over the digits 0 to 9: the constructor stacks ten TextViews in
 * a LinearLayout, and onMeasure forces the view's height to itemHeight so only one digit shows.
 * scrollToText smooth-scrolls to a digit's row and getCurText maps the scroll offset back to a
 * digit, both using getHeight() as the row pitch. The items list must stay in the same order as
 * the container's children. setTextSize re-measures itemHeight so the forced height follows the
 * new font.
 */
package com.telnerix.textview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

public class ScrollText extends ScrollView{
	//字体大小
	public int textSize = 50;
	//字体颜色
	public int textColor = Color.WHITE;

	public final Context context;
	public final LinearLayout container;
	public LinkedList<String> items;
	//单个元素的高度
	public int itemHeight;
	public final LinearLayout.LayoutParams layoutParams;

	public ScrollText(@NonNull Context context) {
		this(context,null);
	}
	public ScrollText(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}
	public ScrollText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Kept so measureItemHeight can build its probe TextView later, including from
		// setTextSize.
		this.context = context;
		//设置背景颜色为黑色
		setBackgroundColor(Color.BLACK);
		//获取设备显示信息
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		//将字体大小设置为50sp
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,textSize,dm);
		//单个元素的LayoutParams
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		//初始化容器
		container = new LinearLayout(context);
		container.setLayoutParams(layoutParams);
		//设置线性排序为竖直
		container.setOrientation(LinearLayout.VERTICAL);
		// The container is the ScrollView's single child; measureItemHeight runs after textSize
		// has been converted to pixels because the probe uses PX units.
		addView(container);
		//计算单个item的高度
		measureItemHeight();
		//添加0-9十个数字到容器中
		items = new LinkedList<>();
		//设置每个位置显示为白字黑底
		for(int i = 0;i <= 9;i++){
			String tips = i + "";
			TextView itemText = new TextView(context);
			itemText.setLayoutParams(layoutParams);
			itemText.setText(tips);
			itemText.setTextColor(textColor);
			itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			container.addView(itemText);
			// items holds the same text as the row at each index, which is what getCurText and
			// scrollToText rely on.
			items.add(i+"");
		}
	}

	//计算单个item的高度
	public final void measureItemHeight(){
		// The probe is an empty TextView measured with UNSPECIFIED specs, so its height is one
		// text line at textSize, matching each digit row, which uses the same size.
		TextView itemText = new TextView(context);
		itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		int MEASURESPEC_UNSPEC = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		itemText.measure(MEASURESPEC_UNSPEC, MEASURESPEC_UNSPEC);
		itemHeight = itemText.getMeasuredHeight();
	}

	//设置文本颜色
	public void setTextColor(int color) {
		// The stored colour is kept, and each existing row is recoloured by casting it, which
		// relies on every container child being a TextView.
		textColor = color;
		int cnt = container.getChildCount();
		for(int i = 0;i < cnt;i++){
			TextView tt = (TextView) container.getChildAt(i);
			tt.setTextColor(color);
		}
	}
	//设置文字大小
	public void setTextSize(int size) {
		// size is in pixels; for example, TimeViewScroll passes its already converted textSizePx.
		textSize = size;
		// The height is measured again before the rows resize, so the next onMeasure forces the
		// new row height.
		measureItemHeight();
		int cnt = container.getChildCount();
		for(int i = 0;i < cnt;i++){
			TextView tt = (TextView) container.getChildAt(i);
			tt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}

	/**
	 * For example, with a height of 60 and scrollY 120, index is 2 and "2" is returned; integer
	 * division makes an offset of 90 read as row 1.
	 */
	public String getCurText(){
		//获取滚动条的位置
		int scrollY = getScrollY();
		//利用滚动条位置除以item的高度，可以得到滚动到哪个位置了
		int index = scrollY / getHeight();
		String text = items.get(index);
		return text;
	}

	/**
	 * Scrolls to i times the view height; for "7" with a height of 60 the target is y = 420. Text
	 * not found in items leaves the position unchanged.
	 */
	public final void scrollToText(String text) {
		for(int i = 0;i < items.size();i++){
			String item = items.get(i);
			if(item.equals(text)){
				smoothScrollTo(0,getHeight()*i);
			}
		}
	}

	//高度固定为单个元素的高度
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Keeps the width from ScrollView's measurement but replaces the height with exactly
		// itemHeight, giving a one-row viewport.
		setMeasuredDimension(MeasureSpec.makeMeasureSpec(getMeasuredWidth(),MeasureSpec.getMode(widthMeasureSpec)), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
	}



	//用不着触摸事件
	@Override
	public final boolean onTouchEvent(MotionEvent ev) {
		// Returning false without calling super keeps ScrollView from handling drags, so only
		// scrollToText moves the content.
		return false;
	}
}
