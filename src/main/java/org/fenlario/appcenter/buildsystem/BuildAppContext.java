package org.fenlario.appcenter.buildsystem;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.buildapp.AppImageInfo;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.image.ImageInventory;

/**
 * The state the steps of the create-app share flow hand on to each other: the check-path step
 * fills the upload side of imageInfo, the create-app step its build side with the agent's
 * description, template, logo and thumbs, and the image step records the images it added. The
 * create-app share flow (LocalStorageBuildSystemBase$5) is one.
 */
abstract class BuildAppContext extends ShareFlow {
    final LocalStorageBuildSystemBase base;
    BuildApplicationVO app;
    AppImageInfo imageInfo = new AppImageInfo();
    /**
     * The image flow's rollback deletes exactly the images listed here.
     */
    List<ImageInventory> addImages = new ArrayList<>();
    String copyDstPath;
    String destInfo;
    String template;
    String logo;
    List<String> thumbs = new ArrayList<>();

    BuildAppContext(LocalStorageBuildSystemBase base) {
        this.base = base;
    }
}
