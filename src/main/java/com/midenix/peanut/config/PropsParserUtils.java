/*
 * Reads INI-like props files: [name] headers open sections, and each following key=value line
 * becomes an entry whose value stays a raw string. Blank lines and lines starting with # are
 * skipped. toJavaBean then fills a bean through its setters from one such value parsed as JSON,
 * using getJsonObj to turn arrays into Java arrays.
 */
package com.midenix.peanut.config;

import com.dalmerel.common.utils.UIUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PropsParserUtils {
    /**
     * Opens an app asset by name; returns null when it cannot be opened, which parse passes on as
     * a null map.
     */
    public static InputStream getFileInput(String fname) {
        InputStream fin = null;

        try {
            fin = UIUtils.getResources().getAssets().open(fname);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fin;
    }

    @SuppressWarnings("resource")
    public static Map<String, Map<String, Object>> parse(InputStream input) {
        if (input == null)
            return null;
        Map<String, Map<String, Object>> sections = new HashMap<String, Map<String, Object>>();

        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            isr = new InputStreamReader(input, "utf-8");
            reader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();

            // True while lines belong to a section; lines before the first header are dropped.
            boolean isBegin = false;
            String line = null;
            String currentSection = null;
            while ((line = reader.readLine()) != null) {

                // 过滤无效串
                if (line.length() == 0 || line.trim().equals("")
                        || line.trim().startsWith("#")) {
                    continue;
                }

                line = line.trim();
                if (isBegin) {
                    // A new header closes the section being collected, and the check below then
                    // opens the next one.
                    if (line.matches("\\[.*\\]")) {
                        sections.put(currentSection, parseSection(sb.toString()));
                        isBegin = false;
                    } else {
                        sb.append(line).append("\n");
                    }
                }

                if (line.matches("\\[.*\\]")) {
                    currentSection = line.substring(1, line.length() - 1)
                            .trim();
                    sb.setLength(0);
                    isBegin = true;
                }
            }
            // Stores the last section, e.g. "[MessageType]" then "10001={...}" gives
            // {MessageType={10001={...}}}; a file with no header stores an empty map under a null
            // key, and a repeated section name replaces the earlier one.
            sections.put(currentSection, parseSection(sb.toString()));

            isr.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sections;
    }

    private static Map<String, Object> parseSection(String sectionStr) {
        Map<String, Object> section = new HashMap<String, Object>();

        char c;
        StringBuilder sb = new StringBuilder();
        int len = sectionStr.length();

        String name = null;
        for (int i = 0; i < len;) {
            c = sectionStr.charAt(i++);

            switch (c) {
                // Tab or newline ends an entry; parse appends a newline after every line, so the
                // last entry is stored too, and a line without = is stored under a null key.
                case '\t':
                case '\n': {
                    section.put(name, sb.toString());
                    sb.setLength(0);
                    name = null;
                    break;
                }
                // Each = makes the text so far the key, so "a=b=c" is stored as b -> c and values
                // must contain neither = nor a tab.
                case '=': {
                    name = sb.toString();
                    sb.setLength(0);
                    break;
                }
                default: {
                    sb.append(c);
                }
            }
        }

        return section;
    }

    public static Object toJavaBean(Object bean, String json) {
        if (json == null || json.length() == 0)
            return bean;

        try {
            JSONObject obj = new JSONObject(json);

            // Only methods declared on the bean's own class are seen; "setFooBar" reads JSON key
            // "fooBar".
            Method[] methods = bean.getClass().getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().startsWith("set")) {
                    String Name = method.getName();
                    int idx = Name.indexOf("set");

                    String name = Name.substring(idx + 3);
                    name = name.toLowerCase().charAt(0) + name.substring(1);

                    try {
                        // A missing key throws here and is caught per setter, so the other fields
                        // are still set.
                        method.invoke(bean, getJsonObj(obj.get(name)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    public static Object getJsonObj(Object obj) {
        Object rst = obj;

        if (obj instanceof JSONArray) {
            JSONArray jsa = (JSONArray) obj;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < jsa.length(); i++) {
                list.add(jsa.opt(i));
            }

            // Element type is decided by the first element alone; an empty array becomes an empty
            // Integer array.
            if (jsa.opt(0) instanceof String) {
                rst = list.toArray(new String[list.size()]);
            } else {
                rst = list.toArray(new Integer[list.size()]);
            }
        } else if (obj instanceof String) {
            // Strings are trimmed; other values pass through unchanged.
            rst = obj.toString().trim();
        }

        return rst;
    }
}
