package org.fenlario.tag;

import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.tag.SystemTagVO;
import org.fenlario.header.tag.SystemTagVO_;

/**
 * Stand-in for the absent server core: a kind of system tag, named by its text, on resources of
 * one class.
 */
public class SystemTag {
    protected final String tagFormat;
    protected final Class<?> resourceClass;

    public SystemTag(String tagFormat, Class<?> resourceClass) {
        this.tagFormat = tagFormat;
        this.resourceClass = resourceClass;
    }

    public boolean isMatch(String tag) {
        return tagFormat.equals(tag);
    }

    protected List<SystemTagVO> rows(String resourceUuid) {
        List<SystemTagVO> all = Q.New(SystemTagVO.class).eq(SystemTagVO_.resourceUuid, resourceUuid).list();
        all.removeIf(t -> !isMatch(t.getTag()));
        return all;
    }

    public boolean hasTag(String resourceUuid) {
        return !rows(resourceUuid).isEmpty();
    }

    public String getTag(String resourceUuid) {
        List<SystemTagVO> r = rows(resourceUuid);
        return r.isEmpty() ? null : r.get(0).getTag();
    }

    public void delete(String resourceUuid) {
        for (SystemTagVO t : rows(resourceUuid)) {
            SQL.New(SystemTagVO.class).eq(SystemTagVO_.uuid, t.getUuid()).delete();
        }
    }

    public void update(String resourceUuid, String newTag) {
        for (SystemTagVO t : rows(resourceUuid)) {
            SQL.New(SystemTagVO.class).eq(SystemTagVO_.uuid, t.getUuid()).set(SystemTagVO_.tag, newTag).update();
        }
    }

    SystemTagVO write(String resourceUuid, String tag, boolean inherent) {
        SystemTagVO vo = new SystemTagVO();
        vo.setUuid(Platform.getUuid());
        vo.setResourceUuid(resourceUuid);
        vo.setResourceType(resourceClass.getSimpleName());
        vo.setTag(tag);
        vo.setInherent(inherent);
        return Platform.getComponent(org.fenlario.core.db.DatabaseFacade.class).persist(vo);
    }

    public SystemTagCreator newSystemTagCreator(String resourceUuid) {
        return new SystemTagCreator(this, resourceUuid);
    }
}
