/*
 * A search field built from layout_search. Construction reads text colour, hint colour and size
 * from the CommonSearchView attributes. onFinishInflate then binds the child views, applies those
 * values, and wires the clear button and a text watcher. The watcher publishes the text before
 * each edit to mBeforeTextChangeObserver and the text after it to mTextChangeObserver, so callers
 * observe those LiveData instead of the EditText. The setters need the children bound, which the
 * constructor ensures by calling onFinishInflate itself.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.hd.trans.R;

public class CommonSearchView extends FrameLayout {

    private EditText mEditText;
    private ImageView mClearBtn;
    private ConstraintLayout mContainer;

    private int mTextColor;
    private int mTextHintColor;
    private float mTextSize;

    /**
     * Set with setValue from the text watcher, which runs on the UI thread; observers get the full
     * text after each change.
     */
    public MutableLiveData<String> mTextChangeObserver = new MutableLiveData<>();
    public MutableLiveData<String> mBeforeTextChangeObserver = new MutableLiveData<>();

    public CommonSearchView(Context context) {
        this(context,null);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommonSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflaterView(attrs);
        // Views created in code never get onFinishInflate from the framework.
        onFinishInflate();
    }

    private void inflaterView(AttributeSet attrs) {
        View.inflate(getContext(), R.layout.layout_search,this);
        TypedArray array = getContext().obtainStyledAttributes(attrs,R.styleable.CommonSearchView);
        // Each attribute falls back to a resource default when absent. The size comes back in
        // pixels from getDimension, which is why it is applied with COMPLEX_UNIT_PX.
        mTextColor = array.getColor(R.styleable.CommonSearchView_text_color,
                ContextCompat.getColor(getContext(),R.color.search_text));
        mTextHintColor = array.getColor(R.styleable.CommonSearchView_text_hint_color,
                ContextCompat.getColor(getContext(),R.color.uninput_gary));
        mTextSize = array.getDimension(R.styleable.CommonSearchView_text_size,
                getResources().getDimension(R.dimen.sp_14));
        // The TypedArray must be recycled once read; the values live on in the fields.
        array.recycle();
    }

    public MutableLiveData<String> getBeforeTextChangeObserver() {
        return mBeforeTextChangeObserver;
    }

    public MutableLiveData<String> getTextChangeObserver(){
        return mTextChangeObserver;
    }

    /** The clear button's tap (ClickDispatcher case 1): empties the field. */
    public static void onClearClicked(CommonSearchView searchView, View v) {
        searchView.mEditText.setText("");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // When the view is inflated from XML, the framework calls this again after the
        // constructor's call; the null check makes that second pass skip binding, so listeners are
        // not added twice.
        if (mEditText != null) {
            return;
        }
        mContainer = (ConstraintLayout) findViewById(R.id.search_container);
        mEditText = (EditText) findViewById(R.id.search_et);
        mClearBtn = (ImageView) findViewById(R.id.search_btn_clear);
        // The inner container takes whatever background this view received from its attributes.
        mContainer.setBackground(getBackground());

        mEditText.setTextColor(mTextColor);
        mEditText.setHintTextColor(mTextHintColor);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);

        mClearBtn.setOnClickListener(v -> mEditText.setText(""));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Carries the text as it was before the edit, for example "ab" while "abc" is
                // being typed.
                mBeforeTextChangeObserver.setValue(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE hides the clear button but keeps its space in the layout.
                mClearBtn.setVisibility(TextUtils.isEmpty(s) ? INVISIBLE : VISIBLE);
                mTextChangeObserver.setValue(s.toString());
            }
        });

    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        mEditText.setTextColor(mTextColor);
    }

    public void setTextHintColor(int textHintColor) {
        this.mTextHintColor = textHintColor;
        mEditText.setHintTextColor(mTextHintColor);
    }

    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
        // The one-argument setTextSize reads the value in sp, unlike the pixel size applied during
        // construction.
        mEditText.setTextSize(mTextSize);
    }

}
