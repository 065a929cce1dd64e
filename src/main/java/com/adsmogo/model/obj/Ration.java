package com.adsmogo.model.obj;

/**
 * One ad network's share; key is its client id.
 */
public class Ration {
	public String key;
}
