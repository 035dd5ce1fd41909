package com.yy.analytics.objects;

import java.util.List;

/**
 * An event a web page sends, as JSON: {"target": "...", "infos": ["...", ...]}.
 */
public class WebEvent {
	public String target;
	public List<String> infos;
}
