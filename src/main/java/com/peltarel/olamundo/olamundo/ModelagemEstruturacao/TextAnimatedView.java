/*
 * TextView that types its text out. animPerLetter resets the state and posts characterAdder on a
 * main-thread Handler. Each run shows one more character and posts itself again after mDelay
 * milliseconds until the whole text is showing.
 */
package com.peltarel.olamundo.olamundo.ModelagemEstruturacao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextAnimatedView extends AppCompatTextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mText = "";
    private int mIndex;
    /**
     * Default delay is 150 ms. A value set through setCharacterDelay is used from the next post
     * onward.
     */
    private long mDelay = 150;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Trace for "abc": the runs show "a", then "ab", then "abc", and posting stops because
            // mIndex has reached the length 3.
            mIndex++;
            setText(mText.subSequence(0, mIndex));
            if (mIndex < mText.length()) mHandler.postDelayed(this, mDelay);
        }
    };

    public TextAnimatedView(Context context) {
        super(context);
    }

    public TextAnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text one letter at a time, a letter every delay; a new call starts over. */
    public void animPerLetter(CharSequence text) {
        mHandler.removeCallbacks(characterAdder);
        mText = text;
        mIndex = 0;
        setText("");
        if (mText.length() > 0) mHandler.postDelayed(characterAdder, mDelay);
    }

    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }
}
