package org.fenlario.header.baremetal.chassis;

/**
 * Whether a chassis may be used. A state event moves it: enable to Enabled, disable to Disabled,
 * from either state.
 */
public enum BaremetalChassisState {
    Enabled,
    Disabled;

    public BaremetalChassisState nextState(BaremetalChassisStateEvent event) {
        return event == BaremetalChassisStateEvent.enable ? Enabled : Disabled;
    }
}
