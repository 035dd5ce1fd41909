// Stand-in for the qupai engine's workspace: the folder the projects live in, and how their files
// are read and written.
package com.duanqu.qupai.project;

import java.io.File;

public interface Workspace {

    /** each project gets its own folder in here */
    File getProjectRoot();

    JSONSupport getJSONSupport();
}
