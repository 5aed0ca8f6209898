package org.fenlario.core.ansible;

import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Stand-in for the absent server core: installs a part's ansible module on this node. Ansible is
 * not run; the request is only logged.
 */
public class AnsibleFacade {
    private static final CLogger logger = Utils.getLogger(AnsibleFacade.class);

    public void deployModule(String modulePath, String playBookName) {
        logger.info(String.format("ansible module %s (playbook %s) is not deployed by the host stand-in", modulePath, playBookName));
    }
}
