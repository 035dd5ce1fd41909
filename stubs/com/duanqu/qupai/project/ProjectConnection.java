// Stand-in for the qupai engine's ProjectConnection: creates, opens and saves the projects of a
// workspace.
package com.duanqu.qupai.project;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class ProjectConnection {

    private final Workspace workspace;
    private Project project;

    public ProjectConnection(Workspace workspace) {
        this.workspace = workspace;
    }

    /** A new empty project in a new folder of the workspace. */
    public Project createNewProject() {
        File dir = new File(workspace.getProjectRoot(), UUID.randomUUID().toString().replace("-", ""));
        dir.mkdirs();
        project = new Project();
        project.setProjectFile(new File(dir, Project.FILE_NAME));
        return project;
    }

    /** The project saved at the uri (see Project.getUri). */
    public Project openProject(Uri uri) throws IOException {
        File file = new File(uri.getPath());
        project = workspace.getJSONSupport().readValue(file, Project.class);
        project.setProjectFile(file);
        return project;
    }

    public Project getProject() {
        return project;
    }

    public void saveProject() throws IOException {
        workspace.getJSONSupport().writeValue(project.getProjectFile(), project);
    }
}
