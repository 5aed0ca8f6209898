/*
 * Declares the system tags the app center attaches to its records, each bound to the record class
 * it may be set on. BUILD_APP_UUID goes on PublishAppVO, APPCENTER_TEMPLATE and APPCENTER_SOURCE
 * go on ResourceStackVO, and CRAETE_BY_APPCENTER goes on StackTemplateVO. The *_TOKEN constants
 * name the placeholders inside the patterns, so callers can read or fill a tag's values by token.
 */
package org.fenlario.appcenter;

import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.cloudformation.ResourceStackVO;
import org.fenlario.header.cloudformation.StackTemplateVO;
import org.fenlario.header.tag.TagDefinition;
import org.fenlario.tag.PatternedSystemTag;

@TagDefinition
public class AppCenterSystemTags {
    public static final String BUILD_APP_UUID_TOKEN = "buildappUuid";
    /**
     * String.format turns the pattern into "buildapp::{buildappUuid}", where the braces mark the
     * slot for the token value.
     */
    public static PatternedSystemTag BUILD_APP_UUID = new PatternedSystemTag(String.format("buildapp::{%s}", BUILD_APP_UUID_TOKEN), PublishAppVO.class);

    public static final String APPCENTER_TEMPLATE_UUID_TOKEN = "publishAppUuid";
    public static final String APPCENTER_TEMPLATE_NAME_TOKEN = "publishAppName";
    /**
     * Two slots in one tag, giving the pattern
     * "appUuid::{publishAppUuid}::appName::{publishAppName}".
     */
    public static PatternedSystemTag APPCENTER_TEMPLATE = new PatternedSystemTag(String.format("appUuid::{%s}::appName::{%s}",
            APPCENTER_TEMPLATE_UUID_TOKEN, APPCENTER_TEMPLATE_NAME_TOKEN), ResourceStackVO.class);

    public static PatternedSystemTag APPCENTER_SOURCE = new PatternedSystemTag("source::appcenter", ResourceStackVO.class);

    public static final String CRAETE_BY_APPCENTER_TOKEN = "appcenter::autotag";
    public static PatternedSystemTag CRAETE_BY_APPCENTER = new PatternedSystemTag(CRAETE_BY_APPCENTER_TOKEN, StackTemplateVO.class);
}
