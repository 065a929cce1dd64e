package com.adsmogo.model.obj;

/**
 * A network's share; key is its client id.
 */
public class Ration {
	public String key;
}
