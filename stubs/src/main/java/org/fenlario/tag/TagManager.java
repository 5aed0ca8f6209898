package org.fenlario.tag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.tag.SystemTagCreateMessageValidator;
import org.fenlario.header.tag.SystemTagVO;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the absent server core: writes the system tags of create messages and runs the
 * create-message tag validators the parts install.
 */
public class TagManager {
    @Autowired
    private DatabaseFacade dbf;

    private final Map<String, SystemTagCreateMessageValidator> validators = new ConcurrentHashMap<>();

    public void installCreateMessageValidator(String resourceType, SystemTagCreateMessageValidator validator) {
        validators.put(resourceType, validator);
    }

    /**
     * Runs every installed validator on a create message that carries system tags; a validator
     * throws to refuse it.
     */
    public void validateSystemTagInCreateMessage(APICreateMessage msg) {
        if (msg.getSystemTags() == null || msg.getSystemTags().isEmpty()) {
            return;
        }
        for (SystemTagCreateMessageValidator v : validators.values()) {
            v.validateSystemTagInCreateMessage(msg);
        }
    }

    public void createTagsFromAPICreateMessage(APICreateMessage msg, String resourceUuid, String resourceType) {
        if (msg.getSystemTags() == null) {
            return;
        }
        for (String tag : msg.getSystemTags()) {
            SystemTagVO vo = new SystemTagVO();
            vo.setUuid(Platform.getUuid());
            vo.setResourceUuid(resourceUuid);
            vo.setResourceType(resourceType);
            vo.setTag(tag);
            dbf.persist(vo);
        }
    }
}
