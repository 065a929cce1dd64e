/*
 * Robolectric tests drive ZestAdzAdapter with the test class acting as both layout and listener.
 * Each callback appends a token to reports, so a test asserts the exact sequence of outcomes.
 * Queued main-thread tasks, including the view's answer and the 30-second timer, run only when
 * runUiThreadTasksIncludingDelayedTasks is called.
 */
package com.adsmogo.adapters.sdk;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.runUiThreadTasksIncludingDelayedTasks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.zestadz.android.ZestADZAdView;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays the layout.
@RunWith(RobolectricTestRunner.class)
public class ZestAdzAdapterTest implements AdsMogoConfigInterface, AdsMogoAdapter.AdsMogoCoreListener {
	WeakReference<Activity> activity = new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get());
	AdsMogoConfigCenter center = new AdsMogoConfigCenter();
	boolean otherSizes = true;
	View added;
	/**
	 * Each token says success with its type or fail, and whether the reported view was none, the
	 * one last passed to addMogoView, or another.
	 */
	String reports = "";

	{
		center.setAdType(2);
	}

	ZestAdzAdapter request(String key) {
		Ration ration = new Ration();
		ration.key = key;
		ZestAdzAdapter adapter = new ZestAdzAdapter(this, ration);
		adapter.adsMogoCoreListener = this;
		adapter.handle();
		return adapter;
	}

	@Test
	public void example() {
		// Live run configured by the adType and key system properties; it checks only that some
		// report arrived.
		center.setAdType(Integer.getInteger("adType", 2));
		request(System.getProperty("key", ""));
		runUiThreadTasksIncludingDelayedTasks();
		System.out.println("reported: " + reports);
		assertFalse(reports.isEmpty());
	}

	@Test
	public void banner() {
		request("KEY");
		assertTrue(added instanceof ZestADZAdView);
		runUiThreadTasksIncludingDelayedTasks();
		// The view added to the layout is the one reported as a success, with type 20.
		assertEquals("success 20 view;", reports);
	}

	@Test
	public void refusedRequestsFail() {
		request("");
		// This stays false for the third request as well, which also changes the type from 2 to 1;
		// each refused request fails with no view.
		otherSizes = false;
		request("KEY");
		center.setAdType(1);
		request("KEY");
		assertEquals("fail;fail;fail;", reports);
	}

	@Test
	public void sdkFailure() {
		request("KEY").AdFailed((ZestADZAdView) added);
		assertEquals("fail view;", reports);
	}

	@Test
	public void timeout() {
		request("KEY");
		((ZestADZAdView) added).setListener(null);
		runUiThreadTasksIncludingDelayedTasks();
		assertEquals("fail view;", reports);
	}

	@Test
	public void finish() {
		request("KEY").finish();
		// After finish, neither the timer nor the view's answer reaches the listener.
		runUiThreadTasksIncludingDelayedTasks();
		assertEquals("", reports);
	}

	@Test
	public void click() {
		assertEquals("KEY", request("KEY").click().key);
	}

	public WeakReference<Activity> getActivityReference() {
		return activity;
	}

	public AdsMogoConfigCenter getAdsMogoConfigCenter() {
		return center;
	}

	public boolean getIsOtherSizes() {
		return otherSizes;
	}

	public void addMogoView(View view, RelativeLayout.LayoutParams params) {
		added = view;
	}

	public void requestAdSuccess(ViewGroup view, int type) {
		reports += "success " + type + (view == added ? " view;" : ";");
	}

	public void requestAdFail(ViewGroup view) {
		reports += view == null ? "fail;" : view == added ? "fail view;" : "fail other;";
	}
}
