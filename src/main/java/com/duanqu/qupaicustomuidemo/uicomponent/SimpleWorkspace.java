package com.duanqu.qupaicustomuidemo.uicomponent;

import android.content.Context;

import com.duanqu.qupai.project.JSONSupport;
import com.duanqu.qupai.project.Workspace;

import java.io.File;

/**
 * 工作区：项目保存在应用文件目录下的 qupai/projects 中，每个项目一个目录
 */
public class SimpleWorkspace implements Workspace {

    private final File projectRoot;
    private final JSONSupport jsonSupport;

    public SimpleWorkspace(Context context, JSONSupport jsonSupport) {
        this.projectRoot = new File(context.getFilesDir(), "qupai/projects");
        this.jsonSupport = jsonSupport;
    }

    @Override
    public File getProjectRoot() {
        return projectRoot;
    }

    @Override
    public JSONSupport getJSONSupport() {
        return jsonSupport;
    }
}
