package org.fenlario.image;

import org.fenlario.header.image.ImageVO;
import org.fenlario.header.tag.TagDefinition;
import org.fenlario.tag.PatternedSystemTag;

/**
 * Stand-in for the absent server core: the image system tags the parts write.
 */
@TagDefinition
public class ImageSystemTags {
    public static final String APPCENTER_BUILD_TOKEN = "buildAppUuid";
    public static PatternedSystemTag APPCENTER_BUILD = new PatternedSystemTag(String.format("appcenter::buildApp::{%s}", APPCENTER_BUILD_TOKEN), ImageVO.class);
}
