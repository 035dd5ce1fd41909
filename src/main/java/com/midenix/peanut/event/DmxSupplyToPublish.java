/*
 * Holds one public String, supply, set at construction and directly writable afterward.
 */
package com.midenix.peanut.event;

public class DmxSupplyToPublish {
	public String supply;
	public DmxSupplyToPublish(String supply){
		this.supply = supply;
	}
}
