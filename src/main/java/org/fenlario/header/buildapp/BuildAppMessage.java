/*
 * Mixin for messages about a build app. By default the allowed status list is empty and the app
 * uuid is null; implementers override either one.
 */
package org.fenlario.header.buildapp;

import java.util.List;

import org.fenlario.utils.CollectionDSL;

public interface BuildAppMessage {
    default List<BuildApplicationStatus> allowedStatus() {
        return CollectionDSL.list();
    }

    default String getBuildAppUuid() {
        return null;
    }
}
