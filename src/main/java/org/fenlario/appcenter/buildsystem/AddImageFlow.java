package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * The create-app step that adds the built images to the backup storage; its callbacks record
 * each added image in the context. The image step of the create-app share flow
 * (LocalStorageBuildSystemBase$5$3) is one.
 */
abstract class AddImageFlow extends NoRollbackFlow {
    final BuildAppContext context;

    AddImageFlow(BuildAppContext context) {
        this.context = context;
    }
}
