// Stand-in for Material NavigationView: a plain panel with a solid background.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {

    /** OnNavigationItemSelectedListener */
    public interface a_2 {
    }

    private a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed colour stands in for the real view's menu and header.
        setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }
}
