package com.zestadz.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in for the ZestADZ SDK's banner. With no ad server, displayAd() answers
 * AdReturned later on the main thread, to the listener set by then.
 */
public class ZestADZAdView extends ViewGroup {
	private ZestADZListener listener;

	public ZestADZAdView(Context context) {
		super(context);
	}

	public void setListener(ZestADZListener listener) {
		this.listener = listener;
	}

	public void displayAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.AdReturned(this);
			}
		});
	}

	@Override
	protected void onLayout(boolean c, int l, int t, int r, int b) {
	}

	public interface ZestADZListener {
		void AdReturned(ZestADZAdView view);
		void AdFailed(ZestADZAdView view);
	}
}
