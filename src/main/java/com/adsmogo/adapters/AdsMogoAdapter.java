/*
 * Base for per-ration ad adapters: each holds a weak link to the layout, its ration and a listener
 * for success or failure, and keeps a main-thread timeout that subclasses start when a request
 * begins and cancel once it ends.
 */
package com.adsmogo.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;

import java.lang.ref.WeakReference;

/**
 * Base of the adapters the layout creates, one per ration.
 */
public abstract class AdsMogoAdapter {
	// How long a request may take, in ms.
	public static final int TIMEOUT_TIME = 30000;

	protected WeakReference<AdsMogoConfigInterface> adsMogoConfigInterfaceReference;
	public AdsMogoCoreListener adsMogoCoreListener;
	private Ration ration;
	private Handler handler = new Handler(Looper.getMainLooper());

	public AdsMogoAdapter(AdsMogoConfigInterface adsMogoConfigInterface, Ration ration) {
		adsMogoConfigInterfaceReference = new WeakReference<>(adsMogoConfigInterface);
		this.ration = ration;
	}

	public Ration getRation() {
		return ration;
	}

	protected void startTimer() {
		// Runs requestTimeOut on the main thread 30 seconds later unless shoutdownTimer runs
		// first.
		handler.postDelayed(this::requestTimeOut, TIMEOUT_TIME);
	}

	protected void shoutdownTimer() {
		// A null token removes every pending post on this adapter's own handler, so other
		// adapters' timers are untouched.
		handler.removeCallbacksAndMessages(null);
	}

	public abstract void handle();
	public abstract void finish();
	public abstract Ration click();
	public abstract void requestTimeOut();

	public interface AdsMogoCoreListener {
		void requestAdSuccess(ViewGroup viewGroup, int type);
		void requestAdFail(ViewGroup viewGroup);
	}
}
