package com.app.NeckTattooIdeasAndDesigns.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The tab strip over a tab host's ViewPager.
 */
public class CustomTabLayout extends SmartTabLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
