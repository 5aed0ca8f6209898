package org.fenlario.tag;

import java.util.Map;

import org.fenlario.header.tag.SystemTagVO;

/**
 * Stand-in for the absent server core: writes one tag of a kind on a resource; with recreate an
 * existing tag of the kind is replaced.
 */
public class SystemTagCreator {
    public boolean inherent;
    public boolean recreate;
    private final SystemTag systemTag;
    private final String resourceUuid;
    private String tag;

    SystemTagCreator(SystemTag systemTag, String resourceUuid) {
        this.systemTag = systemTag;
        this.resourceUuid = resourceUuid;
        this.tag = systemTag.tagFormat;
    }

    public void setTagByTokens(Map tokens) {
        tag = ((PatternedSystemTag) systemTag).instantiateTag(tokens);
    }

    public SystemTagVO create() {
        if (recreate) {
            systemTag.delete(resourceUuid);
        }
        return systemTag.write(resourceUuid, tag, inherent);
    }
}
