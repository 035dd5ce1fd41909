/*
 * An EditText that swaps in a project drawable for its text cursor. The one-argument constructor
 * passes null attrs to the two-argument one, so all three constructors end up running
 * applyCursorDrawable.
 */
package com.midenix.peanut.questions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.peanut.R;

import java.lang.reflect.Field;

public class QuestionEditText extends EditText {
    public QuestionEditText(Context context) {
        this(context,null);
    }

    public QuestionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCursorDrawable();

    }

    public QuestionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCursorDrawable();
    }

    // Sets the cursor drawable through TextView's private field via reflection
    private void applyCursorDrawable(){
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(this, R.drawable.question_input_cursor);
        } catch (IllegalAccessException e) {
            // If TextView has no such field on this platform, or it cannot be written, the trace
            // is printed and the view keeps its default cursor.
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
