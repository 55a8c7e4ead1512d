/*
 * Stand-in for CountdownView of the CountdownView library (cn.iwgang:countdownview), which no
 * registry reachable here serves. The screens only declare a field of this type, so it is a
 * plain View that draws nothing.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CountdownView extends View {

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
