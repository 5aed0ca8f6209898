package org.fenlario.network.service.virtualrouter;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.appliancevm.ApplianceVmHaStatus;
import org.fenlario.appliancevm.ApplianceVmStatus;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vo.ResourceVO_;

/**
 * Stand-in for the absent server core: the metamodel of VirtualRouterVmVO.
 */
@StaticMetamodel(VirtualRouterVmVO.class)
public class VirtualRouterVmVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<VirtualRouterVmVO, String> name;
    public static volatile SingularAttribute<VirtualRouterVmVO, VmInstanceState> state;
    public static volatile SingularAttribute<VirtualRouterVmVO, ApplianceVmStatus> status;
    public static volatile SingularAttribute<VirtualRouterVmVO, String> applianceVmType;
    public static volatile SingularAttribute<VirtualRouterVmVO, ApplianceVmHaStatus> haStatus;
    public static volatile SingularAttribute<VirtualRouterVmVO, String> managementNetworkUuid;
}
