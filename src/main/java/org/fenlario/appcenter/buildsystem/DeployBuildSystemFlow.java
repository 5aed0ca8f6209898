/*
 * Installs the build service on the target host over SSH. It uses the hostname, port and
 * credentials that the init step stored on the parent's record, so it must run after that step. An
 * MD5 checker pairs two local package files with destinations in the remote build-system package
 * directory. An Ansible runner then executes the build-system playbook, and the runner's
 * completion advances or fails the trigger. This step has no rollback of its own.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.appcenter.AppCenterGlobalProperty;
import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.ansible.AnsibleGlobalProperty;
import org.fenlario.core.ansible.AnsibleRunner;
import org.fenlario.core.ansible.SshFileMd5Checker;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.utils.path.PathUtil;

/**
 * check md5
 * upload package and playbook to target machine
 * run ansible to deploy build service
 */
class DeployBuildSystemFlow extends NoRollbackFlow {
    String __name__ = "deploy-buildsystem";

    final AddAppBuildSystemFlow parent;

    DeployBuildSystemFlow(AddAppBuildSystemFlow parent) {
        this.parent = parent;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // Under unit tests the whole step is skipped and no SSH connection is made.
        if (CoreGlobalProperty.UNIT_TEST_ON) {
            trigger.next();
            return;
        }

        SshFileMd5Checker checker = new SshFileMd5Checker();
        checker.setTargetIp(parent.vo.getHostname());
        checker.setUsername(parent.vo.getUsername());
        checker.setPassword(parent.vo.getPassword());
        checker.setSshPort(parent.vo.getSshPort());
        // Each pair is a local source path followed by its remote destination. Both packages go to
        // the same remote directory.
        checker.addSrcDestPair(SshFileMd5Checker.ZSTACKLIB_SRC_PATH,
                String.format("/var/lib/zstack/appbuildsystem/package/%s", AnsibleGlobalProperty.ZSTACKLIB_PACKAGE_NAME));
        checker.addSrcDestPair(PathUtil.findFileOnClassPath(String.format("ansible/appbuild/%s", AppCenterGlobalProperty.BUILD_SYSTEM_PACKAGE_NAME), true).getAbsolutePath(),
                String.format("/var/lib/zstack/appbuildsystem/package/%s", AppCenterGlobalProperty.BUILD_SYSTEM_PACKAGE_NAME));

        AnsibleRunner runner = new AnsibleRunner();
        runner.installChecker(checker);
        runner.setPassword(parent.vo.getPassword());
        runner.setUsername(parent.vo.getUsername());
        runner.setTargetIp(parent.vo.getHostname());
        runner.setSshPort(parent.vo.getSshPort());
        // The agent port and playbook name come from AppCenter global properties, not from the
        // record.
        runner.setAgentPort(AppCenterGlobalProperty.BUILD_SYSTEM_SERVER_PORT);
        runner.setPlayBookName(AppCenterGlobalProperty.BUILD_SYSTEM_PLAYBOOK_NAME);
        runner.setDeployArguments(new AppBuildSystemDeployArguments());
        // The trigger is passed twice: once as the async-backup hook and once as the trigger the
        // completion advances or fails.
        runner.run(new DeployBuildSystemCompletion(this, trigger, new AsyncBackup[]{}, trigger));
    }
}
