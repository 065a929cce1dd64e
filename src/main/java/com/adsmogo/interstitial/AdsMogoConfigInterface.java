/*
 * Gives adapters the host activity, the layout settings and the size flag they check, and takes
 * the ad view they create so the layout can place it.
 */
package com.adsmogo.interstitial;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;

import java.lang.ref.WeakReference;

/**
 * Implemented by the layout that loads adapters.
 */
public interface AdsMogoConfigInterface {
	WeakReference<Activity> getActivityReference();
	AdsMogoConfigCenter getAdsMogoConfigCenter();
	boolean getIsOtherSizes();
	void addMogoView(View view, RelativeLayout.LayoutParams params);
}
