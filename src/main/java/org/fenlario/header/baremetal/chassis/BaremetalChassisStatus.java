package org.fenlario.header.baremetal.chassis;

/**
 * What a chassis is doing: HardwareInfoUnknown until its hardware info arrives, Available for a new
 * instance, Allocated to one, PxeBootFailed when no hardware info arrived in time after a PXE boot.
 */
public enum BaremetalChassisStatus {
    HardwareInfoUnknown,
    Available,
    Allocated,
    PxeBootFailed
}
