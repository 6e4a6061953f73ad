/*
 * An EditText that reports each context-menu text action id, such as cut, copy or paste, to one
 * optional listener and then lets the platform handle it; the listener is told first and cannot
 * cancel the action.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    private OntextManagerListenner listenner;

    public MyEditText(Context context) {
        this(context, null);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The listener is null until setTextManagerListenner is called, and until then actions run
        // without being reported.
        if (listenner != null) {
            listenner.onTextmanager(id);
        }
        return super.onTextContextMenuItem(id);
    }

    public void setTextManagerListenner(OntextManagerListenner listenner) {
        this.listenner = listenner;
    }

    public interface OntextManagerListenner {

        void onTextmanager(int id);
    }
}
