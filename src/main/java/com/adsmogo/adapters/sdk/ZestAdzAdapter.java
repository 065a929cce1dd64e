/*
 * Requests a ZestADZ banner and reports the outcome to the core listener. handle resolves the
 * weakly held config interface and activity, starts the request timer, then creates the view and
 * adds it to the host layout. The SDK callbacks and the timeout all funnel into sendResult, which
 * stops the timer and clears the listener so only the first outcome is delivered.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.zestadz.android.AdManager;
import com.zestadz.android.ZestADZAdView;

import java.lang.ref.WeakReference;

/**
 * Adapter for ZestADZ banner ads.
 */
public class ZestAdzAdapter extends AdsMogoAdapter implements ZestADZAdView.ZestADZListener {
	private ZestADZAdView adView;
	private Activity activity;
	private AdsMogoConfigInterface adsMogoConfigInterface;
	private AdsMogoConfigCenter configCenter;

	public ZestAdzAdapter(AdsMogoConfigInterface adsMogoConfigInterface,
			Ration ration) {
		super(adsMogoConfigInterface, ration);
	}

	@Override
	public void handle() {
		
		// Each missing reference aborts before the timer starts, so this adapter reports nothing
		// in those cases.
		this.adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
		if(this.adsMogoConfigInterface==null){
			return;
		}
		WeakReference<Activity> activityReference = this.adsMogoConfigInterface.getActivityReference();
		if(activityReference==null){
			return;
		}
		this.activity = activityReference.get();
		if(this.activity==null){
			return;
		}
		configCenter = adsMogoConfigInterface.getAdsMogoConfigCenter();
		if(configCenter==null){
			return;
		}
		startTimer();
		int adType = configCenter.getAdType();

		// only banner ads (type 2) are supported
		if (adType == 2) {
			if (adsMogoConfigInterface.getIsOtherSizes()) {
				try {
					// The ration key serves as the client id; a rejected key fails the request
					// before any view is built, so adView is sent as null on a first call.
					AdManager.setadclientId(getRation().key);
				}catch (IllegalArgumentException e) {
					sendResult(false,
							adView);
					return;
				}
				try {
					
					adView = new ZestADZAdView(activity);
					adView.setListener(this);
					// The ad is requested before the view joins the layout; its result arrives
					// later through AdReturned or AdFailed.
					adView.displayAd();
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.CENTER_IN_PARENT,
							RelativeLayout.TRUE);
					adsMogoConfigInterface.addMogoView(adView, params);

				} catch (Exception e) {
					L.e("AdsMOGO SDK","zest err:" + e);
					sendResult(false, adView);
				}
			} else {
				// Without other sizes enabled, the request fails at once.
				sendResult(false, adView);
			}
		} else {
			L.e("AdsMOGO SDK","nonsupport type");
			sendResult(false, null);
		}
	}

	@Override
	public void AdReturned(ZestADZAdView view) {
		L.d_developer("AdsMOGO SDK","ZestADZ success");
    	// Detaching the listener keeps any further SDK callback on this view from reaching the
    	// adapter.
    	view.setListener(null);
    	if(!activity.isFinishing()){
    		sendResult(true, view);
    	}

	}

	@Override
	public void AdFailed(final ZestADZAdView view) {
		L.d("AdsMOGO SDK","ZestADZ failure");
    	view.setListener(null);
    	if(!activity.isFinishing()){
    		sendResult(false, view);
    	}
	}

	@Override
	public void finish() {
		// With the listener cleared, a later callback or timeout still reaches sendResult but
		// notifies no one.
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK","ZestAdz Finished");
	}

	@Override
	public Ration click() {
		return getRation();
	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK","zestadz time out");
		sendResult(false,
				adView);
	}
	
	private void sendResult(boolean isSucceed,ViewGroup contentView){
		// The timer is stopped before any early return, so every result attempt stops it.
		shoutdownTimer();
		if(activity == null){
			return;
		}
		if(!activity.isFinishing()){
			if(adsMogoCoreListener != null){
				if(!isSucceed){
					adsMogoCoreListener.requestAdFail(contentView);
				}else{
					adsMogoCoreListener.requestAdSuccess(contentView,20);
				}
				// Nulling the listener makes reporting one-shot: a second success, failure or
				// timeout is ignored.
				adsMogoCoreListener = null;
			}
		}
		
	}

}
