/*
 * Builds an outlined text field inside this RelativeLayout: a TextInputLayout holding an EditText,
 * a separate TextView label laid over the top edge of that box, and a clear button on the right.
 * The attribute constructors call loadAttrs before init, so the styling fields are set before init
 * builds the children from them. A TextWatcher shows the label and clear button only while there
 * is text, copies the text into mText for Icepick state saving and drops any error state. onLayout
 * moves the box down by half the label height, and setTypePassword or addButton swap the clear
 * button for other controls.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.utils.Utils;

import icepick.Icepick;
import icepick.State;

import java.io.Serializable;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class CustomTextInputLayout extends RelativeLayout implements Serializable {

    /**
     * Set as the content description of the icon that addButton creates.
     */
    public static final String PASSWORD_HELP = "password_help";

    private TextInputLayout mTextInputLayout;

    private EditText mEditText;

    private TextView mTextViewHint;
    private ImageView mClear;

    /**
     * mType picks the mode. Only TYPE_AUTO_CLEAR lets the watchers show or hide mClear, and only
     * TYPE_PASSWORD makes onLayout pin the box height.
     */
    private static final int TYPE_AUTO_CLEAR = 0;
    private static final int TYPE_PASSWORD = 1;
    private static final int TYPE_PHONE = 2;

    private int mType = TYPE_AUTO_CLEAR; //by default

    /**
     * Zero means no limit, and init then installs no length filter.
     */
    private int mMaxLength;

    /**
     * Kept in sync by mTextWatcher on every edit and written to saved state by Icepick.
     */
    @State
    String mText;

    /**
     * Passed as the message when the public textWatcher clears the error. It is set by
     * setTextWatcher.
     */
    private String mTextHint = "";
    /**
     * For resource ids and sizes, zero means the attribute was not given, and init then skips the
     * matching setter.
     */
    private int mTextRes = 0;
    private int mTextColor = Color.BLACK;
    private int mTextSize = 0;

    private int mHintRes = 0;
    private int mHintColor = Color.GRAY;
    private int mHintColorError = Color.CYAN;
    private int mHintSize = 0;

    private int mBackground = 0;
    private int mBackgroundError = 0;

    /**
     * Values read from attributes are pixels. The default 10 is also used directly as pixels, and
     * mPaddingLeft falls back to it when it is zero.
     */
    private int mPadding = 10;
    private int mPaddingLeft = 0;

    private boolean mNextFocusEnabled = false;
    /**
     * Lets setErrorVisible ignore calls that would not change the state.
     */
    private boolean mErrorVisible = false;

    private ImageView mIcon;

    /**
     * This constructor never calls loadAttrs, so every field keeps its initial value.
     */
    public CustomTextInputLayout (Context context) {
        super(context);
        init();
    }

    public CustomTextInputLayout (Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttrs(context, attrs, R.attr.customTextInputLayoutStyle);
        init();
    }

    public CustomTextInputLayout (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttrs(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the three children and wires their listeners before any initial text is set. The
     * watcher therefore runs for that text and sets the visibility.
     */
    private void init () {

        int padding = Utils.DPtoPX(5, getResources());

        int paddingLeft = mPaddingLeft != 0 ? mPaddingLeft : mPadding;

        mTextViewHint = new TextView(getContext());
        setCustomContentDescription(mTextViewHint, R.string.hint);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The label's left margin plus its own side padding equals the EditText's left padding, so
        // both texts start at the same x. For example, with paddingLeft 30px and padding 10px, the
        // margin is 20 and the label text starts at 30.
        hintParams.setMargins(paddingLeft - padding, 0, 0, 0);
        mTextViewHint.setLayoutParams(hintParams);
        mTextViewHint.setPadding(padding, 0, padding, 0);
        mTextViewHint.setTextColor(mHintColor);
        // The solid background covers the part of the box's border that runs behind the label.
        mTextViewHint.setBackgroundColor(Color.WHITE);
        if (mHintSize > 0) {
            mTextViewHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHintSize);
        }

        mEditText = new EditText(getContext());
        setCustomContentDescription(mEditText, R.string.edit_text);
        // LinearLayout params are used because TextInputLayout is a LinearLayout. The weight of 1
        // lets the EditText share the row with an icon added by addButton.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        mEditText.setLayoutParams(textParams);
        mEditText.setPadding(paddingLeft, mPadding, mPadding, mPadding);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        mEditText.setTextColor(mTextColor);
        if (mTextSize > 0) {
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        mEditText.setHintTextColor(mHintColor);
        if (mHintRes != 0) {
            mTextViewHint.setText(mHintRes);
            mEditText.setHint(mHintRes);
        }

        mTextInputLayout = new TextInputLayout(getContext());
        mTextInputLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTextInputLayout.setPasswordVisibilityToggleEnabled(false);
        mTextInputLayout.addView(mEditText);
        // The built-in floating hint is off, and mTextViewHint serves as the label instead.
        mTextInputLayout.setHintEnabled(false);
        // The id lets mClear's ALIGN_TOP and ALIGN_BOTTOM rules stretch the button to the box's
        // height.
        mTextInputLayout.setId(R.id.til);

        if (mBackground != 0) {
            mTextInputLayout.setBackgroundResource(mBackground);
        }

        mClear = new ImageView(getContext());
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clearParams.addRule(CENTER_VERTICAL);
        clearParams.addRule(ALIGN_PARENT_RIGHT);
        clearParams.addRule(ALIGN_TOP, R.id.til);
        clearParams.addRule(ALIGN_BOTTOM, R.id.til);
        mClear.setLayoutParams(clearParams);
        mClear.setImageResource(R.drawable.close_small);

        mClear.setOnClickListener(mOnClearClick);
        int clearPadding = Utils.DPtoPX(10, getResources());
        mClear.setPadding(clearPadding, 0, clearPadding, 0);

        mEditText.addTextChangedListener(mTextWatcher);

        // The label is added after the box so it draws over the box's border, and the clear button
        // is added last.
        addView(mTextInputLayout);
        addView(mTextViewHint);
        addView(mClear);

        // With initial text, the watcher has already set the visibility. Without it, the label
        // keeps its space but is hidden and the clear button is removed from the layout.
        if (mTextRes != 0) {
            mEditText.setText(mTextRes);
        } else {
            mTextViewHint.setVisibility(INVISIBLE);
            mClear.setVisibility(GONE);
        }

        mEditText.setTypeface(TypefaceUtils.load(getContext().getAssets(), "fonts/Montserrat-Light.ttf"));

        if (mNextFocusEnabled) {
            mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
        if (mMaxLength != 0) {
            setMaxLength();
        }
    }

    /**
     * Changes only the EditText's own hint color, not the label color.
     */
    public void setHintColor (int color) {
        mEditText.setHintTextColor(color);
    }

    /**
     * Replaces all input filters on the EditText with one length filter built from mMaxLength.
     */
    public void setMaxLength () {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(mMaxLength);
        mEditText.setFilters(FilterArray);
    }

    @Override
    protected void onLayout (boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int desiredTopMargin = mTextViewHint.getHeight() / 2;
        RelativeLayout.LayoutParams params = (LayoutParams) mTextInputLayout.getLayoutParams();
        int currentTopMargin = params.topMargin;
        if (desiredTopMargin != currentTopMargin && desiredTopMargin != 0) {
            params.setMargins(0, desiredTopMargin, 0, 0);
            mTextInputLayout.setLayoutParams(params);
        }

        // In password mode the box height is pinned to the EditText's measured height. It is
        // written only when it changes, which avoids a layout loop.
        if (mType == TYPE_PASSWORD) {
            int desiredHeight = mEditText.getHeight();
            if (desiredHeight != 0 && desiredHeight != params.height) {
                params.height = desiredHeight;
                mTextInputLayout.setLayoutParams(params);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState () {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState (Parcelable state) {
        // Restoring sets mText before the text is put back. setText runs the watcher again, and
        // the cursor is then placed after the last character.
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));

        mEditText.setText(mText);
        mEditText.setSelection(mText.length());
    }

    /**
     * Each attribute is read with the field's current value as its default, so attributes that are
     * not given keep the initial values. The TypedArray must be recycled after reading.
     */
    private void loadAttrs (Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout, defStyleAttr, 0);
        mTextRes = typedArray.getResourceId(R.styleable.CustomTextInputLayout_textClick, mTextRes);
        mTextColor = typedArray.getColor(R.styleable.CustomTextInputLayout_textColorClick, mTextColor);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomTextInputLayout_textSizeClick, mTextSize);

        mHintRes = typedArray.getResourceId(R.styleable.CustomTextInputLayout_hintClick, mHintRes);
        mHintColor = typedArray.getColor(R.styleable.CustomTextInputLayout_hintColorClick, mHintColor);
        mHintColorError = typedArray.getColor(R.styleable.CustomTextInputLayout_hintColorErrorClick, mHintColorError);
        mHintSize = typedArray.getDimensionPixelSize(R.styleable.CustomTextInputLayout_hintSizeClick, mHintSize);

        mBackground = typedArray.getResourceId(R.styleable.CustomTextInputLayout_backgroundClick, mBackground);
        mBackgroundError = typedArray.getResourceId(R.styleable.CustomTextInputLayout_backgroundErrorClick, mBackgroundError);
        mPadding = typedArray.getDimensionPixelSize(R.styleable.CustomTextInputLayout_paddingClick, mPadding);
        mPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.CustomTextInputLayout_paddingLeftClick, mPaddingLeft);
        mNextFocusEnabled = typedArray.getBoolean(R.styleable.CustomTextInputLayout_nextFocusClick, mNextFocusEnabled);
        mMaxLength = typedArray.getInt(R.styleable.CustomTextInputLayout_maxLength, mMaxLength);

        typedArray.recycle();
    }

    /**
     * Does nothing when the state is unchanged, so a new error text passed while already in error
     * is not shown. On error, the label is shown even if it has no text. On clearing, the text
     * argument is ignored and the label text is reset to mHintRes or emptied. Visibility is not
     * changed when clearing.
     */
    public void setErrorVisible (boolean errorVisible, String error) {
        if (mErrorVisible == errorVisible) {
            return;
        }
        mErrorVisible = errorVisible;
        if (mErrorVisible) {
            mTextInputLayout.setBackgroundResource(mBackgroundError);
            mTextViewHint.setTextColor(mHintColorError);
            mTextViewHint.setText(error);
            mTextViewHint.setVisibility(VISIBLE);
        } else {
            mTextInputLayout.setBackgroundResource(mBackground);
            mTextViewHint.setTextColor(mHintColor);
            if (mHintRes != 0) {
                mTextViewHint.setText(mHintRes);
            } else {
                mTextViewHint.setText(null);
            }
        }
    }

    public void setErrorVisible (boolean errorVisible) {
        // Uses the EditText's own hint text as the error message.
        setErrorVisible(errorVisible, mEditText.getHint().toString());
    }

    public Editable getText () {
        return mEditText.getText();
    }

    public EditText getEditText () {
        return mEditText;
    }

    public void setInputType (int type) {
        mEditText.setInputType(type);
    }

    public void setText (String text) {
        mEditText.setText(text);
    }

    public boolean isErrorVisible () {
        return mErrorVisible;
    }

    /**
     * Added by init, so it runs before any watcher added later. Every edit clears the error, so an
     * error lasts only until the user edits the text.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged (CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged (CharSequence charSequence, int i, int i2, int i3) {
            // For example, typing "a" under a label "Email" shows the label, and shows the clear
            // button only in TYPE_AUTO_CLEAR mode. With empty text, or an empty label, the label
            // is hidden and the clear button is removed from the layout.
            if (charSequence.length() > 0 && mTextViewHint.getText().toString().length() > 0) {
                mTextViewHint.setVisibility(VISIBLE);
                if (mType == TYPE_AUTO_CLEAR) {
                    mClear.setVisibility(VISIBLE);
                }
            } else {
                mTextViewHint.setVisibility(INVISIBLE);
                if (mType == TYPE_AUTO_CLEAR) {
                    mClear.setVisibility(GONE);
                }
            }
            mText = charSequence.toString();
            setErrorVisible(false, null);
        }

        @Override
        public void afterTextChanged (Editable editable) {
        }
    };

    /**
     * Removes the clear button from the layout. The watchers no longer touch it because mType is
     * no longer TYPE_AUTO_CLEAR. The typeface is loaded again after setInputType because a
     * password input type makes TextView switch to a monospace typeface.
     */
    public void setTypePassword () {
        mType = TYPE_PASSWORD;
        removeView(mClear);
        mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEditText.setTypeface(TypefaceUtils.load(getContext().getAssets(), "fonts/Montserrat-Light.ttf"));
        // Shows the password visibility toggle. onLayout then keeps the box at the EditText's
        // height.
        mTextInputLayout.setPasswordVisibilityToggleEnabled(true);
        setCustomContentDescription(mTextInputLayout, R.string.show_password);
    }

    public void setTypePhone () {
        mType = TYPE_PHONE;
        mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void addButton (int resId, OnClickListener onClickListener) {
        addButton(getResources().getDrawable(resId), onClickListener);
    }

    /**
     * Replaces the clear button with an icon placed after the EditText in a horizontal row inside
     * the box. The icon is 45dp wide and as tall as the row, and gravity 16 is
     * Gravity.CENTER_VERTICAL. Each call adds another icon, and mIcon keeps only the last one.
     */
    public void addButton (Drawable drawable, OnClickListener onClickListener) {
        removeView(mClear);
        mIcon = new ImageView(getContext());
        int rightMargin = Utils.DPtoPX(45, getResources());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rightMargin, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = 16;
        mIcon.setLayoutParams(params);
        mIcon.setImageDrawable(drawable);
        mIcon.setContentDescription(PASSWORD_HELP);
        mIcon.setBackgroundResource(R.drawable.ripple_gray);
        mIcon.setOnClickListener(onClickListener);
        int paddingTop = Utils.DPtoPX(15, getResources());
        int paddingSide = Utils.DPtoPX(5, getResources());
        mIcon.setPadding(paddingSide, paddingTop, paddingSide, paddingTop);
        mTextInputLayout.addView(mIcon);
        mTextInputLayout.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Sets only the label text. The EditText's hint is left unchanged.
     */
    public void setHint (String hint) {
        mTextViewHint.setText(hint);
    }

    @Override
    public void setEnabled (boolean enabled) {
        if (mClear != null) {
            mClear.setEnabled(enabled);
        }
        if (mIcon != null) {
            mIcon.setEnabled(enabled);
        }

        mEditText.setEnabled(enabled);
        mTextInputLayout.setEnabled(enabled);
    }

    /**
     * Emptying the text runs the watchers, which hide the label and the clear button.
     */
    private View.OnClickListener mOnClearClick = new View.OnClickListener() {

        @Override
        public void onClick (View v) {
            mEditText.setText(null);
        }
    };

    /**
     * Same visibility logic as mTextWatcher, but it does not update mText. It runs after
     * mTextWatcher has already cleared the error, so its own setErrorVisible call returns at once.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged (CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged (CharSequence s, int start, int before, int count) {

            if (s.length() > 0 && mTextViewHint.getText().toString().length() > 0) {
                mTextViewHint.setVisibility(VISIBLE);
                if (mType == TYPE_AUTO_CLEAR) mClear.setVisibility(VISIBLE);
            } else {
                mTextViewHint.setVisibility(INVISIBLE);
                if (mType == TYPE_AUTO_CLEAR) mClear.setVisibility(GONE);
            }
            setErrorVisible(false, mTextHint);
        }

        @Override
        public void afterTextChanged (Editable s) {
        }
    };

    /**
     * Each call adds textWatcher again, so repeated calls make it run more than once per edit.
     */
    public void setTextWatcher (String textHint) {
        mTextHint = textHint;
        mEditText.addTextChangedListener(textWatcher);
    }

    /**
     * The focus listener goes to the EditText, not to this layout.
     */
    @Override
    public void setOnFocusChangeListener (OnFocusChangeListener focusChangeListener) {
        mEditText.setOnFocusChangeListener(focusChangeListener);
    }

    public void moveCursorToLastCharacter () {
        mEditText.setSelection(mEditText.getText().toString().length());
    }

    /**
     * Joins this layout's own content description with the given string, so children of different
     * fields get different descriptions.
     */
    private void setCustomContentDescription (View view, int stringRes) {
        view.setContentDescription(getContentDescription() + getContext().getString(stringRes));
    }
}
