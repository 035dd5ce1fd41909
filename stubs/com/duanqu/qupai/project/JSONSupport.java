// Stand-in for the qupai engine's JSON support: reads and writes the engine's objects (projects)
// as JSON files.
package com.duanqu.qupai.project;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class JSONSupport {

    private final Gson gson = new Gson();

    public void writeValue(File file, Object value) throws IOException {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(value, w);
        }
    }

    public <T> T readValue(File file, Class<T> type) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(r, type);
        }
    }
}
