package org.fenlario.header.buildapp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.fenlario.header.vo.ForeignKey;

/**
 * The publication counter of a build app: outId is the number of its last publication (0 before
 * the first). Written with the build app; publishing reserves the next number.
 */
@Entity
@Table
public class BuildAppPublicationVO {
    @Id
    @ForeignKey(parentEntityClass = BuildApplicationVO.class, parentKey = "uuid", onDeleteAction = ForeignKey.ReferenceOption.CASCADE)
    @Column
    private String buildAppUuid;
    @Column
    private Long outId;

    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
    }

    public Long getOutId() {
        return outId;
    }

    public void setOutId(Long outId) {
        this.outId = outId;
    }
}
