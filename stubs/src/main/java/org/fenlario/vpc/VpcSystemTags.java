package org.fenlario.vpc;

import org.fenlario.header.vpc.VpcRouterVmVO;
import org.fenlario.tag.PatternedSystemTag;

/**
 * Stand-in for the absent server core: the VPC plug-in's system tags that the parts read, kept on
 * VPC routers.
 */
public class VpcSystemTags {
    public static final String VROUTER_ROUTER_ID_TOKEN = "routerId";
    /** The OSPF router id of a VPC router. */
    public static final PatternedSystemTag VROUTER_ROUTER_ID =
            new PatternedSystemTag(String.format("routerId::{%s}", VROUTER_ROUTER_ID_TOKEN), VpcRouterVmVO.class);
}
