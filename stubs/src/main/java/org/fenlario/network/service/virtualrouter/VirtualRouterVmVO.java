package org.fenlario.network.service.virtualrouter;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.ConstraintMode;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.fenlario.appliancevm.ApplianceVmHaStatus;
import org.fenlario.appliancevm.ApplianceVmStatus;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmNicVO;
import org.fenlario.header.vo.ResourceVO;

/**
 * Stand-in for the absent server core: a virtual router VM, loaded with its NICs. Its agent is
 * reached at the IP of its NIC on the management network.
 */
@Entity
@Table
@Inheritance(strategy = InheritanceType.JOINED)
public class VirtualRouterVmVO extends ResourceVO {
    @Column
    private String name;
    @Column
    @Enumerated(EnumType.STRING)
    private VmInstanceState state;
    @Column
    @Enumerated(EnumType.STRING)
    private ApplianceVmStatus status;
    @Column
    private String applianceVmType;
    @Column
    @Enumerated(EnumType.STRING)
    private ApplianceVmHaStatus haStatus = ApplianceVmHaStatus.NoHa;
    @Column
    private String managementNetworkUuid;

    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "vmInstanceUuid", insertable = false, updatable = false,
            foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
    private Set<VmNicVO> vmNics = new HashSet<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public VmInstanceState getState() {
        return state;
    }

    public void setState(VmInstanceState state) {
        this.state = state;
    }

    public ApplianceVmStatus getStatus() {
        return status;
    }

    public void setStatus(ApplianceVmStatus status) {
        this.status = status;
    }

    public String getApplianceVmType() {
        return applianceVmType;
    }

    public void setApplianceVmType(String applianceVmType) {
        this.applianceVmType = applianceVmType;
    }

    public ApplianceVmHaStatus getHaStatus() {
        return haStatus;
    }

    public void setHaStatus(ApplianceVmHaStatus haStatus) {
        this.haStatus = haStatus;
    }

    public String getManagementNetworkUuid() {
        return managementNetworkUuid;
    }

    public void setManagementNetworkUuid(String managementNetworkUuid) {
        this.managementNetworkUuid = managementNetworkUuid;
    }

    public Set<VmNicVO> getVmNics() {
        return vmNics;
    }
}
