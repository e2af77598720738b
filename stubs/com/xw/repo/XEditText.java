// Stand-in for XEditText (com.xw.repo:xedittext), an EditText subclass; the app only uses the EditText members.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Unlike the library's XEditText, no clear icon, separator or input-pattern handling sits on top
 * of AppCompatEditText.
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
