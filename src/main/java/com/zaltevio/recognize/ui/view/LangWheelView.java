package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltevio.recognize.model.bean.RCTranLangType;
import com.zyyoona7.wheel.WheelView;

public class LangWheelView extends WheelView<RCTranLangType>
{

	public LangWheelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public LangWheelView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * getDataText resolves each language's name resource through the view's context, so the text
	 * depends on the locale.
	 */
	@Override
	public String getDataText(RCTranLangType obj) {
		return getContext().getString(obj.getNameRes());
	}
}
