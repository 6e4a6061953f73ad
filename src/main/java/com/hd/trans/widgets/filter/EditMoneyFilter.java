/*
 * Limits money input to at most two decimal places, judged by where the first '.' sits in the
 * current text. It also refuses a lone "." typed into an empty field. Every call is logged under
 * the "devtag" tag.
 */
package com.hd.trans.widgets.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

/**
 * 用于限制编辑金额等的输入
 */
public class EditMoneyFilter implements InputFilter {

    public EditMoneyFilter() {

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        Log.i("devtag", "=======source " + source);
        Log.i("devtag", "=======dest " + dest);
        Log.i("devtag", "=======start: " + start + " ,end: " + end + " ,dstart: " + dstart + " ,dend: " + dend);

        String destStr = dest.toString();
        int pointIndex= destStr.indexOf(".");
        if(pointIndex!=-1){
            if(pointIndex==destStr.length()-1){//小数点在最后
                // Example: dest "12." with "345" typed returns "34", so two decimals remain.
                return source.subSequence(start, Math.min((start+2),end));
            }else if(pointIndex==destStr.length()-2){//小数点在倒数第二位
                return source.subSequence(start, Math.min((start+1),end));
            }else{
                // When two decimals already exist, input after the point is refused. Input at or
                // before the point passes unchanged.
                if(pointIndex<dstart){
                    return "";
                }
            }

        }else{
            // Without a point, only "." into empty text is refused. Any other input, a first "."
            // included, passes through.
            if(destStr.equalsIgnoreCase("")&&source.toString().equalsIgnoreCase(".")){//类似于(input.setText(".");）
                return "";
            }

        }

        return source;

    }
}
