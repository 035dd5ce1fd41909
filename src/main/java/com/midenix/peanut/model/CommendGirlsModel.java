/*
 * Declares two network calls, a list fetch and a greeting built from a request object; each
 * answers through its callback rather than a return value.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.request.SayGroupHelloRequest;

public interface CommendGirlsModel {
	
	public void getCommendGirlsList(NetWorkCallBack callback);
	public void sayGroupHello(SayGroupHelloRequest request,NetWorkCallBack callback);

}
