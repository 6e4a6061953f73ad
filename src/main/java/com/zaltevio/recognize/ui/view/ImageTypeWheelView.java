package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

public class ImageTypeWheelView extends WheelView<String>
{

	public ImageTypeWheelView(Context context,AttributeSet attrs)
	{
		super(context, attrs);
	}
	public ImageTypeWheelView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Items are already Strings, so getDataText returns each one unchanged, with no lookup or
	 * formatting.
	 */
	@Override
	public String getDataText(String obj) {
		return obj;
	}
}
