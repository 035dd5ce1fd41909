package com.yy.analytics.objects;

import com.yy.analytics.UmsAgent;

import java.util.List;
import java.util.Map;

/**
 * One event as it is stored and sent (one JSON line per event). The session and pages are those
 * of UmsAgent when the event is made.
 */
public class PostObjEvent {
	/** "a" action, "v" page view, "e" error. */
	private String type;
	private String target;
	private List<String> infos;
	private Map<String, String> params;
	private int isPay;
	private String time;
	private String ptime;
	private String session;
	private String page;
	private String prePage;

	public PostObjEvent(String type, String target, List<String> infos, Map<String, String> params, int isPay,
			String time, String ptime) {
		this.type = type;
		this.target = target;
		this.infos = infos;
		this.params = params;
		this.isPay = isPay;
		this.time = time;
		this.ptime = ptime;
		this.session = UmsAgent.getCurrentSession();
		this.page = UmsAgent.getCurrentPage();
		this.prePage = UmsAgent.getPrePage();
	}
}
