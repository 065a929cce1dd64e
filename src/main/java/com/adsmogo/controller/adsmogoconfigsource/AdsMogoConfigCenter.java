package com.adsmogo.controller.adsmogoconfigsource;

/**
 * The layout's settings.
 */
public class AdsMogoConfigCenter {
	// 2 is a banner.
	private int adType;

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}
}
