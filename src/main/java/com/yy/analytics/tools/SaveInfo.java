package com.yy.analytics.tools;

import android.content.Context;

import com.dalmerel.common.utils.LogUtil;
import com.yy.analytics.common.UmsConstants;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Writes a batch of event lines into a file, one JSON per line in UTF-8, then uploads the stored
 * files.
 */
public class SaveInfo implements Runnable {
	private final Context context;
	private final String filePath;
	private final ArrayList<String> lines;

	public SaveInfo(Context context, String filePath, ArrayList<String> lines) {
		this.context = context;
		this.filePath = filePath;
		this.lines = lines;
	}

	@Override
	public void run() {
		if (lines == null || lines.isEmpty()) {
			return;
		}
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(filePath, true), "utf-8");
			for (String line : lines) {
				writer.write(line);
				writer.write("\n");
			}
			writer.flush();
		} catch (Exception e) {
			LogUtil.e("UmsAgent", "save events failed: " + e);
			return;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (Exception ignored) {
				}
			}
		}
		if (UmsConstants.UMS_DEBUG) LogUtil.d("UmsAgent", "saved " + lines.size() + " events to " + filePath);
		// Run here, on the one thread that saves, so two uploads never read the same files. 0
		// started activities: the app is in the background.
		new GetInfoFromFile(context, UmsConstants.getRunBackgoundFlag() <= 0).run();
	}
}
